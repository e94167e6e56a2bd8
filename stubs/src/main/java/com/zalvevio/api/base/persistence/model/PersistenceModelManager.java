// Stand-in for the workbench host: the data locations mounted in the workbench.
package com.zalvevio.api.base.persistence.model;

import com.zalvevio.api.base.persistence.PersistenceException;
import com.zalvevio.api.base.process.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PersistenceModelManager {

    private static final PersistenceModelManager INSTANCE = new PersistenceModelManager();

    private final List<PersistenceModel> models = new ArrayList<>();

    private PersistenceModelManager() {
    }

    public static PersistenceModelManager getInstance() {
        return INSTANCE;
    }

    /** The mounted locations, a snapshot. */
    public synchronized Iterator<PersistenceStructure> list() {
        return new ArrayList<PersistenceStructure>(models).iterator();
    }

    /** Finds a mounted location by id, or null. */
    public synchronized PersistenceModel getPersistenceModel(String id) {
        for (PersistenceModel model : models) {
            if (model.getId().equals(id)) {
                return model;
            }
        }
        return null;
    }

    public synchronized void insertPersistenceModels(PersistenceModel[] toInsert) {
        for (PersistenceModel model : toInsert) {
            if (getPersistenceModel(model.getId()) == null) {
                models.add(model);
            }
        }
    }

    /** Unmounts a location and tells the handler. */
    public void remove(VoidResultHandler handler, PersistenceModel model, Activity activity) {
        boolean removed;
        synchronized (this) {
            removed = models.remove(model);
        }
        if (removed) {
            handler.handleResult();
        } else {
            handler.handleException(new PersistenceException("Location " + model.getName() + " is not mounted"));
        }
    }

    /** Starts a batch of mount changes (the stand-in tells no one about mount changes, so there is nothing to defer). */
    public void startMountChangeBlock() {
    }

    public void endMountChangeBlock() {
    }
}
