// Stand-in for the workbench host: keeps the states of the registered stateables in a settings file.
package com.zalvevio.api.free.framework.usersettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserSettingsManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(UserSettingsManager.class);

    private final File file;
    private final Map<String, UserSettingsStateable> stateables = new LinkedHashMap<>();
    private Map<String, Serializable> saved = new HashMap<>();

    /** Reads the states saved in the file, if it exists. */
    @SuppressWarnings("unchecked")
    public UserSettingsManager(File file) {
        this.file = file;
        if (file.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                saved = (Map<String, Serializable>) in.readObject();
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                LOGGER.warn("Could not read user settings " + file, e);
            }
        }
    }

    /** Registers the stateable under the key and gives it the state saved under that key, if any. */
    public synchronized void register(String key, UserSettingsStateable stateable) {
        stateables.put(key, stateable);
        if (saved.containsKey(key)) {
            stateable.setUserState(saved.get(key));
        }
    }

    /** Writes the states of the registered stateables to the file. */
    public synchronized void writeSettings() {
        for (Map.Entry<String, UserSettingsStateable> e : stateables.entrySet()) {
            saved.put(e.getKey(), e.getValue().getUserState());
        }
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new HashMap<>(saved));
        } catch (IOException e) {
            LOGGER.warn("Could not write user settings " + file, e);
        }
    }
}
