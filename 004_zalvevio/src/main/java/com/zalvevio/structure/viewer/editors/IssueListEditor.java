/*
 * Shows an issue provider's issues as a table and passes the user's actions back to that provider.
 * Initialisation takes the provider and its issue list, which the table model reads row by row.
 * Selecting or double-clicking rows sends the selected issues to the provider, and deleting rows
 * asks the provider to remove the matching issues. Clip operations, adding rows and cutting rows
 * are refused, while deletion is allowed for any non-empty set of rows.
 */
package com.zalvevio.structure.viewer.editors;

import com.zalvevio.api.clc.plugins.editors.table.GeneralTableEditor;
import com.zalvevio.api.free.actions.framework.toolbar.ClipComponent;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.datatypes.framework.listener.ObjectEvent;
import com.zalvevio.api.free.datatypes.framework.listener.ObjectListener;
import com.zalvevio.api.free.editors.framework.RepaintableTableModel;
import com.zalvevio.api.free.framework.workspace.Workspace;
import com.zalvevio.api.free.gui.icon.ClcIcon;
import com.zalvevio.api.free.gui.icon.DefaultClcIcon;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.ProjectFacade;
import com.zalvevio.api.structure.base.datatypes.Issue;
import com.zalvevio.api.structure.base.datatypes.IssueList;
import com.zalvevio.api.structure.base.datatypes.IssueProvider;
import com.zalvevio.api.structure.base.utils.Logger;
import com.zalvevio.api.structure.viewer.editors.Warnings;

import java.util.ArrayList;
import java.util.List;

public class IssueListEditor extends GeneralTableEditor implements ClipComponent {

    public static final String PLUGIN_GROUP = "free";

    /**
     * Backs the table: model row i is list.getIssues().get(i). Never null after
     * initEditorInstance, which substitutes an empty list.
     */
    private IssueList list;
    private IssueProvider provider;

    @Override
    public boolean canEdit(Class<?>[] editableTypes) {
        return editableTypes != null
                && editableTypes.length == 1
                && IssueProvider.class.isAssignableFrom(editableTypes[0]);
    }

    public boolean canDoClipOperation(String clipOperationID) {
        return false;
    }

    protected boolean canDeleteModelRows(int[] modelRows) {
        // An empty row array means nothing to delete, so deletion is refused; any other set of
        // rows is accepted without further checks.
        if (modelRows.length == 0)
            return false;
        return true;
    }

    protected boolean canAddRows() {
        return false;
    }

    protected boolean canCutModelRows(int[] modelRows) {
        return false;
    }

    @Override
    protected void handleDoubleClick(int row, int col) {
        super.handleDoubleClick(row, col);
        selectionMade();
    }

    protected void deleteModelRows(int[] modelRows) {
        // The selection is cleared before the issues are collected and removed, so it does not
        // point at rows the removal takes away.
        table.clearSelection();
        List<Issue> issues = new ArrayList<Issue>();
        // modelRows are already model indexes, so they index the issue list directly without
        // view-to-model conversion.
        for (int i = 0; i < modelRows.length; i++)
            issues.add(list.getIssues().get(modelRows[i]));

        try {
            // Removal goes through the provider, not the list; if permission is denied the issues
            // stay and a warning dialog is shown instead.
            provider.safeRemoveIssues(issues, WorkbenchManager.getSharedInstance(), null);
        } catch (ProjectFacade.PermissionException e) {
            Warnings.showPermissionExceptionDialog(e);
        }
    }

    protected boolean postInformationWhileAdjusting() {
        return false;
    }


    @Override
    protected void initEditorInstance(WorkbenchManager manager, ClcObject[] objs, Workspace workspace) {
        // list must be set by the time createTableModel runs, since that method hands this.list to
        // the table model.
        if (objs[0] instanceof IssueProvider) {
            provider = (IssueProvider) objs[0];
            this.list = provider.getIssueList();
            if (list == null)
                list = new IssueList();
            Logger.clcInfo("Starting IssueListEditor for: " + provider);
            // A clear of the issue list also clears the table selection, so no selected row
            // outlasts the issue it showed.
            provider.addListener(new ObjectListener() {
                public void eventOccurred(ObjectEvent event) {
                    if (event instanceof IssueList.IssueListClear) {
                        table.clearSelection();
                    }
                }
            });
            super.initEditorInstance(manager, objs, workspace, true, true);
        } else {
            // An object that is not an IssueProvider fails the assertion when assertions are
            // enabled; otherwise the editor is left without provider or list.
            assert false;
        }
    }

    @Override
    public String getClcHelpId() {
        return "IssueListEditor";
    }

    @Override
    public String getName() {
        return "Issues";
    }

    @Override
    public double getVersion() {
        return 1.0;
    }

    @Override
    public String getClassKey() {
        return IssueListEditor.class.getName();
    }

    @Override
    protected RepaintableTableModel createTableModel() {
        return new IssueListRepaintableTableModel(this.list);
    }

    public ClcIcon getMenuIcon() {
        return new DefaultClcIcon("editors/structure/issues_editor");
    }

    @Override
    protected void selectionMade() {
        super.selectionMade();
        provider.sendIssueSelectedEvent(getSelectedIssues(), true);
    }

    private List<Issue> getSelectedIssues() {
        // Selected rows are view indexes; getModelRow maps each to a model row before the list is
        // indexed, so a sorted table still yields the right issue.
        int[] arr = table.getSelectedRows();
        List<Issue> result = new ArrayList<Issue>();
        for (int i = 0; i < arr.length; i++)
            result.add(list.getIssues().get(getModelRow(arr[i])));
        return result;
    }
}
