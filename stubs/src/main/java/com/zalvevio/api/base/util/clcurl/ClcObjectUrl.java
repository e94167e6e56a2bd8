// Stand-in for the workbench host: the URL of a data object, "clc:/<location id>/<path>" (path with '/' between folders).
package com.zalvevio.api.base.util.clcurl;

import com.zalvevio.api.free.datatypes.ClcObject;

public class ClcObjectUrl extends ClcUrl<ClcObject> {

    private final String locationId;
    private final String path;

    public ClcObjectUrl(String locationId, String path) {
        this.locationId = locationId;
        this.path = path;
    }

    /** The id of the data location the object is in. */
    public String getLocationId() {
        return locationId;
    }

    /** The path of the object within its location, "" for the location itself. */
    public String getPath() {
        return path;
    }

    @Override
    public String asString() {
        return "clc:/" + locationId + (path.isEmpty() ? "" : "/" + path);
    }
}
