// Stand-in for the workbench host: switches the server connection when a server URL is opened.
package com.zalvevio.api.clc.gui.client;

import com.zalvevio.api.base.util.clcurl.ClcServerObjectUrl;

public interface ServerSwitcher {

    void switchToServer(ClcServerObjectUrl clcServerUrl, AsyncCallBack attemptDoneCallBack);

    boolean isLaunchedByClcServerURL();

    void setLaunchedByClcServerURL(boolean launchedByClcServerURL);
}
