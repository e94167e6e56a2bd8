// Stand-in for the workbench host: a molecule project (proteins, nucleic acids, small molecules, water,
// atom groups, biological units and import issues).
package com.zalvevio.api.structure.base.datatypes;

import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.datatypes.framework.listener.ObjectEvent;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.ProjectFacade;
import com.zalvevio.api.structure.base.datatypes.events.EventListener;
import com.zalvevio.api.structure.base.datatypes.events.EventManager;
import com.zalvevio.api.structure.base.datatypes.events.ProjectChangedEvent;
import com.zalvevio.api.structure.base.datatypes.events.ProjectChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class Project extends ClcObject implements IssueProvider, ProjectMessageProvider {

    /** The molecule-table column that holds the visualization id of a molecule's project. */
    private static final String PROJECT_VISUALIZATION_ID_HEADER = "Project visualization ID";

    private String visualizationID = UUID.randomUUID().toString();
    private String description = "";
    private final List<Protein> proteins = new ArrayList<Protein>();
    private final List<NucleicAcid> nucleicAcids = new ArrayList<NucleicAcid>();
    private final List<Molecule> ligands = new ArrayList<Molecule>();
    private final List<Molecule> cofactors = new ArrayList<Molecule>();
    private final List<Molecule> poses = new ArrayList<Molecule>();
    private final List<Molecule> waterMolecules = new ArrayList<Molecule>();
    private final List<ProjectItem> intermolecularBonds = new ArrayList<ProjectItem>();
    private final List<AtomGroup> atomGroups = new ArrayList<AtomGroup>();
    private final List<BiologicalUnitTransformation> biologicalUnits = new ArrayList<BiologicalUnitTransformation>();
    // No tool of this host creates binding site setups; a project has one only if given one.
    private BindingSiteSetup bindingSiteSetup;
    private final IssueList issueList = new IssueList(this);
    private final EventManager<IssueSelectedEvent> issueEvents = new EventManager<IssueSelectedEvent>();
    private final EventManager<MessageFromProjectEvent> messageEvents = new EventManager<MessageFromProjectEvent>();
    private final List<ProjectChangedListener> projectChangedListeners = new CopyOnWriteArrayList<ProjectChangedListener>();

    public Project() {
        super("Molecule Project");
    }

    public static void registerHiddenTableHeader() {
        DataHeader.registerHiddenHeader(PROJECT_VISUALIZATION_ID_HEADER);
    }

    /** The id that saved view states use to recognise this project. */
    public String getVisualizationID() {
        return visualizationID;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** All molecules: proteins, nucleic acids, ligands, cofactors, poses and water. */
    public List<Molecule> getMolecules() {
        List<Molecule> all = new ArrayList<Molecule>(proteins);
        all.addAll(nucleicAcids);
        all.addAll(ligands);
        all.addAll(cofactors);
        all.addAll(poses);
        all.addAll(waterMolecules);
        return all;
    }

    public List<Protein> getProteins() {
        return proteins;
    }

    public List<NucleicAcid> getNucleicAcids() {
        return nucleicAcids;
    }

    public List<Molecule> getLigands() {
        return ligands;
    }

    public List<Molecule> getCofactors() {
        return cofactors;
    }

    public List<Molecule> getPoses() {
        return poses;
    }

    public List<Molecule> getWaterMolecules() {
        return waterMolecules;
    }

    public List<ProjectItem> getIntermolecularBonds() {
        return intermolecularBonds;
    }

    public List<AtomGroup> getAtomGroups() {
        return Collections.unmodifiableList(atomGroups);
    }

    /** Adds the atom group; with notify, the project's listeners hear of it. */
    public void addAtomGroup(AtomGroup group, boolean notify) {
        atomGroups.add(group);
        if (notify) {
            fireItemAdded(group);
        }
    }

    public List<ProteinChain> getProteinChains() {
        List<ProteinChain> result = new ArrayList<ProteinChain>();
        for (Protein p : proteins) {
            for (Chain c : p.getChains()) {
                result.add(new ProteinChain(c));
            }
        }
        return result;
    }

    public int getProteinChainCount() {
        int n = 0;
        for (Protein p : proteins) {
            n += p.getChains().size();
        }
        return n;
    }

    public int getNucleicAcidChainCount() {
        int n = 0;
        for (NucleicAcid na : nucleicAcids) {
            n += na.getChains().size();
        }
        return n;
    }

    public boolean hasBindingSiteSetup() {
        return bindingSiteSetup != null;
    }

    public BindingSiteSetup getBindingSiteSetup() {
        return bindingSiteSetup;
    }

    /** The biological units given in the structure file. */
    public List<BiologicalUnitTransformation> getBiologicalUnitTransformations() {
        return Collections.unmodifiableList(biologicalUnits);
    }

    void addBiologicalUnitTransformation(BiologicalUnitTransformation unit) {
        biologicalUnits.add(unit);
    }

    /** Numbers all items of the project 1, 2, 3... so that their visualization ids are unique. */
    public void resetVisualizationProjectItemIDs() {
        int id = 1;
        for (Molecule m : getMolecules()) {
            m.setVisualizationID(id++);
            for (ProjectItem child : m.getProjectItemChildren()) {
                child.setVisualizationID(id++);
            }
        }
        for (ProjectItem item : intermolecularBonds) {
            item.setVisualizationID(id++);
        }
        for (AtomGroup g : atomGroups) {
            g.setVisualizationID(id++);
        }
        if (bindingSiteSetup != null) {
            bindingSiteSetup.setVisualizationID(id);
        }
    }

    /**
     * Adds the item (atom group, protein, nucleic acid or other molecule as ligand) and tells the listeners.
     * Changes should go through a {@link ProjectFacade}, which checks permissions first.
     */
    public void addItem(ProjectItem item) {
        if (item instanceof AtomGroup) {
            atomGroups.add((AtomGroup) item);
        } else if (item instanceof Protein) {
            proteins.add((Protein) item);
        } else if (item instanceof NucleicAcid) {
            nucleicAcids.add((NucleicAcid) item);
        } else if (item instanceof Molecule) {
            ligands.add((Molecule) item);
        } else {
            throw new IllegalArgumentException("Cannot add " + item.getClass().getSimpleName() + " to a molecule project");
        }
        fireItemAdded(item);
    }

    /**
     * Removes the item (molecule, chain, atom group, binding site setup) and tells the listeners; a protein or
     * nucleic acid goes with its last chain. Changes should go through a {@link ProjectFacade}.
     */
    public void removeItem(ProjectItem item) {
        if (item instanceof Chain) {
            Protein p = ((Chain) item).getParent();
            p.removeChain((Chain) item);
            if (p.getChains().isEmpty()) {
                proteins.remove(p);
            }
        } else if (item instanceof NucleicChain) {
            NucleicAcid na = ((NucleicChain) item).getParent();
            na.removeChain((NucleicChain) item);
            if (na.getChains().isEmpty()) {
                nucleicAcids.remove(na);
            }
        } else if (item == bindingSiteSetup) {
            bindingSiteSetup = null;
        } else {
            atomGroups.remove(item);
            proteins.remove(item);
            nucleicAcids.remove(item);
            ligands.remove(item);
            cofactors.remove(item);
            poses.remove(item);
            waterMolecules.remove(item);
            intermolecularBonds.remove(item);
        }
        fireProjectChanged(new ProjectChangedEvent(ProjectChangedEvent.ChangeType.PROJECT_ITEM_REMOVED, item));
    }

    private void fireItemAdded(ProjectItem item) {
        fireProjectChanged(new ProjectChangedEvent(ProjectChangedEvent.ChangeType.PROJECT_ITEM_ADDED, item));
    }

    private void fireProjectChanged(ProjectChangedEvent event) {
        for (ProjectChangedListener l : projectChangedListeners) {
            l.projectChanged(event);
        }
        notifyListeners(new ObjectEvent(this));
    }

    public void addProjectChangedListener(ProjectChangedListener listener) {
        projectChangedListeners.add(listener);
    }

    public void removeProjectChangedListener(ProjectChangedListener listener) {
        projectChangedListeners.remove(listener);
    }

    // ---- issues and messages ----

    void addIssue(Issue issue) {
        issueList.add(issue);
    }

    @Override
    public IssueList getIssueList() {
        return issueList;
    }

    public void addIssueListener(EventListener<? super IssueSelectedEvent> listener) {
        issueEvents.addListener(listener);
    }

    public void removeIssueListener(EventListener<?> listener) {
        issueEvents.removeListener(listener);
    }

    @Override
    public void sendIssueSelectedEvent(List<Issue> issues, boolean autoZoom) {
        issueEvents.emit(new IssueSelectedEvent(issues, autoZoom));
    }

    @Override
    public void safeRemoveIssues(List<Issue> issues, WorkbenchManager manager, Object permissionSeeker) throws ProjectFacade.PermissionException {
        new ProjectFacade(this, manager, permissionSeeker).checkPermissions();
        notifyListeners(new IssueList.IssueListClear(this));
        issueList.removeAll(issues);
        notifyListeners(new IssueList.IssueListChanged(this));
    }

    public void addMessageListener(EventListener<? super MessageFromProjectEvent> listener) {
        messageEvents.addListener(listener);
    }

    public void removeMessageListener(EventListener<?> listener) {
        messageEvents.removeListener(listener);
    }

    // ---- copies ----

    /** A frozen copy: the same content in new molecules, chains, residues and atoms. */
    @Override
    public Project createObject() {
        Project copy = new Project();
        copy.setName(getName());
        copy.description = description;
        copy.visualizationID = visualizationID;
        Map<Molecule, Molecule> copies = new IdentityHashMap<Molecule, Molecule>();
        for (Protein p : proteins) {
            copy.proteins.add(remember(copies, p, p.copy("")));
        }
        for (NucleicAcid na : nucleicAcids) {
            copy.nucleicAcids.add(remember(copies, na, na.copy("")));
        }
        copyMolecules(ligands, copy.ligands, copies);
        copyMolecules(cofactors, copy.cofactors, copies);
        copyMolecules(poses, copy.poses, copies);
        copyMolecules(waterMolecules, copy.waterMolecules, copies);
        copy.intermolecularBonds.addAll(intermolecularBonds);
        for (AtomGroup g : atomGroups) {
            AtomGroup g2 = new AtomGroup(copyAtoms(g.getMoleculeAtomList(), copies), g.getName());
            g2.copyAnnotationsFrom(g);
            g2.setVisualizationID(g.getVisualizationID());
            copy.atomGroups.add(g2);
        }
        if (bindingSiteSetup != null) {
            List<ProteinChain> chains = new ArrayList<ProteinChain>();
            for (ProteinChain pc : bindingSiteSetup.getTargetProteinChains()) {
                Protein p = (Protein) copies.get(pc.getChain().getParent());
                chains.add(new ProteinChain(p.getChains().get(pc.getChain().getParent().getChains().indexOf(pc.getChain()))));
            }
            copy.bindingSiteSetup = new BindingSiteSetup(bindingSiteSetup.getName(), bindingSiteSetup.getDockingVolume(), chains);
            copy.bindingSiteSetup.setVisualizationID(bindingSiteSetup.getVisualizationID());
        }
        copy.biologicalUnits.addAll(biologicalUnits);
        for (Issue i : issueList.getIssues()) {
            if (i instanceof MoleculeIssue && ((MoleculeIssue) i).getMolecule() != null) {
                MoleculeIssue mi = (MoleculeIssue) i;
                Molecule m2 = copies.get(mi.getMolecule());
                List<Atom> atoms = new ArrayList<Atom>();
                for (Atom a : mi.getAtoms()) {
                    atoms.add(m2.getAtoms().get(a.getIndex()));
                }
                copy.issueList.add(new MoleculeIssue(i.getCategory(), i.getDescription(), i.getLocation(), m2, atoms));
            } else {
                copy.issueList.add(i);
            }
        }
        return copy;
    }

    private static <M extends Molecule> M remember(Map<Molecule, Molecule> copies, Molecule original, M copy) {
        copies.put(original, copy);
        return copy;
    }

    private static void copyMolecules(List<Molecule> from, List<Molecule> to, Map<Molecule, Molecule> copies) {
        for (Molecule m : from) {
            to.add(remember(copies, m, m.copy("")));
        }
    }

    private static List<MoleculeAtom> copyAtoms(List<MoleculeAtom> atoms, Map<Molecule, Molecule> copies) {
        List<MoleculeAtom> result = new ArrayList<MoleculeAtom>();
        for (MoleculeAtom ma : atoms) {
            Molecule m2 = copies.get(ma.getMolecule());
            result.add(new MoleculeAtom(m2, m2.getAtoms().get(ma.getAtom().getIndex())));
        }
        return result;
    }
}
