// Stand-in for the workbench host: builds the biomolecule (biological unit) of a molecule project: copies of the
// unit's chains (and the molecules read with them) moved by each of the unit's transformations.
package com.zalvevio.structure.base.algorithms.biomolecule;

import com.zalvevio.api.base.process.Activity;
import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.datatypes.BiologicalUnitTransformation;
import com.zalvevio.api.structure.base.datatypes.Chain;
import com.zalvevio.api.structure.base.datatypes.Molecule;
import com.zalvevio.api.structure.base.datatypes.NucleicAcid;
import com.zalvevio.api.structure.base.datatypes.NucleicChain;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.base.datatypes.Protein;
import com.zalvevio.api.structure.base.math.MutableMatrix4;

import java.util.List;

public class BiomoleculeGenerator {

    private final Project project;
    private final BiologicalUnitTransformation unit;
    private final Project output = new Project();

    public BiomoleculeGenerator(Project project, BiologicalUnitTransformation unit) {
        this.project = project;
        this.unit = unit;
        output.setName(project.getName() + " biomolecule");
    }

    /**
     * Fills the output: for the k-th transformation (k from 1), copies of the proteins and nucleic acids with a
     * chain of the unit and of the ligands, cofactors and water read with such a chain; copies after the first
     * get "_k" added to their names and chain identifiers.
     */
    public void generate(Activity activity) {
        List<MutableMatrix4> matrices = unit.getMutableMatrixList();
        for (int k = 0; k < matrices.size(); k++) {
            if (activity.shouldStop()) {
                return;
            }
            activity.setProgress((double) k / matrices.size());
            MutableMatrix4 m = matrices.get(k);
            String suffix = k == 0 ? "" : "_" + (k + 1);
            for (Protein p : project.getProteins()) {
                if (hasUnitChain(p)) {
                    output.getProteins().add(moved(p.copy(suffix), m));
                }
            }
            for (NucleicAcid na : project.getNucleicAcids()) {
                if (hasUnitChain(na)) {
                    output.getNucleicAcids().add(moved(na.copy(suffix), m));
                }
            }
            copyFromUnitChains(project.getLigands(), output.getLigands(), m, suffix);
            copyFromUnitChains(project.getCofactors(), output.getCofactors(), m, suffix);
            copyFromUnitChains(project.getWaterMolecules(), output.getWaterMolecules(), m, suffix);
        }
        output.resetVisualizationProjectItemIDs();
    }

    private boolean hasUnitChain(Protein p) {
        for (Chain c : p.getChains()) {
            if (unit.getChainList().contains(c.getIdentifier())) {
                return true;
            }
        }
        return false;
    }

    private boolean hasUnitChain(NucleicAcid na) {
        for (NucleicChain c : na.getChains()) {
            if (unit.getChainList().contains(c.getIdentifier())) {
                return true;
            }
        }
        return false;
    }

    private void copyFromUnitChains(List<Molecule> from, List<Molecule> to, MutableMatrix4 m, String suffix) {
        for (Molecule mol : from) {
            if (unit.getChainList().contains(mol.getChainIdentifier())) {
                to.add(moved(mol.copy(suffix), m));
            }
        }
    }

    private static <M extends Molecule> M moved(M molecule, MutableMatrix4 m) {
        for (Atom a : molecule.getAtoms()) {
            a.setPosition(MutableMatrix4.multiply(m, a.getPosition()));
        }
        return molecule;
    }

    /** The generated project (empty until generated). */
    public Project getOutput() {
        return output;
    }
}
