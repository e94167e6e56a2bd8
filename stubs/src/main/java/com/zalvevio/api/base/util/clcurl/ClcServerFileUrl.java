// Stand-in for the workbench host: the URL of a file on the server machine, "clc://serverfile/<absolute path>".
package com.zalvevio.api.base.util.clcurl;

import java.io.File;

public class ClcServerFileUrl extends ClcUrl<File> {

    static final String PREFIX = "clc://serverfile";

    private final String resource;

    /** @param resource the absolute path of the file on the server, with '/' separators */
    public ClcServerFileUrl(String resource) {
        this.resource = resource;
    }

    public static ClcServerFileUrl valueOf(String url) throws InvalidClcUrlException {
        if (url == null || !url.startsWith(PREFIX + "/")) {
            throw new InvalidClcUrlException(url);
        }
        return new ClcServerFileUrl(url.substring(PREFIX.length()));
    }

    /** The absolute path of the file on the server. */
    public String getResource() {
        return resource;
    }

    @Override
    public String asString() {
        return PREFIX + resource;
    }
}
