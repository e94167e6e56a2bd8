/*
 * Lets the user pick a reference from a copy of the current molecule project, and pick one or more
 * other projects that contain proteins. It then superimposes every molecule of each chosen project
 * onto that reference. Changes to the selection feed checkForWarnings, which keeps a set of
 * warnings that decide the label text and whether OK is enabled. On OK, alignMolecules runs under
 * a busy dialog: it moves atom positions in the project copies and collects per-reference-chain
 * sequence alignments and history text. confirmPressed then optionally opens a new project of the
 * aligned molecules, colored per source project, and optionally opens the sequence alignments
 * linked to that project's viewer.
 */
package com.zalvevio.structure.viewer.editors.project.structuralalignment;

import com.zalvevio.api.base.session.FactoryManager;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.ProteinSequence;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alignment.Alignment;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alphabet.AlphabetTools;
import com.zalvevio.api.free.datatypes.framework.history.HistoryEntry;
import com.zalvevio.api.free.datatypes.framework.listener.ObjectListener;
import com.zalvevio.api.free.editors.framework.AreaSplitType;
import com.zalvevio.api.free.editors.framework.Editor;
import com.zalvevio.api.free.framework.help.HelpFetcher;
import com.zalvevio.api.free.gui.components.MultiSelectClassRestrictor;
import com.zalvevio.api.free.gui.components.ObjectSelectorDialog;
import com.zalvevio.api.free.gui.dialog.BusyDialog;
import com.zalvevio.api.free.gui.dialog.ConfirmButtonPanel;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.ProjectFacade;
import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.datatypes.AtomGroup;
import com.zalvevio.api.structure.base.datatypes.BindingSiteSetup;
import com.zalvevio.api.structure.base.datatypes.Chain;
import com.zalvevio.api.structure.base.datatypes.DataHeader;
import com.zalvevio.api.structure.base.datatypes.Molecule;
import com.zalvevio.api.structure.base.datatypes.MoleculeAtom;
import com.zalvevio.api.structure.base.datatypes.MoleculeData;
import com.zalvevio.api.structure.base.datatypes.NucleicAcid;
import com.zalvevio.api.structure.base.datatypes.NucleicChain;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.base.datatypes.ProjectItem;
import com.zalvevio.api.structure.base.datatypes.Protein;
import com.zalvevio.api.structure.base.datatypes.ProteinChain;
import com.zalvevio.api.structure.base.datatypes.Residue;
import com.zalvevio.api.structure.base.datatypes.WorkingVolume;
import com.zalvevio.api.structure.base.math.BoundingBox;
import com.zalvevio.api.structure.base.math.MutableMatrix4;
import com.zalvevio.api.structure.base.math.Vector3;
import com.zalvevio.api.structure.base.utils.TextUtils;
import com.zalvevio.api.structure.viewer.editors.Assembler;
import com.zalvevio.api.structure.viewer.editors.ColorScheme;
import com.zalvevio.api.structure.viewer.editors.ProjectItemState;
import com.zalvevio.api.structure.viewer.editors.StructureViewer;
import com.zalvevio.api.structure.viewer.editors.Warnings;
import com.zalvevio.api.structure.viewer.objects.AtomGroup3D;
import com.zalvevio.api.structure.viewer.objects.BindingSiteSetup3D;
import com.zalvevio.api.structure.viewer.objects.Molecule3D;
import com.zalvevio.api.structure.viewer.objects.Object3D;
import com.zalvevio.structure.base.algorithms.structuralalignment.ProteinStructureAligner;
import com.zalvevio.structure.base.algorithms.structuralalignment.StructuralAlignmentUtils;
import com.zalvevio.structure.viewer.actions.StructurePresentationHelper;
import com.zalvevio.structure.viewer.actions.StructureSequenceHelper;
import com.zalvevio.structure.viewer.editors.ProjectEditor;
import com.zalvevio.structure.viewer.editors.project.ProjectEditorDialog;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.help.HelpBroker;
import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

public class StructuralAlignmentDialog extends ProjectEditorDialog {

	/**
	 * Header of the molecule data column that addPropertyToAlignedMolecules fills with the name of
	 * the project each molecule came from. If the column already exists, its value is overwritten
	 * rather than a second column being added.
	 */
	private static final String ALIGNED_FROM_FIELD = "Aligned from";

	public static final String DIALOG_NAME = "Align Protein Structure";

	private static final long serialVersionUID = 1L;

	/**
	 * Shared single instances. DialogWarning does not override equals, so the warning set matches
	 * by identity, and setWarning and clearWarning only find a warning because every call passes
	 * these same objects.
	 */
	private static final SourceSelectionWarning SOURCE_SELECTION_WARNING = new SourceSelectionWarning();
	
	private static final OutputSelectionWarning OUTPUT_SELECTION_WARNING = new OutputSelectionWarning();

	private final StructureViewer viewer;
	
	/**
	 * Items are AlignmentTargetSetup objects whose toString supplies the shown text.
	 * setupMoleculeTargetsPanel fills the combo once; alignMolecules and confirmPressed read the
	 * selected item.
	 */
	private final JComboBox<AlignmentTargetSetup> moleculeTargets = new JComboBox<>();
	
	/**
	 * Display strings for the list. updateSourceProjectsPanel rebuilds them from
	 * moleculeSourceProjects, so both lists stay in the same order.
	 */
	private final javax.swing.DefaultListModel<String> sourceProjectsModel = new javax.swing.DefaultListModel<>();
	/**
	 * Copies, made with createObject, of the projects picked in the selector; their atoms are the
	 * ones moved by alignMolecules. confirmPressed inserts the reference copy at index 0 before
	 * building the result project.
	 */
	private final List<Project> moleculeSourceProjects = new ArrayList<>();

	/**
	 * Currently active warnings; updateWarnings derives the label text and the OK button state
	 * from this set.
	 */
	private final Set<DialogWarning> warnings = new HashSet<>();

	private final List<Object3D> selectedObjects;
	/**
	 * Copy of the edited project made with createObject. The reference entries are built from it,
	 * while matching against selected scene objects uses getProject() at the same indices.
	 */
	private final Project currentProject;

	private ConfirmButtonPanel buttonPanel;
	private JCheckBox showSequenceAlignment;
	private JCheckBox openAlignedMolecules;
	private JLabel warningsLabel;
	private ObjectSelectorDialog projectSelector;
	/**
	 * Objects last confirmed in the project selector. They are kept to preselect them when the
	 * selector reopens and to record them in the history entry.
	 */
	private ClcObject[] currentProjectObjects;

	private StructuralAlignmentDialog(WorkbenchManager manager, Project project, ProjectEditor editor, StructureViewer viewer, final List<Object3D> selectedObjects) {
		super(manager, project, editor);

		this.viewer = viewer;
		this.selectedObjects = selectedObjects;
		this.currentProject = (Project) project.createObject(); // Work on a frozen copy of the project
	}

	/**
	 * Returns null when a ProjectFacade.PermissionException is raised during construction, init or
	 * setup, after showing the permission dialog, so callers must check the result for null.
	 */
	public static StructuralAlignmentDialog create(final WorkbenchManager manager, final ProjectEditor editor, final Project project, final StructureViewer viewer, final List<Object3D> selectedObjects) {
		try {
			StructuralAlignmentDialog sad = new StructuralAlignmentDialog(manager, project, editor, viewer, selectedObjects);
			// init() from the superclass runs before the UI is built by setupDialog.
			sad.init();
			sad.setupDialog();
			return sad;
		} catch (ProjectFacade.PermissionException e) {
			Warnings.showPermissionExceptionDialog(e);
			return null;
		}
	}

	private void setupDialog() {
		setTitle(DIALOG_NAME);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new java.awt.GridBagLayout());

		// OK runs the alignment and then disposes the dialog, while Cancel only disposes. Help has
		// an empty body because the help broker further down attaches its own action to the help
		// button.
		buttonPanel = new ConfirmButtonPanel("OK", "Cancel", "Help") {
			private static final long serialVersionUID = 1L;

			protected void confirmPressed() {
				StructuralAlignmentDialog.this.confirmPressed();
				StructuralAlignmentDialog.this.cleanup();
			}

			protected void cancelPressed() {
				StructuralAlignmentDialog.this.cleanup();
			}

			protected void helpPressed() {
			}
		};

		getRootPane().setDefaultButton(buttonPanel.getConfirmButton());

		// Closing the window also goes through cleanup, so the superclass cleanup runs on every
		// way out of the dialog.
		addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent windowEvent) {
				super.windowClosing(windowEvent);
				StructuralAlignmentDialog.this.cleanup();
			}
		});

		warningsLabel = new javax.swing.JLabel(" ");

		getContentPane().add(warningsLabel, new java.awt.GridBagConstraints(1, 2, 0, 1, 0d, 0d, java.awt.GridBagConstraints.LINE_END, java.awt.GridBagConstraints.BOTH, new java.awt.Insets(5, 20, 0, 0), 0, 0));
		getContentPane().add(buttonPanel, new java.awt.GridBagConstraints(2, 3, 0, 1, 0d, 0d, java.awt.GridBagConstraints.LINE_END, java.awt.GridBagConstraints.BOTH, new java.awt.Insets(0, 5, 2, 5), 0, 0));
		// warningsLabel and buttonPanel must already exist here. Building the source panel inside
		// getContents calls checkForWarnings, which reaches updateWarnings, and that method
		// touches both of them.
		getContentPane().add(getContents(), new java.awt.GridBagConstraints(1, 0, 0, 1, 1d, 1d, java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.BOTH, new java.awt.Insets(0, 0, 0, 0), 0, 0));

		HelpBroker broker = manager.getHelpBroker();
		broker.enableHelpOnButton(buttonPanel.getHelpButton(), HelpFetcher.fetchHelpReference("StructuralAlignmentDialog"), broker.getHelpSet());

		setMinimumSize(new java.awt.Dimension(420, 430));
		pack();
	}

	@Override
	public void cleanup() {
		super.cleanup();
		dispose();
	}

	private java.awt.Component getContents() {

		// Three stacked rows, of which only the middle source-project list grows vertically. The
		// source panel is built before the output panel, so its first warning check runs while the
		// output check boxes are still null.
		JPanel panel = new JPanel(new MigLayout("", "[grow]", "[][grow][]"));

		panel.add(getMoleculeTargetsPanel(), "cell 0 0, growx");
		panel.add(getSourceProjectsPanel(), "cell 0 1, grow");
		panel.add(getOutputOptionsPanel(), "cell 0 2, growx");
		
		return panel;
	}

	private java.awt.Component getOutputOptionsPanel() {
		JPanel contentPanel = new JPanel(new MigLayout("", "[grow]", ""));
		TitledBorder title = BorderFactory.createTitledBorder("Output options");
		contentPanel.setBorder(title);

	    // Selected by default so the dialog opens with a valid output choice. Both check boxes
	    // re-run checkForWarnings, which sets the output warning when neither is selected.
	    openAlignedMolecules = new javax.swing.JCheckBox("Open molecule project with all molecules aligned");
		openAlignedMolecules.setSelected(true);
		openAlignedMolecules.addChangeListener(new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent e) {
				checkForWarnings();
			}
		});
		contentPanel.add(openAlignedMolecules, "cell 0 0");

		showSequenceAlignment = new javax.swing.JCheckBox("Show corresponding sequence alignments");
		showSequenceAlignment.addChangeListener(new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent e) {
				checkForWarnings();
			}
		});

		contentPanel.add(showSequenceAlignment, "cell 0 1");

		return contentPanel;
	}

	private java.awt.Component getMoleculeTargetsPanel() {
		moleculeTargets.setEditable(false);
		setupMoleculeTargetsPanel();
		
		JPanel contentPanel = new JPanel(new MigLayout("", "[grow]", ""));
		
		TitledBorder title = BorderFactory.createTitledBorder("Select reference (protein chain or atom group)");
		contentPanel.setBorder(title);
		contentPanel.add(moleculeTargets);
		
		return contentPanel;
	}

	/**
	 * Adds items in a fixed order: the binding site if it covers more than three residues, one
	 * entry with all chains, one entry per chain, then each atom group covering more than three
	 * residues. The index a matching item will get is recorded by reading getItemCount just before
	 * its addItem. Index 0 stays selected unless a selected scene object matches. For example,
	 * with a binding site and one protein with chains A and B, selecting chain B's molecule
	 * selects index 3 (binding site 0, all chains 1, A 2, B 3).
	 */
	private void setupMoleculeTargetsPanel() {

		int selectedItemIndex = 0;

		// add binding site
		if (currentProject.hasBindingSiteSetup()) {

			BindingSiteSetup mds = currentProject.getBindingSiteSetup();
			AlignmentTargetSetup rs = getTargetSetupFromBindingSiteSetup(mds);

			// Binding sites covering three or fewer residues are not offered as a reference.
			if (rs.getSelectionCount() > 3) {
				// Check if this is the selected object in scene
				if (!selectedObjects.isEmpty() && selectedObjects.get(0) instanceof BindingSiteSetup3D) {
					selectedItemIndex = this.moleculeTargets.getItemCount();
				}
				moleculeTargets.addItem(rs);
			}
		}

		// Add all chains option
		AlignmentTargetSetup ats = new AlignmentTargetSetup("All chains from " + currentProject.getName());

		for (Protein p : currentProject.getProteins()) {
			for (Chain c : p.getChains()) {
				ats.addChain(c);
			}
		}
		moleculeTargets.addItem(ats);


		for (int p = 0; p < currentProject.getProteins().size(); p++) {

			Protein protein = currentProject.getProteins().get(p);

			for (int c = 0; c < protein.getChains().size(); c++) {

				Chain chain = protein.getChains().get(c);

				AlignmentTargetSetup rs = new AlignmentTargetSetup(protein.getName() + " Chain " + chain.getIdentifier());

				rs.addChain(chain);

				// Only a single selected molecule is matched. The chain of the residue holding its
				// first 3D atom is compared with the chain at the same protein and chain indices
				// in getProject(), while the combo entry itself is built from the copy.
				if (selectedObjects.size() == 1 && selectedObjects.get(0) instanceof Molecule3D) {
					Molecule3D m3d = (Molecule3D) selectedObjects.get(0);
					Molecule m = m3d.getMolecule();
					if (m instanceof Protein) {
						Chain originalChain = getProject().getProteins().get(p).getChains().get(c);
						Residue r = ((Protein) m).getResidueForAtomCached(m3d.getAtoms().get(0));
						if (r != null) {
							Chain parent = r.getParentChain();
							if (parent.equalTo(originalChain)) {
								selectedItemIndex = moleculeTargets.getItemCount();
							}
						}
					}
				}
				moleculeTargets.addItem(rs);
			}
		}

		// add custom atom group selections to target
		for (int i = 0; i < currentProject.getAtomGroups().size(); i++) {

			AtomGroup s = currentProject.getAtomGroups().get(i);
			AlignmentTargetSetup rs = getTargetSetupFromAtomGroup(s);

			if (rs.getSelectionCount() > 3) {
				if (!selectedObjects.isEmpty() && selectedObjects.get(0) instanceof AtomGroup3D) {

					AtomGroup dms = ((AtomGroup3D) selectedObjects.get(0)).getSelection();

					// The atom group at the same index in getProject() is compared with the
					// selected group through equals; the copy's group is not used for this test.
					boolean sameSelection = getProject().getAtomGroups().get(i).equals(dms);

					if (sameSelection) {
						selectedItemIndex = moleculeTargets.getItemCount();
					}
				}

				moleculeTargets.addItem(rs);


			}

		}

		moleculeTargets.setSelectedIndex(selectedItemIndex);
	}


	/**
	 * Rebuilds every line from the project name, with its protein chain count passed through
	 * TextUtils.pluralize. It then re-evaluates warnings, because the list may now be empty.
	 */
	private void updateSourceProjectsPanel() {
		sourceProjectsModel.clear();
		for (Project p : moleculeSourceProjects) {
			sourceProjectsModel.addElement(TextUtils.pluralize(p.getName() + " (%s chain(s))", p.getProteinChainCount()));
		}
		checkForWarnings();
	}

	/**
	 * Also called while the source panel is built, before the output check boxes exist, hence the
	 * null checks. While they are null, the output warning is cleared rather than set.
	 */
	private void checkForWarnings() {
		if (moleculeSourceProjects.isEmpty()) {
		  setWarning(SOURCE_SELECTION_WARNING);
      } else {
      	clearWarning(SOURCE_SELECTION_WARNING);
      }
		  
	  if (openAlignedMolecules != null && !openAlignedMolecules.isSelected() && showSequenceAlignment != null && !showSequenceAlignment.isSelected()) {
	  	setWarning(OUTPUT_SELECTION_WARNING);
	  } else {
	  	clearWarning(OUTPUT_SELECTION_WARNING);
	  }
		
    }

	private java.awt.Component getSourceProjectsPanel() {
		JPanel contentPanel = new JPanel(new MigLayout("", "[grow]", "[grow][]"));

		JList<String> sourceProjectsList = new javax.swing.JList<String>(sourceProjectsModel);
		// The renderer ignores selection and focus, so the list only displays the chosen projects
		// and offers nothing to pick.
		sourceProjectsList.setCellRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public java.awt.Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, false, false); // Prevent selection background
				return this;
			}
		});
		JScrollPane listScroller = new javax.swing.JScrollPane(sourceProjectsList);
		listScroller.setPreferredSize(new java.awt.Dimension(100, 100));		
		contentPanel.add(listScroller, "cell 0 0, grow, span");

		javax.swing.JButton addProteinsButton = new javax.swing.JButton("Select Molecule Projects...");
		addProteinsButton.addActionListener(new java.awt.event.ActionListener() {

			@Override
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// The restrictor accepts only projects with at least one protein that are not the
				// edited project itself; the latter test compares references.
				final MultiSelectClassRestrictor msr = new MultiSelectClassRestrictor(new Class<?>[] { Project.class }, "Select one or more Molecule Projects containing proteins (excl. '" + getProject().getName() + "').") {

					@Override
					public boolean canAddObject(ClcObject[] currentSelectedObjects, ClcObject candidateObject) {

						Project candidateProject = (Project) candidateObject;

						return !candidateProject.getProteins().isEmpty() && candidateProject != getProject();
					}
				};
				// Created anew on every button press. Its confirmPressed replaces the whole source
				// list instead of appending, so the list always mirrors the last confirmed
				// selection.
				projectSelector = new ObjectSelectorDialog(manager.getCurrentMainFrame(), "OK", "Cancel", manager, msr) {

					private static final long serialVersionUID = 1L;

					@Override
					protected void confirmPressed() {
						moleculeSourceProjects.clear();

						currentProjectObjects = projectSelector.getSelectedObjects();

						for (ClcObject o : currentProjectObjects) {
							// Non-project objects in the selection are ignored.
							if (o instanceof Project) {
								Project p = (Project) o.createObject(); // Add a frozen version of the project
								moleculeSourceProjects.add(p);
							}
						}
						// Refreshes the list and warnings before the selector's own confirm
						// handling runs.
						updateSourceProjectsPanel();
						super.confirmPressed();
					}
				};
				// Preselects the previous choice by id. It must come after the selector is
				// created, since updateSelectedProjects reads projectSelector.
				updateSelectedProjects();
				projectSelector.setTitle("Select one or more Molecule Projects containing proteins");
				// Modal, so setVisible blocks until the selector closes.
				projectSelector.setModal(true);
				projectSelector.setSize(650, 600);
				projectSelector.setLocationRelativeTo(manager.getCurrentMainFrame());
				projectSelector.setVisible(true);
			}
		});
		contentPanel.add(addProteinsButton, "cell 0 1, align right");

		// Fills the initially empty list and sets the initial source-selection warning.
		updateSourceProjectsPanel();

		TitledBorder title = BorderFactory.createTitledBorder("Molecule Projects with molecules to be aligned");
		contentPanel.setBorder(title);

		return contentPanel;
	}

	/**
	 * Does nothing before the first confirmed selection, while currentProjectObjects is still
	 * null.
	 */
	private void updateSelectedProjects() {
		if (projectSelector != null && currentProjectObjects != null) {
			final String[] clcObjectIds = new String[currentProjectObjects.length];
			for (int i = 0; i < currentProjectObjects.length; i++) {
				clcObjectIds[i] = currentProjectObjects[i].getId();
			}

			this.projectSelector.setSelectedObjects(clcObjectIds);
		}

	}

	private void clearWarning(DialogWarning warning) {
		this.warnings.remove(warning);
		updateWarnings();
	}

	private void setWarning(DialogWarning warning) {
		this.warnings.add(warning);
		updateWarnings();
	}

	/**
	 * Starts from an enabled OK button and a blank label. It then shows the message of each
	 * warning whose priority exceeds the running maximum, which starts at 0, and disables OK for
	 * any warning with the disable flag set. Both warnings defined here have priority 20 and
	 * disable OK, so when both are set, the message shown is whichever one the set yields first.
	 */
	private void updateWarnings() {
		buttonPanel.getConfirmButton().setEnabled(true);
		warningsLabel.setText(" ");
		int highestPriority = 0;

		for (DialogWarning dw : warnings) {
			if (warningsLabel.getText() == null) {
				warningsLabel.setText(dw.getMessage());
				highestPriority = dw.getPriority();
			} else if (dw.getPriority() > highestPriority) {
				warningsLabel.setText(dw.getMessage());
				highestPriority = dw.getPriority();
			}
			if (dw.disableOKButton()) {
				buttonPanel.getConfirmButton().setEnabled(false);
			}
		}

	}

	/**
	 * Collects residues from protein atoms only, skipping atoms without a residue and residues
	 * without a backbone CA, and takes each residue once. addResidue also registers the residue's
	 * chain, so the setup's chains are just those holding a qualifying residue.
	 */
	private AlignmentTargetSetup getTargetSetupFromAtomGroup(AtomGroup s) {
		AlignmentTargetSetup rs = new AlignmentTargetSetup(s.getDisplayName());
		java.util.Set<Residue> residuesFound = new java.util.HashSet<Residue>();

		// go over chains and check residues

		List<MoleculeAtom> atoms = s.getMoleculeAtomList();

		for (MoleculeAtom ma : atoms) {
			Molecule m = ma.getMolecule();

			if (!(m instanceof Protein)) {
				continue;
			}

			Protein p = (Protein) m;

			Residue r = p.getResidueForAtomCached(ma.getAtom());

			if (r != null && r.getBackboneCA() != null && !residuesFound.contains(r)) {

				Chain parent = r.getParentChain();

				rs.addResidue(parent, r);
				residuesFound.add(r);
			}
		}

		return rs;
	}

	/**
	 * Takes a residue when any of its atoms lies inside the docking volume sphere, measured as
	 * distance to the center minus the radius. Scanning stops at the first atom more than 15
	 * beyond the surface, so later atoms of that residue are not checked. For example, with center
	 * (0,0,0) and radius 10: an atom at distance 8 gives -2 and adds the residue; one at 20 gives
	 * 10 and moves on to the next atom; one at 30 gives 20 and ends that residue.
	 */
	private AlignmentTargetSetup getTargetSetupFromBindingSiteSetup(BindingSiteSetup mds) {

		AlignmentTargetSetup rs = new AlignmentTargetSetup(mds.getDisplayName());
		WorkingVolume volume = mds.getDockingVolume();

		for (ProteinChain pc : mds.getTargetProteinChains()) {

			Chain chain = pc.getChain();

			for (Residue r : chain.getResidues()) {

				double lastDistance = 0.0;
				for (Atom a : r.getAtoms()) {

					lastDistance = a.getPosition().subtractBy(volume.getCenter()).length() - volume.getRadius();

					if (lastDistance > 15) {
						break;
					}

					if (lastDistance < 0) {
						rs.addResidue(chain, r);
						break;
					}
				}
			}
		}
		return rs;
	}

	/**
	 * Runs the alignment, then produces the outputs chosen by the two check boxes. OK is disabled
	 * while no source project or no output is chosen, so this runs with at least one source
	 * project and at least one output branch.
	 */
	protected void confirmPressed() {
		// Drawing is paused while alignMolecules rewrites atom positions and resumed once the busy
		// dialog returns; the final repaint is queued at the end of this method.
		viewer.setDrawingEnabled(false);
		final List<Alignment> rawAlignments = new ArrayList<Alignment>();
		final StringBuilder comments = new StringBuilder();
		comments.append(String.format("Aligning to project: %s%n%n", currentProject.getName()));
		
		// Holds residue lists per project, but only when the reference is a custom residue set.
		// alignMolecules stores the matched residues of each source project, and the reference's
		// own residues are added further down. One atom group per project is then built from these
		// lists.
		final Map<Project, List<Residue>> selectionForAtomGroups = new HashMap<Project, List<Residue>>();

		Runnable runnable = new java.lang.Runnable() {
			@Override
			public void run() {
				alignMolecules(rawAlignments, comments, selectionForAtomGroups);
			}
		};

		BusyDialog.showBusyMessageIfNecessary("Aligning molecules...", WorkbenchManager.getSharedInstance().getCurrentMainFrame(), runnable);
		viewer.setDrawingEnabled(true);
		
		ProjectEditor pe = null; // we keep track of our optionally spawned project editor
		Map<Molecule, Project> moleculeProjectMap = new HashMap<Molecule, Project>();
		
		if (openAlignedMolecules.isSelected()) {
			// The history comment carries the per-project RMSD, TM-score and identity lines
			// appended during alignment.
			final HistoryEntry historyEntry = new HistoryEntry("Structural Alignment", manager);
			historyEntry.setComment(comments.toString());
			historyEntry.addReferredObject(getProject());
			historyEntry.addReferredObjects(currentProjectObjects);
			
			// Non-empty only for binding-site or atom-group references, whose residues become the
			// reference project's atom group.
			Set<Residue> customSelection = ((AlignmentTargetSetup) moleculeTargets.getSelectedItem()).getCustomSelection();	
			if (!customSelection.isEmpty()) {
				selectionForAtomGroups.put(currentProject, new ArrayList<Residue>(customSelection));
			}

			// The reference copy goes first, so its molecules are tagged, copied into the result
			// and listed first like the aligned ones.
			moleculeSourceProjects.add(0, currentProject);
			addPropertyToAlignedMolecules(moleculeSourceProjects);

			// create a new project with all aligned molecules
			Project alignedResults = new Project();
			// The new project's history is cleared and then given only the structural alignment
			// entry, all inside a no-undo block.
			alignedResults.startNoUndoBlock();
			alignedResults.clearHistory();

			alignedResults.setDescription("Structural alignment using built-in aligner.");
			alignedResults.setName("Structural Alignment Result");
			alignedResults.addHistory(historyEntry);

			alignedResults.endNoUndoBlock();

			// add all aligned molecules to new project
			for (Project p : moleculeSourceProjects) {
				for (Molecule m : p.getMolecules()) {
					// Records the source project of every molecule so setViewState can color items
					// by project.
					moleculeProjectMap.put(m, p);
				}
				
				// Maps each source protein to the instance the result project holds, read back as
				// the last list element after each add. This lets the atom groups refer to the
				// result's proteins.
				Map<Protein, Protein> sourceProteinToAlignedResultsProtein = new HashMap<Protein, Protein>();
				
				for (Protein protein : p.getProteins()) {
					alignedResults.getProteins().add(protein);
					Protein newProtein = alignedResults.getProteins().get(alignedResults.getProteins().size() - 1);
					sourceProteinToAlignedResultsProtein.put(protein, newProtein);
				}

				alignedResults.getPoses().addAll(p.getPoses());
				alignedResults.getCofactors().addAll(p.getCofactors());
				alignedResults.getLigands().addAll(p.getLigands());
				alignedResults.getNucleicAcids().addAll(p.getNucleicAcids());
				alignedResults.getWaterMolecules().addAll(p.getWaterMolecules());
				
				if (selectionForAtomGroups.containsKey(p)) { // add the aligned selection from this project
					List<MoleculeAtom> atoms = new ArrayList<MoleculeAtom>();
					for (Residue r : selectionForAtomGroups.get(p)) {
						// The chain's parent is the source protein, which the map turns into the
						// result protein; atoms are then picked by their index in that protein.
						Protein molecule = sourceProteinToAlignedResultsProtein.get(r.getParentChain().getParent());
						for (Atom a : r.getAtoms()) {
							atoms.add(new MoleculeAtom(molecule, molecule.getAtoms().get(a.getIndex()))); // assumes atom ordering is preserved when making protein copies
						}
					}
					alignedResults.addAtomGroup(new AtomGroup(atoms, String.format("%s aligned atoms", p.getName())), false);
 				}
				
			}

			// Visualization IDs are reset before setViewState, which builds item states from those
			// IDs.
			alignedResults.resetVisualizationProjectItemIDs();
			setViewState(alignedResults, moleculeProjectMap);
			pe = (ProjectEditor) manager.getWorkspaceManager().getCurrentWorkspace().edit(new ClcObject[] { alignedResults });
			// The view is zoomed to all atom-group atoms, which are the aligned residues when a
			// custom reference was used.
			List<Atom> zoomFocusAtoms = new ArrayList<Atom>();
			for (AtomGroup se : alignedResults.getAtomGroups()) {
				for (MoleculeAtom ma : se.getMoleculeAtomList()) {
					zoomFocusAtoms.add(ma.getAtom());
				}
			}
			BoundingBox boundingBox = BoundingBox.createFromAtomList(zoomFocusAtoms);
			pe.getStructureViewer().fitToScreen(boundingBox);
			
		}
		
		// Stays null when no project was opened, which turns off sequence linking and cleanup
		// hooks below.
		final ProjectEditor projectEditor = pe;
		
		final List<Chain> chains = new ArrayList<Chain>();
		
		if (projectEditor != null) {
			for (ProteinChain pc : projectEditor.getProject().getProteinChains()) {
				chains.add(pc.getChain());
			}
		}
		
		if (showSequenceAlignment.isSelected()) {
			// The first alignment editor is split below the new project editor only when one was
			// opened; later alignment editors open without a split.
			boolean isFirstSpawnedAlignment = openAlignedMolecules.isSelected();
			final List<Sequence> sequences = new ArrayList<Sequence>();
			
			// For each alignment, every chain of the opened project is tried; chains not found in
			// that alignment give null and are skipped.
			for (final Alignment a : rawAlignments) {
				if (projectEditor != null) {
					for (Chain c : chains) {
						Sequence s = attachSelectionListener(projectEditor, c, a);
						if (s != null) {
							sequences.add(s);
						}
					}
				}
				
				Editor alignmentEditor = manager.getWorkspaceManager().getCurrentWorkspace().edit(new ClcObject[] { a });
				// Discards the undo edits recorded while the alignment was built, so the editor
				// opens with nothing to undo.
				a.getUndoManager().discardAllEdits();
				if (isFirstSpawnedAlignment) {
					WorkbenchManager.getSharedInstance().getWorkspaceManager().getCurrentWorkspace().splitCurrentArea(alignmentEditor, AreaSplitType.BOTTOMSPLIT);
					isFirstSpawnedAlignment = false;
				}
				
				if (projectEditor != null) {
					// sequences accumulates across all alignments, so each hook unsubscribes every
					// listener registered up to the end of the loop when its alignment editor
					// closes.
					alignmentEditor.addCleanupHook(new Runnable() {
						
						@Override
						public void run() {
							projectEditor.unsubscribeSequenceListeners(sequences);
						}
					});
				}
			}
		}
		// The repaint of the original viewer is deferred to the event queue, after drawing was
		// re-enabled above.
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				viewer.setDirty();
			}
		});
	}

	/**
	 * Colors by project in name order: sorted projects take ID_COLORS entries starting at index 7
	 * and wrapping modulo the list size, so the first name gets entry 7, the second entry 8, and
	 * so on. Water is hidden and intermolecular bonds get invisible states with no styles.
	 * Ligands, cofactors, poses and non-empty atom groups are drawn ball-and-stick, and nucleic
	 * and protein chains as backbone, each colored by its source project.
	 */
	private void setViewState(Project alignedResults, Map<Molecule, Project> moleculeProjectMap) {
		Map<Project, Color> projectColors = new HashMap<Project, Color>();
		
		List<Project> projects = new ArrayList<Project>();
		// The map's values repeat once per molecule, so duplicates are dropped before sorting.
		for (Project p : moleculeProjectMap.values()) {
			if (!projects.contains(p)) {
				projects.add(p);
			}
		}
		Collections.sort(projects, new Comparator<Project>() {

			@Override
			public int compare(Project p1, Project p2) {
				return p1.getName().compareTo(p2.getName());
			}
		});
		
		int i = 7;
		for (Project p : projects) {
				projectColors.put(p, Vector3.toColor(ColorScheme.ID_COLORS.get(i++ % ColorScheme.ID_COLORS.size())));
		}
		
		List<ProjectItemState> itemStates = new ArrayList<ProjectItemState>();
		List<ProjectItemState> waterStates = Assembler.getDefaultProjectItemStates(alignedResults, alignedResults.getWaterMolecules());
		for (ProjectItemState is : waterStates) {
			is.setVisible(false); // hide water
		}
		itemStates.addAll(waterStates);

		for (ProjectItem item : alignedResults.getIntermolecularBonds()) {

			ProjectItemState newItemState = new ProjectItemState(item.getVisualizationID(), false, new HashSet<Object3D.QuickStyle>());
			itemStates.add(newItemState);
		}
		

		for (ProjectItem item : alignedResults.getLigands()) {
			itemStates.add(createSmallMoleculeState(item, getColor(item, moleculeProjectMap, projectColors)));
		}

		for (ProjectItem item : alignedResults.getCofactors()) {
			itemStates.add(createSmallMoleculeState(item, getColor(item, moleculeProjectMap, projectColors)));
		}

		for (ProjectItem item : alignedResults.getPoses()) {
			itemStates.add(createSmallMoleculeState(item, getColor(item, moleculeProjectMap, projectColors)));
		}

		for (AtomGroup item : alignedResults.getAtomGroups()) {
			// skip empty atom groups
			List<MoleculeAtom> mas = item.getMoleculeAtomList();
			// An atom group takes the color of the project owning its first atom's molecule.
			if (mas.size() > 0) {
				Molecule molecule = mas.get(0).getMolecule();
				itemStates.add(createSmallMoleculeState(item, getColor(molecule, moleculeProjectMap, projectColors)));
			}
		}

		for (NucleicAcid na : alignedResults.getNucleicAcids()) {
			for (NucleicChain item : na.getChains()) {
				itemStates.add(getChainItemState(item, getColor(item.getParent(), moleculeProjectMap, projectColors)));
			}
		}

		for (ProteinChain pc : alignedResults.getProteinChains()) {
			Chain c = pc.getChain();
			itemStates.add(getChainItemState(c, getColor(c.getParent(), moleculeProjectMap, projectColors)));
		}

		StructurePresentationHelper.setState(alignedResults, "Initial visualization", itemStates, null, 0d);


	}
	
	/**
	 * Falls back to red when the item is not a key in the molecule map or its project has no
	 * assigned color.
	 */
	private Color getColor(ProjectItem item, Map<Molecule, Project> moleculeProjectMap, Map<Project, Color> projectColors) {
		Project p = moleculeProjectMap.get(item);
		Color c = projectColors.get(p);
		return c == null ? Color.RED : c;
	}

	private ProjectItemState getChainItemState(ProjectItem chain, Color c) {
		Set<Object3D.QuickStyle> styles = new HashSet<Object3D.QuickStyle>();
		styles.add(Object3D.QuickStyle.BACKBONE);
		
		// The same carbon-based scheme colors both the atoms and the backbone of the chain.
		ColorScheme customColorScheme = ColorScheme.createCustomCarbon(c);
		ProjectItemState newItem = new ProjectItemState(chain.getVisualizationID(), true, styles);
		newItem.setAtomColor(customColorScheme).setBackboneColor(customColorScheme);

		return newItem;
	}

	private ProjectItemState createSmallMoleculeState(ProjectItem item, Color c) {
		Set<Object3D.QuickStyle> styles = new HashSet<Object3D.QuickStyle>();
		styles.add(Object3D.QuickStyle.BALL_AND_STICK);

		ProjectItemState newItem = new ProjectItemState(item.getVisualizationID(), true, styles);
		newItem.setAtomColor(ColorScheme.createCustomCarbon(c));

		return newItem;
	}

	/**
	 * For each molecule, makes sure data exists, edits a deep copy and installs a new MoleculeData
	 * carrying the project name under the "Aligned from" column. An existing column of that name
	 * is overwritten; otherwise the value and header are appended at the end.
	 */
	private void addPropertyToAlignedMolecules(List<Project> projects) {

		for (Project p : projects) {

			String name = p.getName();

			for (Molecule m : p.getMolecules()) {

				m.ensureMoleculeDataExists();
				MoleculeData md = m.getMoleculeData().createDeepCopy();

				List<Object> data = md.getData();
				List<String> headers = md.getHeader().getHeaders();

				// The index is looked up in the original header, whose layout matches the deep
				// copy it is applied to.
				int columnIndex = m.getMoleculeData().getHeader().getIndexOf(ALIGNED_FROM_FIELD);

				if (columnIndex != -1) {
					data.set(columnIndex, name);
				} else {
					data.add(name);
					headers.add(ALIGNED_FROM_FIELD);
				}

				m.setMoleculeData(new MoleculeData(data, new DataHeader(headers)));

			}
		}

	}

	/**
	 * the runnable alignment algorithm
	 * 
	 * @param sequenceAlignments accumulating list of alignments used for spawning alignment editors
	 * @param comments accumulating history comments StringBuilder
	 * @param selectionForAtomGroups receives the matched residues per project when a custom selection is used
	 */
	private void alignMolecules(final List<Alignment> sequenceAlignments, final StringBuilder comments, final Map<Project, List<Residue>> selectionForAtomGroups) {

		// The chosen reference's chains and custom residue set drive every pairwise alignment.
		// chainToAlignment starts one multiple alignment per reference chain, keyed by sequence
		// name.
		AlignmentTargetSetup moleculeTargetSetup = (AlignmentTargetSetup) moleculeTargets.getSelectedItem();
		Map<String, Alignment> chainToAlignment = chainToAlignment(moleculeTargetSetup);
		
		for (Project p : moleculeSourceProjects) {
			List<Chain> fromChains = new ArrayList<Chain>();
			for (Protein protein : p.getProteins()) {
				for (Chain chain : protein.getChains()) {
					fromChains.add(chain);
				}
			}
			// All chains of the source project are aligned at once against all reference chains,
			// together with the custom residue set, which is empty for whole-chain references.
			ProteinStructureAligner alignmentResult = ProteinStructureAligner.alignOrder(fromChains, moleculeTargetSetup.getChains(), moleculeTargetSetup.getCustomSelection());
			for (Alignment sequenceAlignment : alignmentResult.getChainAlignments()) {
				// Sequence 1 of each pairwise alignment names the reference chain, which selects
				// the multiple alignment it is merged into.
				String nameOfReferenceChain = sequenceAlignment.getSequence(1).getName();
				StructuralAlignmentUtils.addPairwiseAlignmentToMultipleAlignment(sequenceAlignment, chainToAlignment.get(nameOfReferenceChain));
			}
			
			if (!moleculeTargetSetup.getCustomSelection().isEmpty()) {
				selectionForAtomGroups.put(p, alignmentResult.getMatchedFromPositions());
			}

			comments.append(String.format("Aligning chains from project: %s%nRMSD: %.3f (%d matched residues)%nTM-score: %.3f%n", p.getName(), alignmentResult.getRmsd(),alignmentResult.getMatchedPositionsCount(), alignmentResult.getTMScore()));
			comments.append(String.format("Sequence identity: %.1f%% (over aligned region)%n%n", alignmentResult.getPercentageIdentity()));

			// Move all atoms of the project onto the reference
			MutableMatrix4 rotationAndTranslation = alignmentResult.getRotationAndTranslationMatrix();
			for (Molecule m : p.getMolecules()) {
				for (Atom a : m.getAtoms()) {
					Vector3 newPosition = MutableMatrix4.multiply(rotationAndTranslation, a.getPosition());
					a.setPosition(newPosition);
				}
			}
		}
		
		// Only reference chains that received at least one pairwise alignment, and so hold more
		// than their initial sequence, are returned for display.
		for (Alignment alignment: chainToAlignment.values()) {
			if (alignment.getSequenceCount() > 1) {
				sequenceAlignments.add(alignment);
			}
		}
	}
	
	/**
	 * Builds a sequence for the chain and looks for it in the alignment. When found, copies the
	 * chain sequence's features onto the aligned sequence and registers, through the editor, a
	 * listener that ties it to the editor's viewer. Returns null when not found, which the caller
	 * skips.
	 */
	Sequence attachSelectionListener(ProjectEditor editor, Chain c, Alignment alignment) {
		Sequence proteinSequence = StructureSequenceHelper.createProteinSequence(c.getParent(), c);
		Sequence sequenceInAlignment =  StructureSequenceHelper.findStructureSequence(alignment, proteinSequence);
		if (sequenceInAlignment != null) {
			sequenceInAlignment.addFeatures(proteinSequence.getFeatures());
			ObjectListener listener = StructureSequenceHelper.createSequenceListener(c, editor.getProjectEditorPanel().getViewer());
			editor.addSequenceListener(sequenceInAlignment, c, listener);
		}
		return sequenceInAlignment;

	}

	/**
	 * for a given setup generate a multiple alignment, some pairwise alignments may be missing,
	 * but the multiple alignments has the correct size and labels
	 */
	private Map<String, Alignment> chainToAlignment(AlignmentTargetSetup moleculeTargetSetup) {
		// Each alignment starts with the reference chain's sequence alone. Chains sharing a
		// sequence name share one map entry, and the last one put wins.
		Map<String, Alignment> chainToAlignment = new HashMap<String, Alignment>();
		for (Chain c : moleculeTargetSetup.getChains()) {
			Sequence s = (ProteinSequence) FactoryManager.getInstance().getSequenceFactory().createSequence(c.getSequenceName(), c.getSequenceString(), AlphabetTools.PROTEINTYPE);
			Alignment alignment = FactoryManager.getInstance().getAlignmentFactory().createAlignment(s);
			chainToAlignment.put(c.getSequenceName(), alignment);
		}
		return chainToAlignment;
	}
	
	public String getReason() {
		return "The Align Protein Structures dialog must be closed before changes can be made to this project.";
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// PRIVATE CLASSES
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	private static class DialogWarning {
		private final String message;
		private final boolean disableOKButton;
		private final int priority;

		/**
		 * In updateWarnings a higher priority wins the label, and the disable flag turns OK off
		 * while the warning is set.
		 */
		public DialogWarning(String message, boolean disableOKButton, int priority) {
			this.message = message;
			this.priority = priority;
			this.disableOKButton = disableOKButton;
		}

		public boolean disableOKButton() {
			return disableOKButton;
		}

		public int getPriority() {
			return priority;
		}

		public String getMessage() {
			return message;
		}
	}

	private static class SourceSelectionWarning extends DialogWarning {

		public SourceSelectionWarning() {
			super("<html><font color='red'>Please select a project containing molecules to be aligned</font></html>", true, 20);
		}
	}

	private static class OutputSelectionWarning extends DialogWarning {

		public OutputSelectionWarning() {
			super("<html><font color='red'>Please select at least one output option</font></html>", true, 20);
		}
	}

	/**
	 * One entry of the reference combo: a label, the chains to align against and, for binding
	 * sites and atom groups, the specific residues. The residue set is empty for the all-chains
	 * and single-chain entries.
	 */
	private static class AlignmentTargetSetup {
		
		private final String name;
		private final List<Chain> chains;
		private final Set<Residue> customSelection;

		AlignmentTargetSetup(String name) {
			this.name = name;
			this.chains = new ArrayList<Chain>();
			this.customSelection = new HashSet<Residue>();
		}

		public void addChain(Chain chain) {
			this.chains.add(chain);
		}

		public List<Chain> getChains() {
			return chains;
		}

		public Set<Residue> getCustomSelection() {
			return customSelection;
		}

		/**
		 * Size of the custom residue set, used by the more-than-three filter and by the label.
		 */
		public int getSelectionCount() {
			return customSelection.size();
		}

		public int getResidueCount() {
			int count = 0;
			for (Chain c : chains) {
				count += c.getResidues().size();
			}
			return count;
		}

		/**
		 * Adds the chain once and the residue once, so repeated calls leave both collections free
		 * of duplicates.
		 */
		public void addResidue(Chain chain, Residue r) {
			if (!chains.contains(chain)) {
				chains.add(chain);
			}
			if (!customSelection.contains(r)) {
				customSelection.add(r);
			}
		}

		@Override
		public String toString() {
			if (!customSelection.isEmpty()) {
				return name + " (" + getSelectionCount() + " residues)";
			} else {
				return name + " (" + getResidueCount() + " residues)";
			}

		}
	}
}
