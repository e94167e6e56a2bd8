// Stand-in for the workbench host: the atoms selected in the 3D view have changed.
package com.zalvevio.api.structure.viewer.events;

import com.zalvevio.api.structure.base.datatypes.SelectableAtom;

import java.util.List;

public class SelectionChangedEvent {

    private final List<SelectableAtom> selection;

    public SelectionChangedEvent(List<SelectableAtom> selection) {
        this.selection = selection;
    }
}
