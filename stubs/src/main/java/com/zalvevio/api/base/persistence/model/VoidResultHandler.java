// Stand-in for the workbench host: told how a data location operation without a result ended.
package com.zalvevio.api.base.persistence.model;

import com.zalvevio.api.base.persistence.PersistenceException;

public abstract class VoidResultHandler {

    protected abstract void handleResult();

    protected abstract void handleException(PersistenceException pe);
}
