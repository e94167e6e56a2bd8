// Stand-in for the workbench host: builds the 3D objects of the viewer's world from the molecule project, keeps
// them in step with the project's changes and holds the guest molecules other views add.
package com.zalvevio.api.structure.viewer.editors;

import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.structure.base.datatypes.AtomGroup;
import com.zalvevio.api.structure.base.datatypes.Chain;
import com.zalvevio.api.structure.base.datatypes.Molecule;
import com.zalvevio.api.structure.base.datatypes.NucleicAcid;
import com.zalvevio.api.structure.base.datatypes.NucleicChain;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.base.datatypes.ProjectItem;
import com.zalvevio.api.structure.base.datatypes.Protein;
import com.zalvevio.api.structure.base.datatypes.SelectableAtom;
import com.zalvevio.api.structure.base.datatypes.events.EventListener;
import com.zalvevio.api.structure.base.datatypes.events.EventManager;
import com.zalvevio.api.structure.base.datatypes.events.ProjectChangedEvent;
import com.zalvevio.api.structure.base.datatypes.events.ProjectChangedListener;
import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.viewer.objects.AtomGroup3D;
import com.zalvevio.api.structure.viewer.objects.BindingSiteSetup3D;
import com.zalvevio.api.structure.viewer.objects.Category;
import com.zalvevio.api.structure.viewer.objects.Molecule3D;
import com.zalvevio.api.structure.viewer.objects.NucleicAcidChain;
import com.zalvevio.api.structure.viewer.objects.Object3D;
import com.zalvevio.api.structure.viewer.objects.ProjectItem3D;
import com.zalvevio.api.structure.viewer.objects.ProteinChain3D;
import com.zalvevio.api.structure.viewer.objects.World;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Assembler implements ProjectChangedListener {

    /** Sent to the object-changed listeners when the world's objects were built again. */
    public static class ObjectsChangedEvent {
    }

    private final StructureViewer viewer;
    private final World world;
    private final EventManager<Object> objectChangedEventManager = new EventManager<Object>();
    private Project project;

    public Assembler(StructureViewer viewer, World world) {
        this.viewer = viewer;
        this.world = world;
    }

    public Project getProject() {
        return project;
    }

    /** Follows the project's changes from now on. */
    public void setProject(Project newProject) {
        if (project != null) {
            project.removeProjectChangedListener(this);
        }
        project = newProject;
        if (project != null) {
            project.addProjectChangedListener(this);
        }
    }

    /** Builds the world of a newly shown project, every item in its default look. */
    public void newProjectLoaded(Project p) {
        rebuild(Collections.<Integer, ProjectItemState>emptyMap());
    }

    /** Builds the world again, keeping the look of the items that stay. */
    public void projectChanged(ProjectChangedEvent event) {
        Map<Integer, ProjectItemState> states = new HashMap<Integer, ProjectItemState>();
        for (ProjectItem3D o : world.getProjectItem3Ds()) {
            states.put(o.getProjectItem().getVisualizationID(), o.getState());
        }
        rebuild(states);
    }

    private void rebuild(Map<Integer, ProjectItemState> states) {
        world.getCategories().clear();
        if (project != null) {
            Category proteins = new Category("Proteins");
            for (Protein p : project.getProteins()) {
                for (Chain c : p.getChains()) {
                    proteins.getChildren().add(new ProteinChain3D(c));
                }
            }
            Category nucleicAcids = new Category("Nucleic acids");
            for (NucleicAcid n : project.getNucleicAcids()) {
                for (NucleicChain c : n.getChains()) {
                    nucleicAcids.getChildren().add(new NucleicAcidChain(c));
                }
            }
            Category atomGroups = new Category("Atom groups");
            for (AtomGroup g : project.getAtomGroups()) {
                atomGroups.getChildren().add(new AtomGroup3D(g));
            }
            Category bindingSite = new Category("Binding site");
            if (project.hasBindingSiteSetup()) {
                bindingSite.getChildren().add(new BindingSiteSetup3D(project.getBindingSiteSetup()));
            }
            for (Category c : List.of(proteins, nucleicAcids, molecules("Ligands", project.getLigands()),
                    molecules("Cofactors", project.getCofactors()), molecules("Docking results", project.getPoses()),
                    molecules("Water", project.getWaterMolecules()), atomGroups, bindingSite)) {
                if (!c.getChildren().isEmpty()) {
                    world.getCategories().add(c);
                }
            }
            for (ProjectItem3D o : world.getProjectItem3Ds()) {
                ProjectItem item = o.getProjectItem();
                ProjectItemState s = states.get(item.getVisualizationID());
                o.applyState(s != null ? s : defaultState(project, item));
            }
        }
        world.hydrogenViewChanged();
        objectChangedEventManager.emit(new ObjectsChangedEvent());
        viewer.setDirty();
    }

    private static Category molecules(String name, List<? extends Molecule> ms) {
        Category c = new Category(name);
        for (Molecule m : ms) {
            c.getChildren().add(new Molecule3D(m, false));
        }
        return c;
    }

    public void addObjectChangedListener(EventListener<Object> listener) {
        objectChangedEventManager.addListener(listener);
    }

    /** Sends the event to the object-changed listeners. */
    void emit(Object event) {
        objectChangedEventManager.emit(event);
    }

    /** The 3D objects that show the item. */
    public List<ProjectItem3D> getProjectItem3D(ProjectItem item) {
        List<ProjectItem3D> result = new ArrayList<ProjectItem3D>();
        for (ProjectItem3D o : world.getProjectItem3Ds()) {
            if (o.getProjectItem() == item) {
                result.add(o);
            }
        }
        return result;
    }

    /**
     * Shows the molecule in the guest category of the name (created when needed). The hydrogen bond and nearby atom
     * flags are kept with the category's molecules; this viewer draws the molecule itself only.
     */
    public void addMoleculeToGuestCategory(ClcObject owner, Molecule m, String categoryName,
            boolean showHydrogenBonds, boolean showNearbyAtoms) {
        world.getGuestCategory(categoryName, true).getChildren().add(new Molecule3D(m, true));
        objectChangedEventManager.emit(new ObjectsChangedEvent());
        viewer.setDirty();
    }

    /** Removes the molecule from the guest category; an emptied category goes away. */
    public void removeMoleculeFromGuestCategory(Molecule m, String categoryName) {
        Category c = world.getGuestCategory(categoryName, false);
        if (c == null) {
            return;
        }
        c.getChildren().removeIf(o -> ((Molecule3D) o).getMolecule() == m);
        if (c.getChildren().isEmpty()) {
            world.removeGuestCategory(categoryName);
        }
        objectChangedEventManager.emit(new ObjectsChangedEvent());
        viewer.setDirty();
    }

    /** Selects the atoms of the guest category in the viewer. */
    public void selectGuestCategory(String categoryName) {
        Category c = world.getGuestCategory(categoryName, false);
        viewer.clearSelection(false);
        if (c != null) {
            List<SelectableAtom> atoms = new ArrayList<SelectableAtom>();
            for (Object3D o : c.getChildren()) {
                for (Atom a : o.getAtoms()) {
                    atoms.add(new SelectableAtom(a, ((Molecule3D) o).getMolecule()));
                }
            }
            viewer.addToSelection(atoms);
        }
    }

    /** The look every item of the project has when nothing else is set. */
    public static List<ProjectItemState> getDefaultProjectItemStates(Project p) {
        List<ProjectItem> items = new ArrayList<ProjectItem>();
        for (Protein protein : p.getProteins()) {
            items.addAll(protein.getChains());
        }
        for (NucleicAcid n : p.getNucleicAcids()) {
            items.addAll(n.getChains());
        }
        items.addAll(p.getLigands());
        items.addAll(p.getCofactors());
        items.addAll(p.getPoses());
        items.addAll(p.getWaterMolecules());
        items.addAll(p.getAtomGroups());
        if (p.hasBindingSiteSetup()) {
            items.add(p.getBindingSiteSetup());
        }
        return getDefaultProjectItemStates(p, items);
    }

    /** The default look of the given items of the project. */
    public static List<ProjectItemState> getDefaultProjectItemStates(Project p, List<? extends ProjectItem> items) {
        List<ProjectItemState> states = new ArrayList<ProjectItemState>();
        for (ProjectItem item : items) {
            states.add(defaultState(p, item));
        }
        return states;
    }

    /** Chains as backbone, water as wireframe, everything else as ball and stick; all visible, coloured by element. */
    private static ProjectItemState defaultState(Project p, ProjectItem item) {
        Set<Object3D.QuickStyle> styles;
        if (item instanceof Chain || item instanceof NucleicChain) {
            styles = EnumSet.of(Object3D.QuickStyle.BACKBONE);
        } else if (p.getWaterMolecules().contains(item)) {
            styles = EnumSet.of(Object3D.QuickStyle.WIREFRAME);
        } else {
            styles = EnumSet.of(Object3D.QuickStyle.BALL_AND_STICK);
        }
        return new ProjectItemState(item.getVisualizationID(), true, styles);
    }

    /** Stops following the project. */
    public void cleanup() {
        setProject(null);
        objectChangedEventManager.clear();
    }
}
