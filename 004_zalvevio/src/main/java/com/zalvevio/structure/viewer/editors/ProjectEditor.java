/*
 * Provides the editor for a molecule project: it shows the single Project it is opened on in a 3D
 * structure viewer, with side panels for the project tree, a property viewer and visualization
 * settings. initEditorInstance must run before the other members, because it creates the project
 * reference, the panels and the wiring that the rest of the class uses. The editor subscribes
 * itself to the project's issues, messages and structural changes. It routes issue selections,
 * tree double-clicks, project messages and item changes through eventReceived into viewer
 * selection, zooming or queued notifications. Overlay managers let other owners place guest
 * molecules into named guest categories of the same viewer. Two maps link sequences to chain
 * items, with CONNECTED and DISCONNECTED events sent to editor listeners, and cleanupInner undoes
 * all subscriptions before it clears the project.
 */
package com.zalvevio.structure.viewer.editors;

import com.zalvevio.api.base.process.Activity;
import com.zalvevio.api.base.util.CreateList;
import com.zalvevio.api.base.util.State;
import com.zalvevio.api.clc.graphics.ImageProducer;
import com.zalvevio.api.clc.print.PrintSetting;
import com.zalvevio.api.free.actions.framework.ActionGroup;
import com.zalvevio.api.free.actions.framework.ClcAction;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;
import com.zalvevio.api.free.datatypes.framework.listener.ObjectListener;
import com.zalvevio.api.free.editors.framework.AbstractEditor;
import com.zalvevio.api.free.editors.framework.sidepanel.SidePanelListener;
import com.zalvevio.api.free.editors.framework.sidepanel.SidePanelModel;
import com.zalvevio.api.free.editors.framework.sidepanel.event.SidePanelDataChangedEvent;
import com.zalvevio.api.free.editors.framework.sidepanel.event.SidePanelEvent;
import com.zalvevio.api.free.editors.framework.sidepanel.event.SidePanelListenerEvent;
import com.zalvevio.api.free.framework.workspace.Workspace;
import com.zalvevio.api.free.gui.icon.ClcIcon;
import com.zalvevio.api.free.gui.icon.DefaultClcIcon;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.Facade;
import com.zalvevio.api.structure.base.MoleculeModification;
import com.zalvevio.api.structure.base.MoleculeTableFacade;
import com.zalvevio.api.structure.base.ProjectFacade;
import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.datatypes.BindingSiteSetup;
import com.zalvevio.api.structure.base.datatypes.Chain;
import com.zalvevio.api.structure.base.datatypes.Issue;
import com.zalvevio.api.structure.base.datatypes.IssueProvider;
import com.zalvevio.api.structure.base.datatypes.Molecule;
import com.zalvevio.api.structure.base.datatypes.MoleculeIssue;
import com.zalvevio.api.structure.base.datatypes.MoleculeTable;
import com.zalvevio.api.structure.base.datatypes.NucleicChain;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.base.datatypes.ProjectItem;
import com.zalvevio.api.structure.base.datatypes.ProjectMessageProvider;
import com.zalvevio.api.structure.base.datatypes.SelectableAtom;
import com.zalvevio.api.structure.base.datatypes.events.EventListener;
import com.zalvevio.api.structure.base.datatypes.events.EventManager;
import com.zalvevio.api.structure.base.datatypes.events.ProjectChangedEvent;
import com.zalvevio.api.structure.base.datatypes.events.ProjectChangedListener;
import com.zalvevio.api.structure.base.datatypes.events.ProjectItemChangedEvent;
import com.zalvevio.api.structure.base.math.Vector3;
import com.zalvevio.api.structure.base.utils.Logger;
import com.zalvevio.api.structure.base.utils.propertyformatting.PropertyFormatter;
import com.zalvevio.api.structure.viewer.actions.CopyPasteProjectAction;
import com.zalvevio.api.structure.viewer.actions.ProjectTreeAction;
import com.zalvevio.api.structure.viewer.editors.ProjectTreeActionHandler;
import com.zalvevio.api.structure.viewer.editors.ProjectTreePanel;
import com.zalvevio.api.structure.viewer.editors.PropertyDisplayer;
import com.zalvevio.api.structure.viewer.editors.StructureViewer;
import com.zalvevio.api.structure.viewer.editors.StructureViewerProvider;
import com.zalvevio.api.structure.viewer.editors.VisualizationSettings;
import com.zalvevio.api.structure.viewer.editors.Warnings;
import com.zalvevio.api.structure.viewer.events.SelectionChangedEvent;
import com.zalvevio.api.structure.viewer.objects.Category;
import com.zalvevio.api.structure.viewer.objects.Object3D;
import com.zalvevio.api.structure.viewer.objects.World;
import com.zalvevio.structure.viewer.actions.ProjectEditorAction;
import com.zalvevio.structure.viewer.editors.sidepanels.ProjectTreeHolderModel;
import com.zalvevio.structure.viewer.editors.sidepanels.ProjectTreeHolderView;
import com.zalvevio.structure.viewer.editors.sidepanels.PropertiesView;
import com.zalvevio.structure.viewer.editors.sidepanels.SidePanelGlobalSettingsModel;
import com.zalvevio.structure.viewer.editors.sidepanels.SidePanelGlobalSettingsView;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * One instance serves one project: the same object is the image source for printing, the general
 * event listener dispatched in eventReceived, the property displayer for viewer and tree, and the
 * project-change listener.
 */
public class ProjectEditor extends AbstractEditor
    implements ImageProducer, EventListener<Object>,
    PropertyDisplayer, StructureViewerProvider, ProjectChangedListener {
    /**
     * getClassKey returns this value to identify the editor class.
     */
    public static final String CLASSKEY_PROJECT_EDITOR =
        "com.zalvevio.structure.viewer.editors.ProjectEditor";
    public static final String PLUGIN_GROUP = "free";

    /**
     * Keys under which getEditorState stores the two side-panel models and setEditorState reads
     * them back; states saved under a different key would not be found by load.
     */
    private static final String SIDEPANEL_GLOBALSETTINGS_STATE =
        "SidePanelGlobalSettingsState";
    private static final String PROJECT_TREE_HOLDER_STATE =
        "ProjectTreeHolderState";

    /**
     * Set from models[0] in initEditorInstance and cleared at the very end of cleanupInner, so
     * members called after close see null.
     */
    private Project project;

    private ProjectEditorPanel projectEditorPanel;
    /**
     * Every manager created by getOverlayManager is added here. A manager leaves through
     * OverlayManager.disconnect, and the whole list is cleared in cleanupInner.
     */
    private final List<OverlayManager> overlays = new ArrayList<OverlayManager>();

    private PropertiesView propertiesView;

    private SidePanelGlobalSettingsModel sidePanelGlobalSettingsModel;
    private ProjectTreeHolderModel projectTreeHolderModel;
    private SidePanelListener sidePanelGlobalSettingsListener;

    /**
     * Identity-keyed: two distinct Sequence objects that compare equal still keep separate
     * entries. This holds the listener attached to each sequence so that exactly that listener can
     * be removed later.
     */
    private final Map<Sequence, ObjectListener> sequenceListeners =
        new IdentityHashMap<Sequence, ObjectListener>();
    /**
     * Shared with IssueNotificationHandler, so project messages and issue notifications go through
     * the same queue.
     */
    private NotificationQueue queue = new NotificationQueue();

    private IssueNotificationHandler issueNotificationHandler;
    private ProjectTreePanel projectTreePanel;

    private List<ClcAction> projectTreeActions;
    /**
     * Reverse link from a chain item to its linked sequence. addListener and the unsubscribe
     * methods keep it in step with sequenceListeners, and item changes or removals are looked up
     * here.
     */
    private Map<ProjectItem, Sequence> projectItemSequenceListeners =
        new HashMap<ProjectItem, Sequence>();

    /**
     * Carries SequenceLinkEvent and ProjectEditorClosedEvent to listeners added via
     * addProjectEditorEventListener; cleared as the last step of cleanupInner.
     */
    private final EventManager<ProjectEditorEvent> projectEditorEventManager =
        new EventManager<ProjectEditorEvent>();

    /**
     * Base type for all editor events, so a listener for ProjectEditorEvent receives both link and
     * closed events and can tell which editor sent them.
     */
    public static class ProjectEditorEvent {
        private final ProjectEditor editor;

        public ProjectEditorEvent(ProjectEditor editor) {
            this.editor = editor;
        }

        public ProjectEditor getEditor() {
            return editor;
        }
    }

    /**
     * Emitted first in cleanupInner, before anything is torn down, so listeners can still query
     * the editor and its project.
     */
    public static class ProjectEditorClosedEvent extends ProjectEditorEvent {
        public ProjectEditorClosedEvent(ProjectEditor editor) {
            super(editor);
        }
    }

    /**
     * Reports that a sequence was linked to (CONNECTED) or unlinked from (DISCONNECTED) a chain
     * item of the project.
     */
    public static class SequenceLinkEvent extends ProjectEditorEvent {
        public static enum EventType {CONNECTED, DISCONNECTED};
        private final EventType eventType;
        private final Sequence sequence;
        private final ProjectItem chain;

        public SequenceLinkEvent(ProjectEditor editor, EventType eventType,
                Sequence sequence, ProjectItem chain) {
            super(editor);
            this.eventType = eventType;
            this.sequence = sequence;
            this.chain = chain;
        }

        public EventType getEventType() {
            return eventType;
        }

        public Sequence getSequence() {
            return sequence;
        }

        public ProjectItem getChain() {
            return chain;
        }
    }

    public void addProjectEditorEventListener(EventListener<? super ProjectEditorEvent> listener) {
        projectEditorEventManager.addListener(listener);
    }

    /**
     * The removal is skipped while isClosingDown is set.
     */
    public void removeProjectEditorEventListener(EventListener<? super ProjectEditorEvent> listener) {
        if (!isClosingDown) {
        projectEditorEventManager.removeListener(listener);
        }
    }

    public static class OverlayEvent {
    }

    public static class OverlayRemovedEvent extends OverlayEvent {
    }

    /**
     * Carries the set of owners chosen in disconnectOverlays; overlay listeners call contains to
     * test whether their own owner is among them.
     */
    public static class DisconnectOwnersEvent extends OverlayEvent {
        private final Set<ClcObject> clcObjects;

        public DisconnectOwnersEvent(Set<ClcObject> clcObjects) {
            this.clcObjects = clcObjects;
        }

        public boolean contains(ClcObject o) {
            return clcObjects.contains(o);
        }
    }

    /**
     * One named guest overlay in the viewer, tied to an owning object. The molecules list mirrors
     * what the assembler has placed into the guest category named name. The display flags are
     * passed to the assembler only when a molecule is added, so changing a flag clears the current
     * molecules.
     */
    public class OverlayManager {
        private final String name;
        private final ClcObject owner;
        private final EventManager<OverlayEvent> eventManager =
            new EventManager<OverlayEvent>();

        /**
         * Molecules currently placed in the guest category; addMolecule checks contains first, so
         * no molecule appears twice.
         */
        private final List<Molecule> molecules = new ArrayList<Molecule>();
        private boolean fitGuestMoleculesToScreen;
        private boolean showGuestMoleculesHydrogenBonds;
        private boolean showNearbyAtoms;

        public OverlayManager(ClcObject owner, String name) {
            this.name = name;
            this.owner = owner;
        }

        public ClcObject getOwner() {
            return owner;
        }

        public EventManager<OverlayEvent> getEventManager() {
            return eventManager;
        }

        /**
         * Tells this overlay's listeners that the editor is closing. cleanupInner calls it for
         * each overlay before clearing the list.
         */
        public void informClosingDown() {
            eventManager.emit(new OverlayRemovedEvent());
        }

        public void disconnectOwners(Set<ClcObject> owners) {
            eventManager.emit(new DisconnectOwnersEvent(owners));
        }

        /**
         * Only drops this manager from the editor's list. Guest molecules stay in the viewer;
         * cleanupAndDisconnect removes them first.
         */
        public void disconnect() {
            overlays.remove(this);
        }

        /**
         * Does nothing for a molecule already present; otherwise it places the molecule with the
         * current hydrogen-bond and nearby-atom flags.
         */
        public void addMolecule(Molecule m) {
            if (!molecules.contains(m)) {
                molecules.add(m);
                projectEditorPanel.getViewer().getAssembler()
                    .addMoleculeToGuestCategory(owner, m, name,
                            showGuestMoleculesHydrogenBonds, showNearbyAtoms);
            }
        }

        public void removeMolecule(Molecule m) {
            if (molecules.contains(m)) {
                molecules.remove(m);
                projectEditorPanel.getViewer().getAssembler()
                    .removeMoleculeFromGuestCategory(m, name);
            }
        }

        /**
         * Replaces the viewer selection with the given atoms. When the resulting selection is not
         * empty, it zooms to the bounding box of the selected 3D objects and marks the viewer
         * dirty again for the new view.
         */
        public void setSelected(Collection<SelectableAtom> atoms) {
            final StructureViewer structureViewer =
                projectEditorPanel.getViewer();

            structureViewer.clearSelection(false);
            structureViewer.addToSelection(atoms);
            structureViewer.setDirty();

            if (structureViewer.getCurrentSelection().size() > 0) {
                structureViewer.fitToScreen(
                        structureViewer.getWorld().getCurrentSelection3D(false).getBoundingBox(false));
                structureViewer.setDirty();
            }
        }

        /**
         * Brings the overlay to exactly newMolecules. For example, current [A, B] and new [B, C]
         * removes A, leaves B untouched because addMolecule skips it, and adds C. The guest
         * category is then selected and, if fitting is on, zoomed to.
         */
        public void setMolecules(List<Molecule> newMolecules) {
            List<Molecule> deleteThese = new ArrayList<Molecule>();
            for (Molecule m : molecules) {
                if (!newMolecules.contains(m)) {
                    deleteThese.add(m);
                }
            }

            for (Molecule m : deleteThese) {
                removeMolecule(m);
            }

            for (Molecule m: newMolecules) {
                addMolecule(m);
            }

            projectEditorPanel.getViewer().getAssembler().selectGuestCategory(name);
            if (fitGuestMoleculesToScreen) {
                final World w = projectEditorPanel.getViewer().getWorld();
                // The category may be absent, for instance when the list is empty; in that case no
                // zoom is done.
                Category guestCategory = w.getGuestCategory(name, false);
                if (guestCategory != null) {
                    projectEditorPanel.getViewer().fitToScreen(guestCategory.getBoundingBox(false));
                }
            }
        }

        public List<Molecule> getMolecules() {
            return molecules;
        }

        /**
         * Removes every guest molecule from the viewer, empties the list, detaches from the editor
         * and marks the viewer dirty so it redraws without them.
         */
        public void cleanupAndDisconnect() {
            for (Molecule m: molecules) {
                projectEditorPanel.getViewer()
                    .getAssembler().removeMoleculeFromGuestCategory(m, name);
            }
            molecules.clear();
            disconnect();

            projectEditorPanel.getViewer().setDirty();
        }

        @Override
        public String toString() {
            return "OverlayManager [name=" + name + "]";
        }

        public void setFitToScreen(boolean value) {
            this.fitGuestMoleculesToScreen = value;
        }

        /**
         * Iterates over a copy because removeMolecule removes from molecules; removing from the
         * live ArrayList inside a for-each would throw ConcurrentModificationException.
         */
        public void clearExistingMolecules() {
            for (Molecule m: new ArrayList<Molecule>(molecules)) {
                removeMolecule(m);
            }
        }

        /**
         * An unchanged value returns at once. Otherwise the existing molecules are cleared because
         * the flag only applies when a molecule is added; they reappear only when added again, for
         * example by the next setMolecules.
         */
        public void setShowHydrogenBonds(boolean value) {
            if (showGuestMoleculesHydrogenBonds == value) {
                return;
            }

            clearExistingMolecules();
            this.showGuestMoleculesHydrogenBonds = value;
        }

        public void setShowNearbyAtoms(boolean value) {
            if (showNearbyAtoms == value) {
                return;
            }

            clearExistingMolecules();
            this.showNearbyAtoms = value;
        }

        /**
         * Hands the transferable to the project tree's transfer handler, as a paste into the tree
         * would, with no target component.
         */
        public void copyTransferable(Transferable transferable) {
            projectTreePanel.getProjectTree().getTransferHandler().importData(null, transferable);
        }
    }

    /**
     * Creates and registers a new manager on every call, with no lookup by owner or name, so two
     * calls with the same arguments give two managers.
     */
    public OverlayManager getOverlayManager(ClcObject owner, String name) {
        OverlayManager om = new OverlayManager(owner, name);
        overlays.add(om);
        return om;
    }

    public ProjectEditorPanel getProjectEditorPanel() {
        return projectEditorPanel;
    }

    public ProjectTreePanel getProjectTreePanel() {
        return projectTreePanel;
    }

    public Project getProject() {
        return project;
    }

    /**
     * Both public overloads lead to addListener; their parameter types limit links to protein
     * chains and nucleic chains.
     */
    public void addSequenceListener(Sequence s, Chain c, ObjectListener listener) {
        addListener(s, c, listener);
    }

    public void addSequenceListener(Sequence s, NucleicChain c, ObjectListener listener) {
        addListener(s, c, listener);
    }

    /**
     * Order: drop any earlier link of this item, record the listener, subscribe this editor to
     * item changes so a later change drops the link, emit CONNECTED, record the item-to-sequence
     * link, and finally attach the listener to the sequence. Listeners of the CONNECTED event run
     * before the item map holds the new entry.
     */
    private void addListener(Sequence s, ProjectItem pi, ObjectListener listener) {

        // First, remove previous listener for the chain
        removePreviousListenersForProjectItem(pi);

        sequenceListeners.put(s, listener);
        pi.addProjectItemChangedListener(this);

        projectEditorEventManager.emit(
                new SequenceLinkEvent(this, SequenceLinkEvent.EventType.CONNECTED, s, pi));
        projectItemSequenceListeners.put(pi, s);

        s.addListener(listener);
    }

    /**
     * Collects every sequence linked to this exact item object (compared with ==). It then
     * unsubscribes them with replacement set, so the user sees "Replaced link" instead of "Removed
     * link".
     */
    private void removePreviousListenersForProjectItem(ProjectItem pi) {
        Iterator<Map.Entry<ProjectItem, Sequence>> it = projectItemSequenceListeners.entrySet().iterator();
        List<Sequence> sequences = new ArrayList<Sequence>();
        while (it.hasNext()) {
            Map.Entry<ProjectItem, Sequence> entry = it.next();
            ProjectItem chain = entry.getKey();
            if (chain == pi) {
                sequences.add(entry.getValue());
            }
        }
        unsubscribeSequenceListeners(sequences, true);
    }

    public void unsubscribeSequenceListener(Sequence sequence) {
        unsubscribeSequenceListeners(Collections.singletonList(sequence));
    }

    public void unsubscribeSequenceListeners(List<Sequence> sequencesWithListeners) {
        unsubscribeSequenceListeners(sequencesWithListeners, false);
    }

    /**
     * When no listeners are held at all, the method returns before either pass, including the
     * item-map pass below.
     */
    public void unsubscribeSequenceListeners(List<Sequence> sequencesWithListeners, boolean replacement) {
        if (sequenceListeners.isEmpty()) {
            return;
        }

        // For each sequence that has a listener, the listener is detached and forgotten and a
        // notification is shown. Sequences without one are only logged.
        for (Sequence sequence: sequencesWithListeners) {
            if (sequenceListeners.containsKey(sequence)) {
                sequence.removeListener(sequenceListeners.get(sequence));
                sequenceListeners.remove(sequence);
                Logger.dev("Unsubscribed event listener for: " + sequence);
                if (replacement) {
                    showMessage("Sequence", "Replaced link for: " + sequence);
                } else {
                    showMessage("Sequence", "Removed link for: " + sequence);
                }
            } else {
                Logger.dev("In unsubscribeSequenceListeners: Did not find sequence: " + sequence);
            }
        }


        // Second pass: every item entry whose sequence is in the given list (List.contains, so by
        // equals) is removed through the iterator, which is legal during iteration. One
        // DISCONNECTED event is emitted per removed entry.
        Iterator<Map.Entry<ProjectItem, Sequence>> it = projectItemSequenceListeners.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<ProjectItem, Sequence> entry = it.next();
            Sequence value = entry.getValue();
            if (sequencesWithListeners.contains(value)) {
                ProjectItem pi = entry.getKey();
                it.remove();
                projectEditorEventManager.emit(
                        new SequenceLinkEvent(this, SequenceLinkEvent.EventType.DISCONNECTED, value, pi));
            }
        }
    }

    /**
     * Detaches all listeners and empties both maps without DISCONNECTED events or notifications;
     * cleanupInner uses it on close.
     */
    public void unsubscribeSequenceListeners() {
         for (Map.Entry<Sequence, ObjectListener> sequenceListener: sequenceListeners.entrySet()) {
             sequenceListener.getKey().removeListener(sequenceListener.getValue());
             Logger.dev("(ALL) Unsubscribed event listener for: " + sequenceListener);
         }
         sequenceListeners.clear();
         projectItemSequenceListeners.clear();
    }

    /**
     * Returns the live map itself, so callers see later link changes.
     */
    public Map<ProjectItem, Sequence> getProjectItemSequenceListeners() {
        return projectItemSequenceListeners;
    }

    /**
     * Single entry point for the events this editor is registered for. SelectionChangedEvent is
     * accepted but ignored, and any other event type falls through without effect.
     */
    public void eventReceived(Object ev) {
        if (ev instanceof SelectionChangedEvent) {
            // empty for now
        } else if (ev instanceof IssueProvider.IssueSelectedEvent) {
            handleIssueSelectedEvent(ev);
        } else if (ev instanceof ProjectTreeActionHandler.ItemEvent) {
            handleItemEvent(ev);
        } else if (ev instanceof ProjectMessageProvider.MessageFromProjectEvent) {
            ProjectMessageProvider.MessageFromProjectEvent event = (ProjectMessageProvider.MessageFromProjectEvent) ev;
            final String caption = event.getCaption();
            final String message = event.getMessage();
            showMessage(caption, message);
        } else if (ev instanceof ProjectItemChangedEvent) {
            // Any change to a linked chain item drops that item's sequence link, with a "Removed
            // link" notification and a DISCONNECTED event.
            ProjectItem pi = ((ProjectItemChangedEvent) ev).getProjectItem();
            if (projectItemSequenceListeners.containsKey(pi)) {
                unsubscribeSequenceListener(projectItemSequenceListeners.get(pi));
            }
        }
    }

    /**
     * Only item removal is handled. The removed item's link and the links of the children returned
     * by getProjectItemChildren are dropped, and other change types are ignored.
     */
    public void projectChanged(ProjectChangedEvent pce) {
        if (pce.getChangeType() == ProjectChangedEvent.ChangeType.PROJECT_ITEM_REMOVED) {
            final ProjectItem pi = pce.getAffectedProjectItem();
            if (projectItemSequenceListeners.containsKey(pi)) {
                unsubscribeSequenceListener(projectItemSequenceListeners.get(pi));
            }
            for (ProjectItem pic: pi.getProjectItemChildren()) {
                if (projectItemSequenceListeners.containsKey(pic)) {
                    unsubscribeSequenceListener(projectItemSequenceListeners.get(pic));
                }
            }
        }
    }

    /**
     * Only double-clicks are handled. A handler is looked up by the object's exact runtime class,
     * because the map is keyed by getClass, so a subclass of a registered class is not matched.
     * Handlers get a null ActionEvent, and objects without a handler are zoomed to instead.
     */
    private void handleItemEvent(Object ev) {
        ProjectTreeActionHandler.ItemEvent ie = (ProjectTreeActionHandler.ItemEvent) ev;
        if (ie instanceof ProjectTreeActionHandler.Object3dDoubleClickedEvent) {
            Object3D o = ie.getObject3D();
            if (doubleClickHandlers.containsKey(o.getClass())) {
                doubleClickHandlers.get(o.getClass()).actionPerformed(null);
            }
            else {
                projectEditorPanel.getViewer().fitToScreen(o.getBoundingBox(true));
            }
        }
    }

    /**
     * An empty issue list returns without touching the current selection. Otherwise the atoms of
     * all MoleculeIssues replace the selection, and the viewer zooms only if the result is not
     * empty and the event asks for auto-zoom.
     */
    private void handleIssueSelectedEvent(Object ev) {
        final IssueProvider.IssueSelectedEvent event = (IssueProvider.IssueSelectedEvent) ev;
        final List<Issue> issues = event.getIssues();

        if (issues.size() == 0) {
            return;
        }

        final List<SelectableAtom> selected = new ArrayList<SelectableAtom>();
        for (Issue i: issues) {
            if (i instanceof MoleculeIssue) {
                final MoleculeIssue mw = (MoleculeIssue) i;

                List<Atom> atoms = mw.getAtoms();
                selected.addAll(findSourceAtoms(
                        mw.getMolecule(),
                        atoms));
            }
        }

        final StructureViewer structureViewer = projectEditorPanel.getViewer();
        structureViewer.clearSelection(false);
        structureViewer.addToSelection(selected);
        structureViewer.setDirty();

        if (structureViewer.getCurrentSelection().size() > 0 && event.doAutoZoom()) {
            structureViewer.fitToScreen(
                    structureViewer.getWorld().getCurrentSelection3D(false).getBoundingBox(false));
            structureViewer.setDirty();
        }
    }

    /**
     * Wraps atoms as SelectableAtoms of molecule. A null molecule gives an empty list, and a null
     * or empty atom list means the whole molecule; for example, an issue naming molecule M but no
     * atoms selects every atom of M.
     */
    public List<SelectableAtom> findSourceAtoms(Molecule molecule, List<Atom> atoms) {
        final List<SelectableAtom> s = new ArrayList<SelectableAtom>();
        if (molecule == null) {
            return s;
        }

        if (atoms == null || atoms.isEmpty()) {
            atoms = molecule.getAtoms();
        }

        for (final Atom a : atoms) {
            s.add(new SelectableAtom(a, molecule));
        }
        return s;
    }

    public String getClcHelpId() {
        return "structure_editor";
    }

    /**
     * Uses the name of the first edited object, falling back to "NO NAME" when there is no object
     * or its name is null or empty.
     */
    public String getDisplayName() {
        String title = "NO NAME";

        if (getEditingObjects(false).length >= 1) {
            final String s = getEditingObjects(false)[0].getName();
            if (s != null && !s.equals("")) {
                title = s;
            }
        }
        return title;
    }

    /**
     * Accepts exactly one type, which must be Project or a subtype; null or several types are
     * rejected.
     */
    public boolean canEdit(Class<?>[] types) {
        return (types != null) && (types.length == 1)
            && Project.class.isAssignableFrom(types[0]);
    }

    public boolean isDefaultEditor() {
        return true;
    }

    public String getName() {
        return "Molecule Project";
    }

    public double getVersion() {
        return 1.0;
    }

    public String getClassKey() {
        return CLASSKEY_PROJECT_EDITOR;
    }

    public int getPreferredLocation() {
        return 1;
    }

    /**
     * Builds the whole editor. The viewer panel comes first because the tree holder model, tree
     * panel and listeners all need its viewer. Side panels and listeners follow, and double-click
     * handlers are registered last from the tree's actions.
     */
    protected void initEditorInstance(WorkbenchManager manager,
            ClcObject[] models, Workspace workspace) {

        // canEdit only accepts a single Project type, so models[0] is the project being edited.
        project = (Project) models[0];
        project.addIssueListener(this);
        project.addMessageListener(this);
        project.addProjectChangedListener(this);

        Logger.clcInfo("Starting ProjectEditor with: " + project);

        projectEditorPanel = new ProjectEditorPanel(this.manager);

        projectTreeHolderModel = new ProjectTreeHolderModel("Project Tree",
                projectEditorPanel.getViewer());
        projectTreeHolderModel.setExpanded(true);
        projectTreePanel = new ProjectTreePanel(projectEditorPanel.getViewer());
        // The tree needs the project before updateProject below fills the viewer, so tree and 3D
        // view start with the same content.
        getProjectTreePanel().getProjectTree().setProject(project);
        ProjectTreeHolderView view = new ProjectTreeHolderView(projectTreeHolderModel, this);
        manager.getMainFrame().registerCurrentObjectsContainer(view.getComponent(), this);
        addSidePanelView(view);

        projectEditorPanel.setProjectTreePanel(projectTreePanel);

        // The tree panel is added through a raw EventListener cast so it receives the assembler's
        // object-change events.
        projectEditorPanel.getViewer().getAssembler()
            .addObjectChangedListener((EventListener) projectTreePanel);
        projectEditorPanel.getViewer().setActionHandler(
                projectTreePanel.getActionHandler());

        projectEditorPanel.updateProject(project);
        // Right-click handling on the viewer; see MyPopupTrigger.
        projectEditorPanel.getViewer().addMouseListener(
                new MyPopupTrigger(projectEditorPanel.getViewer()));

        // Property text from both the viewer and the tree actions ends up in propertiesView
        // through display and clear.
        projectEditorPanel.getViewer().setPropertyDisplayer(this);
        projectTreePanel.getActionHandler().setPropertyDisplayer(this);

        projectEditorPanel.getViewer().getAssembler()
            .addObjectChangedListener(this);

        this.sidePanelGlobalSettingsModel =
            new SidePanelGlobalSettingsModel("Visualization");
        sidePanelGlobalSettingsModel.setExpanded(true);
        final PropertiesView.PropertiesViewModel propertiesViewModel =
            new PropertiesView.PropertiesViewModel("Property viewer");
        propertiesView = new PropertiesView(propertiesViewModel);
        propertiesViewModel.setExpanded(true);
        final SidePanelGlobalSettingsView sidePanelGlobalSettingsView =
            new SidePanelGlobalSettingsView(sidePanelGlobalSettingsModel, manager);
        // propertiesView is passed a second time as the view to show first among the two new
        // panels.
        addSidePanelViews(CreateList.of(propertiesView, sidePanelGlobalSettingsView),
                propertiesView);

        // On a data change or listener event, this copies every visualization setting from the
        // model into the viewer's settings and repaints. Colors are scaled from 0–255 to 0–1; for
        // example (255, 128, 0) becomes about (1.0, 0.502, 0.0).
        this.sidePanelGlobalSettingsListener = new SidePanelListener() {
            public void modelChanged(SidePanelModel model, SidePanelEvent event) {
                if (event instanceof SidePanelDataChangedEvent
                    || event instanceof SidePanelListenerEvent) {

                    final SidePanelGlobalSettingsModel m =
                        (SidePanelGlobalSettingsModel) model;
                    VisualizationSettings settings =
                        projectEditorPanel.getViewer()
                        .getContext3D().getSettings();

                    Color c = m.getBackgroundColor();
                    settings.setBackgroundColor(new Vector3(
                            c.getRed()/255.0, c.getGreen()/255.0, c.getBlue()/255.0));

                    settings.setFogEnabled(m.isFogEnabled());
                    settings.setFogStrength(m.getFogStrength());
                    settings.setClippingMode(m.getClippingMode());
                    settings.setClippingDistance(m.getClippingDistance());
                    settings.setOrthographicProjectionEnabled(m.isOrthographicProjectionEnabled());
                    settings.setPerspectiveAngle(m.getPerspectiveAngle());

                    // Maps the hydrogen mode to two flags: all hydrogens, polar hydrogens, or both
                    // false for any other mode.
                    boolean showAllHydrogens = false;
                    boolean showPolarHydrogens = false;
                    if (m.getHydrogenMode() == SidePanelGlobalSettingsModel.HydrogensViewMode.SHOW_ALL_HYDROGENS) {
                        showAllHydrogens = true;
                    } else if (m.getHydrogenMode() == SidePanelGlobalSettingsModel.HydrogensViewMode.SHOW_POLAR_HYDROGENS) {
                        showPolarHydrogens = true;
                    }

                    // The world is told about hydrogens only when either flag really differs, so
                    // unrelated setting changes do not call hydrogenViewChanged.
                    if (settings.isShowAllHydrogens() != showAllHydrogens
                            || settings.isShowPolarHydrogens() != showPolarHydrogens) {
                        settings.setShowAllHydrogens(showAllHydrogens);
                        settings.setShowPolarHydrogens(showPolarHydrogens);
                        projectEditorPanel.getViewer().getWorld().hydrogenViewChanged();
                    }

                    projectEditorPanel.getViewer().repaint();
                }
            }
        };

        sidePanelGlobalSettingsModel.addSidePanelListener(
                this.sidePanelGlobalSettingsListener);

        // Shares the editor's notification queue, so its notifications and showMessage ones appear
        // in turn; it shows the project's initial notification right away.
        this.issueNotificationHandler =
            new IssueNotificationHandler(project, projectEditorPanel, queue);
        project.addListener(this.issueNotificationHandler);
        this.issueNotificationHandler.showInitialNotification();

        projectTreePanel.getActionHandler().getItemEventManager().addListener(this);

        projectTreeActions =
            getProjectTreePanel().getProjectTree().getActionHandler().getProjectTreeActions();

        // Each ProjectTreeAction names the Object3D classes it handles on double-click. If two
        // actions name the same class, the later one in the list replaces the earlier in the map.
        for (ClcAction ca: projectTreeActions) {
            if (ca instanceof ProjectTreeAction) {
                List<Class<? extends Object3D>> registerThese =
                    ((ProjectTreeAction) ca).getDoubleClickHandledObject3Ds();
                for (Class<? extends Object3D> c: registerThese) {
                    doubleClickHandlers.put(c, ca);
                }
            }
        }
    }

    /**
     * Filled at the end of initEditorInstance and read by handleItemEvent; keyed by exact Object3D
     * class.
     */
    private final Map<Class<? extends Object3D>, ClcAction> doubleClickHandlers =
        new HashMap<Class<? extends Object3D>, ClcAction>();

    /**
     * Queues a notification placed 140 pixels above the panel's bottom edge; a panel 600 pixels
     * high puts it at y = 460.
     */
    private void showMessage(final String caption, final String message) {
        final Notification notification = new Notification(caption, message, projectEditorPanel);
        notification.setRelativeLocation(new Point(0, projectEditorPanel.getHeight() - 140));

        queue.add(notification);
    }

    /**
     * Resets both side-panel models and the viewer to their defaults.
     */
    public void setEditorStateToDefault() {
        getModelView();
        sidePanelGlobalSettingsModel.resetToDefault();
        projectTreeHolderModel.resetToDefault();
        projectEditorPanel.getViewer().resetToDefault();
    }

    /**
     * Adds the saved state of both side-panel models to the base editor state under their own
     * keys.
     */
    public State getEditorState() {
        final State state = super.getEditorState();
        state.put(SIDEPANEL_GLOBALSETTINGS_STATE,
                sidePanelGlobalSettingsModel.save());
        state.put(PROJECT_TREE_HOLDER_STATE,
                projectTreeHolderModel.save());

        return state;
    }

    /**
     * Restores the base state first and then loads each side-panel model from its child state.
     */
    public void setEditorState(State state) {
        super.setEditorState(state);
        getModelView();
        sidePanelGlobalSettingsModel.load(
                state.getChild(SIDEPANEL_GLOBALSETTINGS_STATE));
        projectTreeHolderModel.load(
                state.getChild(PROJECT_TREE_HOLDER_STATE));
    }

    public String getSideTitle() {
        return "Project";
    }

    public ClcIcon getMenuIcon() {
        return new DefaultClcIcon("editors/structure/molecule_project_editor");
    }

    protected JComponent createModelView() {
        return projectEditorPanel;
    }

    /**
     * Chooses a facade by owner type, and any other owner returns without changes (the assert
     * fails only when assertions are enabled). For a project with a binding site setup, the first
     * modification that would delete it triggers a single confirmation. A refusal cancels the
     * whole batch, and a PermissionException shows a dialog instead of propagating.
     */
    public void performModification(ClcObject owner, List<? extends MoleculeModification> mms, String description) {
        Facade facade = null;
        if (owner instanceof Project) {
            facade = new ProjectFacade((Project)owner, WorkbenchManager.getSharedInstance());
        } else if (owner instanceof MoleculeTable) {
            facade = new MoleculeTableFacade((MoleculeTable)owner, WorkbenchManager.getSharedInstance());
        } else {
            assert false;
            return;
        }

        try {
        if (owner instanceof Project) {
            boolean proceed = true;
            // The binding site check reads this editor's project, not owner.
            if (project.hasBindingSiteSetup()) {
                BindingSiteSetup mds = project.getBindingSiteSetup();
                for (MoleculeModification mm: mms) {
                    if (mm.needsToBeDeleted(mds)) {
                        proceed = Warnings.okayToDeleteProjectItem(mds);
                        break;
                    }
                }
            }
            if (proceed) {
                facade.modifyMolecule(mms, description);
            }
        } else {
            facade.modifyMolecule(mms, description);
        }
        } catch (ProjectFacade.PermissionException e) {
            Warnings.showPermissionExceptionDialog(e);
        }
    }

    // Context menu handlers
    public void doPopup(MouseEvent e) {
        // Shows the context menu at the mouse position on the component that received the event.
        super.doPopup(e);
        getContextGroup().getPopup().show((Component) e.getSource(),
                e.getX(), e.getY());
    }

    /**
     * Builds a new group on each call: the base context group plus the editor action group. Every
     * action in that group is cast to ProjectEditorAction and given this editor and project as
     * context before the group is added.
     */
    public ActionGroup getContextGroup() {
        ActionGroup contextGroup = new ActionGroup(getManager(), "", "",
                ActionGroup.AREATYPE, null);
        contextGroup.addActionGroup(super.getContextGroup());

        ActionGroup editorActions =
            manager.getActionManager().findActionGroup(
                "com.zalvevio.structure.viewer.actions.ProjectEditorActionGroup");
        for (ClcAction action : editorActions.getContainedActions()) {
            ((ProjectEditorAction) action).setContext(this,
                    project);
        }
        contextGroup.addActionGroup(editorActions);

        return contextGroup;
    }

    // ----------- Clean-up ----------------------

    private boolean isClosingDown;
    /**
     * Teardown order: announce closing, run base cleanup, release actions, unsubscribe from the
     * project, clean up panels and side-panel listener, inform and drop overlays, clean up shared
     * actions, drop sequence links, clear editor listeners and finally the project. The null
     * checks let this run when initialization did not finish.
     */
    protected void cleanupInner() {
        projectEditorEventManager.emit(new ProjectEditorClosedEvent(this));

        super.cleanupInner();

        // Each tree action is cast to ProjectTreeAction for cleanup.
        if (projectTreeActions != null) {
            for (ClcAction action : projectTreeActions) {
                ((ProjectTreeAction) action).cleanup();
            }
        }

        if (project != null) {
            project.removeProjectChangedListener(this);
            project.removeIssueListener(this);
            project.removeMessageListener(this);
            project.removeListener(this.issueNotificationHandler);
        }
        if (projectEditorPanel != null) {
            projectEditorPanel.cleanup();
        }
        if (projectTreePanel != null) {
            projectTreePanel.getActionHandler().getItemEventManager().removeListener(this);
            projectTreePanel.cleanup();
        }
        if (sidePanelGlobalSettingsModel != null) {
            sidePanelGlobalSettingsModel
            .removeSidePanelListener(sidePanelGlobalSettingsListener);
        }

        // Overlays are only told about the close and then forgotten; their guest molecules are not
        // removed here.
        for (OverlayManager om : overlays) {
            om.informClosingDown();
        }
        overlays.clear();

        // Both groups come from the action manager by name; each action is cast to the group's
        // expected type and cleaned up.
        if (manager != null) {
            ActionGroup editorActions =
                manager.getActionManager().findActionGroup(
                    "com.zalvevio.structure.viewer.actions.ProjectEditorActionGroup");
            for (ClcAction action : editorActions.getContainedActions()) {
                ((ProjectEditorAction) action).cleanup();
            }
            ActionGroup copyPasteActions =
                manager.getActionManager().findActionGroup(
                    "copy_paste_project_actiongroup");
            for (ClcAction action : copyPasteActions.getContainedActions()) {
                ((CopyPasteProjectAction) action).cleanup();
            }
        }

        // Drops all sequence links without DISCONNECTED events; listeners have already received
        // ProjectEditorClosedEvent.
        unsubscribeSequenceListeners();

        projectEditorEventManager.clear();

        project = null;
    }

    // -------------------------------------------
    // Utility functions for the mouse listeners
    // -------------------------------------------
    static boolean ctrl(MouseEvent e) {
        // True only when Ctrl is held, tested on the extended modifier mask.
        return (e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) == InputEvent.CTRL_DOWN_MASK;
    }

    static boolean shift(MouseEvent e) {
        return (e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK) == InputEvent.SHIFT_DOWN_MASK;
    }

    /**
     * Returns the viewer's current image; print setting, size coefficient and progress object are
     * not used.
     */
    public BufferedImage getImage(PrintSetting setting, double sizeCoffiecient,
            Activity progressMeasurer) {
        return projectEditorPanel.getViewer().getImage();
    }

    public void deleteSelection() {
        projectTreePanel.getActionHandler().deleteSelection();
    }

    public void fitToScreen() {
        projectEditorPanel.getViewer().fitToScreen(1.0);
    }

    /**
     * A press that is a popup trigger without Ctrl or Shift allows popups on the viewer. A release
     * shows the menu when it is a trigger or popups are allowed, no Ctrl or Shift is held, and the
     * left button is not the one released.
     */
    private class MyPopupTrigger extends MouseAdapter {
        private final StructureViewer structureViewer;

        public MyPopupTrigger(StructureViewer structureViewer) {
            this.structureViewer = structureViewer;
        }

        public void mousePressed(final MouseEvent e) {
            if (e.isPopupTrigger() && !ctrl(e) && !shift(e)) {
                structureViewer.setPopupsAllowed(true);
            }
        }

        public void mouseReleased(final MouseEvent e) {
            if ((e.isPopupTrigger() || structureViewer.allowPopup())
                    && !ctrl(e)
                    && !shift(e)
                    && !SwingUtilities.isLeftMouseButton(e)) {
                popup(e);
            }
        }

        /**
         * Returns if the viewer does not allow popups. Otherwise it focuses the viewer and defers
         * doPopup by three nested invokeLater calls, so events queued before each step, such as
         * those from the focus request, are processed before the menu appears.
         */
        private void popup(final MouseEvent e) {
            if (!structureViewer.allowPopup()) {
                return;
            }
            structureViewer.requestFocusInWindow();
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    doPopup(e);
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    // Implements PropertyDisplayer
    public void display(String caption, String message) {
        // Shows caption and message joined by the formatter's horizontal line in the property
        // viewer.
        propertiesView.display(String.format("%s%s%s", caption,
                PropertyFormatter.getHorizontalLine(), message));
    }

    public void clear() {
        propertiesView.clear();
    }

    /**
     * Sends the same owner set to every overlay as a DisconnectOwnersEvent; each overlay's
     * listeners decide whether their owner is included.
     */
    public void disconnectOverlays(Set<ClcObject> selectedOwners) {
        for (OverlayManager om : overlays) {
            om.disconnectOwners(selectedOwners);
        }
    }

    /**
     * Compares owners by identity, so only an overlay owned by this exact table object counts.
     */
    public boolean hasOverlay(MoleculeTable table) {
        for (OverlayManager om : overlays) {
            if (om.getOwner() == table) {
                return true;
            }
        }
        return false;
    }

    // -----------------------------------------
    // Implements StructureViewerProvider
    // -----------------------------------------
    public StructureViewer getStructureViewer() {
        // The viewer lives in the panel created in initEditorInstance.
        return projectEditorPanel.getViewer();
    }
}
