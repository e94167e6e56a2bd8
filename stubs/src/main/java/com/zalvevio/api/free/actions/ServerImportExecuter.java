// Stand-in for the workbench host: runs imports on the CLC Server (implemented by the server plug-in).
package com.zalvevio.api.free.actions;

import com.zalvevio.api.base.io.ImportPlugin;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.client.thin.model.exceptions.ServiceException;

import java.util.List;

public interface ServerImportExecuter {

    boolean isServerPluginAvailable();

    boolean isLoggedIn();

    List<String> getGridPresets();

    void importFiles(ImporterData data) throws ServiceException;

    List<ImportPlugin> getImportPlugins(WorkbenchManager manager);

    boolean isServerAbleToExecute();
}
