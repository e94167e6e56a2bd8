// Stand-in for the workbench host: the data side of the server facade.
package com.zalvevio.api.server.facade.model;

import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.importexport.ImportPluginReference;

import java.util.List;

public interface CLCServerFacadeData {

    /** The importers the server can run. */
    List<ImportPluginReference> getImportPluginReferences() throws ServiceException;
}
