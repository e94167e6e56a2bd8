// Stand-in for the workbench host: access to the workbench's local settings files.
package com.zalvevio.api.base.persistence;

import com.zalvevio.api.clc.location.LocationManagerFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

public final class PersistenceFactory {

    private static final LocalSettingsManager LOCAL_SETTINGS = new LocalSettingsManager();

    public static LocalSettingsManager getLocalSettingsManager() {
        return LOCAL_SETTINGS;
    }

    /** The settings files in the user settings folder. */
    public static final class LocalSettingsManager {

        private LocalSettingsManager() {
        }

        /** The file of the named settings ("name.properties" in the user settings folder); it may not exist yet. */
        public File getSettingsFile(String name) {
            return new File(LocationManagerFactory.getInstance().getUserSettingsLocation(), name + ".properties");
        }

        /** The proxy settings (keys such as useproxy, usesocks), or null when none are saved. */
        public Properties getProxySettings() throws PersistenceException {
            File file = getSettingsFile("proxy");
            if (!file.exists()) {
                return null;
            }
            Properties properties = new Properties();
            try (InputStream in = Files.newInputStream(file.toPath())) {
                properties.load(in);
            } catch (IOException e) {
                throw new PersistenceException("Reading proxy settings " + file + " failed", e);
            }
            return properties;
        }
    }
}
