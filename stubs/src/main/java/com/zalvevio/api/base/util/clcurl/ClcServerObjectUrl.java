// Stand-in for the workbench host: the URL of a data object on a server, "clc://<host>:<port>/<location id>/<path>".
package com.zalvevio.api.base.util.clcurl;

public class ClcServerObjectUrl extends ClcObjectUrl {

    private final String host;
    private final int port;

    public ClcServerObjectUrl(String host, int port, String locationId, String path) {
        super(locationId, path);
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String asString() {
        return "clc://" + host + ":" + port + "/" + getLocationId() + (getPath().isEmpty() ? "" : "/" + getPath());
    }
}
