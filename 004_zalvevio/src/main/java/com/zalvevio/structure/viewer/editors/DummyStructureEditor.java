/*
 * Stands in for a viewer of structure-info objects. It keeps the first edited object and shows a
 * message, with the structure id, that this structure format is no longer supported. It also
 * offers a download button. Pressing the button builds a PDB structure search object preset with
 * that id and opens it in the current workspace.
 */
package com.zalvevio.structure.viewer.editors;

import com.zalvevio.api.base.util.State;
import com.zalvevio.api.clc.datatypes.bioinformatics.structure.threedimensions.StructureInfo;
import com.zalvevio.api.clc.search.ncbi.NcbiStructureSearchObject;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.datatypes.framework.history.HistoryEntry;
import com.zalvevio.api.free.editors.framework.AbstractEditor;
import com.zalvevio.api.free.framework.workspace.Workspace;
import com.zalvevio.api.free.gui.StandardLayout;
import com.zalvevio.api.free.gui.icon.ClcIcon;
import com.zalvevio.api.free.gui.icon.DefaultClcIcon;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class DummyStructureEditor extends AbstractEditor {

    public static final String PLUGIN_GROUP = "free";

    /**
     * Set by initEditorInstance from the first edited object; createModelView and download both
     * read its structure id, so it must be set before either runs.
     */
    private StructureInfo structure;

    @Override
    public boolean canEdit(Class<?>[] editableTypes) {
        return editableTypes != null
                && editableTypes.length == 1
                && StructureInfo.class.isAssignableFrom(editableTypes[0]);
    }

    @Override
    public String getName() {
        return "3D Structure Editor (deprecated)";
    }

    @Override
    public double getVersion() {
        return 1.0;
    }

    public ClcIcon getMenuIcon() {
        return new DefaultClcIcon("editors/3d");
    }

    @Override
    public String getClassKey() {
        return DummyStructureEditor.class.getName();
    }

    @Override
    public boolean isDefaultEditor() {
        return true;
    }

    @Override
    protected void initEditorInstance(WorkbenchManager manager, ClcObject[] objs, Workspace workspace) {
        // Only objs[0] is used; canEdit limits this editor to a single StructureInfo type, which
        // is what lets the cast hold.
        structure = (StructureInfo) objs[0];
    }

    @SuppressWarnings({"UnusedDeclaration"})
    private void download() {
        // The history entry is added between startNoUndoBlock and endNoUndoBlock on the new search
        // object, before its settings are filled in.
        HistoryEntry entry = new HistoryEntry("PDB structure search", getManager());
        NcbiStructureSearchObject structSearchCLCObject = NcbiStructureSearchObject.createNamed();
        structSearchCLCObject.startNoUndoBlock();
        structSearchCLCObject.addHistory(entry);
        structSearchCLCObject.endNoUndoBlock();

        // The search parameters are a list of name/value pairs, here a single pair such as
        // ["PdbAcc", "1ABC"] for a structure whose id is 1ABC.
        List<List<String>> parameters = new ArrayList<List<String>>();
        String value = structure.getStructureId();
        List<String> pair = new ArrayList<String>();
        pair.add("PdbAcc");
        pair.add(value);
        parameters.add(pair);

        // The pair list is nested twice: it is stored under "params" in one State, and that State
        // is stored under "param_step" in the settings handed to the search object.
        State searchParameters = new State();
        searchParameters.put("params", parameters);
        State newSearchSettings = new State();
        newSearchSettings.put("param_step", searchParameters);

        structSearchCLCObject.setSearchSettings(newSearchSettings);

        // The freshly built search is marked not dirty before it is opened for editing in the
        // current workspace.
        structSearchCLCObject.setDirty(false);
        manager.getWorkspaceManager().getCurrentWorkspace().edit(new ClcObject[] {structSearchCLCObject});

    }

    @Override
    @SuppressWarnings({"UnusedDeclaration"})
    protected JComponent createModelView() {
        StandardLayout topPanel = new StandardLayout();
        // Both labels sit in grid rows 0 and 1 and the button sits in row 3. Each is centred at
        // its natural size with a horizontal weight of 1.
        topPanel.add(new JLabel("The 3D structure viewer has been updated and old structure files are no longer supported."),
                new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 2, 2), 0, 0));
        topPanel.add(new JLabel("To view the structure in the new 3D viewer, please download the PDB file with id: " + structure.getStructureId()),
                new GridBagConstraints(0, 1, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 2, 2), 0, 0));
        JButton downloadButton = new JButton("Download from PDB...");
        // The listener calls download on every press, so each press creates and opens a new search
        // object.
        downloadButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                download();
            }
        }
        );
        topPanel.add(downloadButton,
                new GridBagConstraints(0, 3, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 2, 2), 0, 0));
        return topPanel;
    }
}
