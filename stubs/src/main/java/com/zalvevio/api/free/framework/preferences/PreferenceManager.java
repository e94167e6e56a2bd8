// Stand-in for the workbench host: the registered preference pages and their settings file.
package com.zalvevio.api.free.framework.preferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PreferenceManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(PreferenceManager.class);

    private final File file;
    private final Map<String, PreferencePlugin> plugins = new LinkedHashMap<>();
    private Map<String, Serializable> saved = new HashMap<>();

    /** Reads the settings saved in the file, if it exists. */
    @SuppressWarnings("unchecked")
    public PreferenceManager(File file) {
        this.file = file;
        if (file.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                saved = (Map<String, Serializable>) in.readObject();
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                LOGGER.warn("Could not read preferences " + file, e);
            }
        }
    }

    /** Registers the page and gives it its saved settings, if any. */
    public synchronized void addPlugin(PreferencePlugin plugin) {
        plugins.put(plugin.getClassKey(), plugin);
        Serializable s = saved.get(plugin.getClassKey());
        if (s != null) {
            plugin.setPreferences(s);
        }
    }

    /** The page with this class key, or null. */
    public synchronized PreferencePlugin getPluginById(String classKey) {
        return plugins.get(classKey);
    }

    public synchronized List<PreferencePlugin> getPlugins() {
        return new ArrayList<>(plugins.values());
    }

    /** Lets each page take over its view's settings and writes the settings of those that agree to the file. */
    public synchronized void savePreferences() {
        for (PreferencePlugin p : plugins.values()) {
            if (p.savePreferences()) {
                saved.put(p.getClassKey(), p.getPreferences());
            }
        }
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new HashMap<>(saved));
        } catch (IOException e) {
            LOGGER.warn("Could not write preferences " + file, e);
        }
    }
}
