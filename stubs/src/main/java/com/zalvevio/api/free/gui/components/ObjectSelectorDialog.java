// Stand-in for the workbench host: a dialog for selecting workbench objects (those open in the editors).
package com.zalvevio.api.free.gui.components;

import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.editors.framework.Editor;
import com.zalvevio.api.free.framework.workspace.Workspace;
import com.zalvevio.api.free.gui.dialog.ClcDialog;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/** Lists the objects of the open editors that the restrictor allows; the selection is checked object by object. */
public class ObjectSelectorDialog extends ClcDialog {

    private static final long serialVersionUID = 1L;

    private final MultiSelectClassRestrictor restrictor;
    private final DefaultListModel<ClcObject> candidates = new DefaultListModel<>();
    private final JList<ClcObject> list = new JList<>(candidates);

    public ObjectSelectorDialog(Window owner, String confirmText, String cancelText, WorkbenchManager manager,
            MultiSelectClassRestrictor restrictor) {
        super(owner, confirmText, cancelText, null);
        this.restrictor = restrictor;
        List<ClcObject> seen = new ArrayList<>();
        for (Workspace w : manager.getWorkspaceManager().getWorkspaceList()) {
            for (Editor e : w.getEditors()) {
                for (ClcObject o : e.getEditingObjects(false)) {
                    if (!seen.contains(o) && restrictor.hasAllowedClass(o) && restrictor.canAddObject(new ClcObject[0], o)) {
                        seen.add(o);
                        candidates.addElement(o);
                    }
                }
            }
        }
        list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        JPanel panel = new JPanel(new BorderLayout(0, 5));
        panel.add(new JLabel(restrictor.getDescription()), BorderLayout.NORTH);
        panel.add(new JScrollPane(list), BorderLayout.CENTER);
        setComponent(panel);
    }

    /** The selected objects, each one kept only when the restrictor allows it next to those before it. */
    public ClcObject[] getSelectedObjects() {
        List<ClcObject> result = new ArrayList<>();
        for (ClcObject o : list.getSelectedValuesList()) {
            if (restrictor.canAddObject(result.toArray(new ClcObject[0]), o)) {
                result.add(o);
            }
        }
        return result.toArray(new ClcObject[0]);
    }

    /** Selects the listed objects with these ids. */
    public void setSelectedObjects(String[] ids) {
        List<String> wanted = Arrays.asList(ids);
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < candidates.size(); i++) {
            if (wanted.contains(candidates.get(i).getId())) {
                indices.add(i);
            }
        }
        list.setSelectedIndices(indices.stream().mapToInt(Integer::intValue).toArray());
    }
}
