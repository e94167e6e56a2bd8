// Stand-in for the workbench host: base of the workbench's actions (menu, toolbar and context menu entries).
package com.zalvevio.api.free.actions.framework;

import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.gui.icon.ClcIcon;
import com.zalvevio.api.free.gui.icon.DefaultClcIcon;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public abstract class ClcAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    /** The key mask of menu shortcuts (Ctrl, or Command on a Mac). */
    public static final int MENU_SHORTCUT_KEY_MASK = GraphicsEnvironment.isHeadless() ? InputEvent.CTRL_DOWN_MASK
            : Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();

    protected transient WorkbenchManager manager;
    private transient ClcIcon icon;

    public abstract String getName();

    public abstract String getClassKey();

    public abstract double getVersion();

    /** Whether the action can run on objects of these types (the current selection). */
    public abstract boolean appliesTo(Class<?>[] typeList);

    protected abstract void execute(ActionEvent e) throws Exception;

    /** Sets the action up in the workbench: name, tool tip and icon. */
    public void init(WorkbenchManager manager) {
        this.manager = manager;
        putValue(NAME, getName());
        putValue(SHORT_DESCRIPTION, getToolTip());
        putValue(SMALL_ICON, getIcon());
    }

    public WorkbenchManager getManager() {
        return manager;
    }

    public String getToolTip() {
        return getName();
    }

    public int getPreferredMenuLocation() {
        return 0;
    }

    public boolean isInMenu() {
        return true;
    }

    public boolean isInToolBar() {
        return false;
    }

    public boolean invokesDialog() {
        return false;
    }

    protected ClcIcon createIcon() {
        return new DefaultClcIcon("actions/" + getClass().getSimpleName());
    }

    /** The action's icon, created once. */
    public ClcIcon getApplicationIcon() {
        if (icon == null) {
            icon = createIcon();
            if (icon == null) {
                icon = new DefaultClcIcon("actions/empty");
            }
        }
        return icon;
    }

    public Icon getIcon() {
        return getApplicationIcon();
    }

    /** Runs the action; an exception is shown to the user. */
    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            execute(e);
        } catch (Exception ex) {
            ClcMessages.showError(manager == null ? null : manager.getCurrentMainFrame(), getName(),
                    String.valueOf(ex.getMessage()), ex, null);
        }
    }

    @Override
    public String toString() {
        return getName();
    }
}
