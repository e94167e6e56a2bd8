// Stand-in for the workbench host: the server's reference data location (named CLC_References), read as it is.
package com.zalvevio.api.clc.referencedata;

import com.zalvevio.api.base.persistence.model.PersistenceModel;
import com.zalvevio.api.base.persistence.model.ServerPersistenceModel;

public class ServerReferencePersistenceModel extends ServerPersistenceModel {

    public ServerReferencePersistenceModel(PersistenceModel model) {
        super((ServerPersistenceModel) model);
    }

    /** Reference data is shared as it is: no folder permissions. */
    @Override
    public boolean permissionsSupport() {
        return false;
    }
}
