// Stand-in for the workbench host: the proxy settings of the workbench's network connections.
package com.zalvevio.api.clc.network.proxy;

public interface NetworkProxyManager {

    /** Hosts that are reached without the proxy. */
    interface NetworkProxyExclusionList {

        void addExcludedHost(String host);
    }
}
