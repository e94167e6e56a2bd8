// Stand-in for the workbench host: server maintenance calls made directly on the server.
package com.zalvevio.api.clc.commands.direct.model.maintenance;

import com.zalvevio.client.thin.model.admin.userhome.PersistenceModelUserHomeConfiguration;
import com.zalvevio.client.thin.model.exceptions.ServiceException;

public interface ServerMaintenanceApiDirect {

    /** Which file locations have user home folders. */
    PersistenceModelUserHomeConfiguration readPersistenceModelsUserHomeConfiguration() throws ServiceException;
}
