// Stand-in for the workbench host: the history view of a workbench object: its history entries, oldest first.
package com.zalvevio.api.clc.plugins.editors.history;

import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.datatypes.framework.history.HistoryEntry;
import com.zalvevio.api.free.editors.framework.AbstractEditor;
import com.zalvevio.api.free.framework.workspace.Workspace;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class HistoryEditor extends AbstractEditor {

    private ClcObject object;

    public boolean canEdit(Class<?>[] types) {
        return types != null && types.length == 1;
    }

    public String getName() {
        return "History";
    }

    public String getClassKey() {
        return HistoryEditor.class.getName();
    }

    public double getVersion() {
        return 1.0;
    }

    protected void initEditorInstance(WorkbenchManager manager, ClcObject[] models, Workspace workspace) {
        object = models[0];
    }

    protected JComponent createModelView() {
        JTextArea text = new JTextArea();
        text.setEditable(false);
        for (HistoryEntry entry : object.getHistory()) {
            text.append(entry + "\n\n");
        }
        return new JScrollPane(text);
    }
}
