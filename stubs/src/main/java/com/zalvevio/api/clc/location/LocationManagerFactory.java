// Stand-in for the workbench host: where the workbench keeps files on this machine.
package com.zalvevio.api.clc.location;

import java.io.File;

public final class LocationManagerFactory {

    private static final LocationManagerFactory INSTANCE = new LocationManagerFactory();

    private LocationManagerFactory() {
    }

    public static LocationManagerFactory getInstance() {
        return INSTANCE;
    }

    /** The user settings folder: the setting clc.settings.dir, by default .zalvevio-workbench in the home folder; made when missing. */
    public File getUserSettingsLocation() {
        File folder = new File(System.getProperty("clc.settings.dir",
                new File(System.getProperty("user.home"), ".zalvevio-workbench").getPath()));
        folder.mkdirs();
        return folder;
    }
}
