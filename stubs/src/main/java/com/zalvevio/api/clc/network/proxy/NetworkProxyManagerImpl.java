// Stand-in for the workbench host: keeps the lists of hosts reached without the proxy (the stand-in server is
// in-process, so no connection uses them).
package com.zalvevio.api.clc.network.proxy;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkProxyManagerImpl implements NetworkProxyManager {

    private static final NetworkProxyManagerImpl INSTANCE = new NetworkProxyManagerImpl();

    private final List<NetworkProxyExclusionList> lists = new CopyOnWriteArrayList<>();

    private NetworkProxyManagerImpl() {
    }

    public static NetworkProxyManagerImpl getInstance() {
        return INSTANCE;
    }

    public NetworkProxyExclusionList createProxyExclusionList() {
        Set<String> hosts = ConcurrentHashMap.newKeySet();
        NetworkProxyExclusionList list = host -> hosts.add(host.toLowerCase());
        lists.add(list);
        return list;
    }

    public void deleteProxyExclusionList(NetworkProxyExclusionList list) {
        lists.remove(list);
    }
}
