// Stand-in for the workbench host: a serializable tree of named settings (user settings, editor states).
package com.zalvevio.api.base.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State implements Serializable {

    private static final long serialVersionUID = 1L;

    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    /** The value under the key if it is of the given type, else null. */
    public <T> T get(String key, Class<T> type) {
        return get(key, type, null);
    }

    /** The value under the key if it is of the given type, else the default. */
    public <T> T get(String key, Class<T> type, T defaultValue) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public void putChild(String key, State child) {
        values.put(key, child);
    }

    /** The child state under the key; an empty state when there is none (as getChildren gives an empty list). */
    public State getChild(String key) {
        State child = get(key, State.class);
        return child == null ? new State() : child;
    }

    public void putChildren(String key, List<State> children) {
        values.put(key, new ArrayList<>(children));
    }

    /** The child states under the key; empty when there are none. */
    public List<State> getChildren(String key) {
        List<State> result = new ArrayList<>();
        Object value = values.get(key);
        if (value instanceof List) {
            for (Object o : (List<?>) value) {
                if (o instanceof State) {
                    result.add((State) o);
                }
            }
        }
        return result;
    }

    /** The state in a form to store with the user settings. */
    public Serializable asSerializable() {
        State copy = new State();
        copy.values.putAll(values);
        return copy;
    }

    /** A state back from its stored form (a State, or a map of its values). */
    public static State fromSerializable(Serializable stored) {
        if (stored instanceof State) {
            return (State) stored;
        }
        if (stored instanceof Map) {
            State state = new State();
            ((Map<?, ?>) stored).forEach((k, v) -> state.values.put(String.valueOf(k), v));
            return state;
        }
        throw new IllegalArgumentException("Not a stored state: " + stored);
    }
}
