// Stand-in for the workbench host: the view of a structure search: the search settings it was given. It searches
// nothing.
package com.zalvevio.api.clc.search.ncbi;

import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.editors.framework.AbstractEditor;
import com.zalvevio.api.free.framework.workspace.Workspace;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class NcbiStructureSearchEditor extends AbstractEditor {

    private NcbiStructureSearchObject search;

    public boolean canEdit(Class<?>[] types) {
        return types != null && types.length == 1 && NcbiStructureSearchObject.class.isAssignableFrom(types[0]);
    }

    @Override
    public boolean isDefaultEditor() {
        return true;
    }

    public String getName() {
        return "Structure Search";
    }

    public String getClassKey() {
        return NcbiStructureSearchEditor.class.getName();
    }

    public double getVersion() {
        return 1.0;
    }

    protected void initEditorInstance(WorkbenchManager manager, ClcObject[] models, Workspace workspace) {
        search = (NcbiStructureSearchObject) models[0];
    }

    /** The search parameters (name and value pairs) of the settings' parameter step, one a line. */
    protected JComponent createModelView() {
        JTextArea text = new JTextArea("Search parameters (this workbench runs no searches):\n");
        text.setEditable(false);
        for (Object pair : search.getSearchSettings().getChild("param_step").get("params", List.class, List.of())) {
            text.append(((List<?>) pair).get(0) + ": " + ((List<?>) pair).get(1) + "\n");
        }
        return new JScrollPane(text);
    }
}
