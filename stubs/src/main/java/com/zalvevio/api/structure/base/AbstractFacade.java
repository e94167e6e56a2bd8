// Stand-in for the workbench host: the common part of the facades: permission check and history.
package com.zalvevio.api.structure.base;

import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.datatypes.framework.history.HistoryEntry;
import com.zalvevio.api.free.datatypes.framework.permission.PermissionController;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.util.List;

public abstract class AbstractFacade implements Facade {

    private final ClcObject owner;
    private final WorkbenchManager manager;
    private final Object permissionSeeker;

    protected AbstractFacade(ClcObject owner, WorkbenchManager manager, Object permissionSeeker) {
        this.owner = owner;
        this.manager = manager;
        this.permissionSeeker = permissionSeeker;
    }

    /** The message telling why the object cannot be changed now. */
    public static String getSimpleMessage(ClcObject object, String reasons, Object permissionSeeker) {
        return "'" + object.getName() + "' cannot be changed now." + (reasons.isEmpty() ? "" : "\n" + reasons);
    }

    /** Throws unless every permission controller other than the seeker allows changes. */
    public void checkPermissions() throws ProjectFacade.PermissionException {
        StringBuilder reasons = new StringBuilder();
        boolean denied = false;
        for (PermissionController pc : owner.getPermissionControllers()) {
            if (pc != permissionSeeker && !pc.getDeniedPermissions(owner, permissionSeeker).isEmpty()) {
                if (reasons.length() > 0) {
                    reasons.append('\n');
                }
                reasons.append(pc.getReason());
                denied = true;
            }
        }
        if (denied) {
            throw new ProjectFacade.PermissionException(getSimpleMessage(owner, reasons.toString(), permissionSeeker));
        }
    }

    @Override
    public void modifyMolecule(List<? extends MoleculeModification> modifications, String description) throws ProjectFacade.PermissionException {
        checkPermissions();
        for (MoleculeModification mm : modifications) {
            mm.apply();
        }
        addHistory(description);
    }

    protected void addHistory(String description) {
        owner.addHistory(new HistoryEntry(description, manager));
    }
}
