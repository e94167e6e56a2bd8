// Stand-in for the workbench host: questions about the biological units of a molecule project.
package com.zalvevio.api.structure.base.utils;

import com.zalvevio.api.structure.base.datatypes.BiologicalUnitTransformation;
import com.zalvevio.api.structure.base.datatypes.Chain;
import com.zalvevio.api.structure.base.datatypes.NucleicAcid;
import com.zalvevio.api.structure.base.datatypes.NucleicChain;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.base.datatypes.Protein;
import com.zalvevio.api.structure.base.math.MutableMatrix4;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class BiologicalUnitTransformationUtils {

    /** The project's biological units, each once. */
    public static List<BiologicalUnitTransformation> getUniqueBiologicalUnits(Project project) {
        return new ArrayList<BiologicalUnitTransformation>(new LinkedHashSet<BiologicalUnitTransformation>(project.getBiologicalUnitTransformations()));
    }

    /** The chains of the unit that the project does not have. */
    public static List<String> getMissingChains(Project project, BiologicalUnitTransformation unit) {
        Set<String> present = chainIdentifiers(project);
        List<String> missing = new ArrayList<String>();
        for (String id : unit.getChainList()) {
            if (!present.contains(id)) {
                missing.add(id);
            }
        }
        return missing;
    }

    /**
     * True when the project has biological units and each is just the project as it is: all its chains, left
     * where they are (one identity transformation).
     */
    public static boolean projectContainsOnlyBiologicalUnit(Project project) {
        List<BiologicalUnitTransformation> units = getUniqueBiologicalUnits(project);
        if (units.isEmpty()) {
            return false;
        }
        Set<String> chains = chainIdentifiers(project);
        for (BiologicalUnitTransformation unit : units) {
            if (unit.getMutableMatrixList().size() != 1
                    || !unit.getMutableMatrixList().get(0).equals(MutableMatrix4.createIdentity())
                    || !new HashSet<String>(unit.getChainList()).equals(chains)) {
                return false;
            }
        }
        return true;
    }

    private static Set<String> chainIdentifiers(Project project) {
        Set<String> ids = new HashSet<String>();
        for (Protein p : project.getProteins()) {
            for (Chain c : p.getChains()) {
                ids.add(c.getIdentifier());
            }
        }
        for (NucleicAcid na : project.getNucleicAcids()) {
            for (NucleicChain c : na.getChains()) {
                ids.add(c.getIdentifier());
            }
        }
        return ids;
    }
}
