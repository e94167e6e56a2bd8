// Stand-in for the workbench host: a binding site setup (target protein chains and the docking volume).
package com.zalvevio.api.structure.base.datatypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BindingSiteSetup extends ProjectItem {

    private final String name;
    private final WorkingVolume dockingVolume;
    private final List<ProteinChain> targetProteinChains;

    public BindingSiteSetup(String name, WorkingVolume dockingVolume, List<ProteinChain> targetProteinChains) {
        this.name = name;
        this.dockingVolume = dockingVolume;
        this.targetProteinChains = new ArrayList<ProteinChain>(targetProteinChains);
    }

    @Override
    public String getName() {
        return name;
    }

    public WorkingVolume getDockingVolume() {
        return dockingVolume;
    }

    public List<ProteinChain> getTargetProteinChains() {
        return Collections.unmodifiableList(targetProteinChains);
    }
}
