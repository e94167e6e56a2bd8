/*
 * Serializable holder for a map from integer keys to byte payloads; the map reference is stored
 * and returned as given, so callers share the same instance.
 */
package com.zalvevio.client.thin.model.persistence;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Map;

public class TransportNeighborhoodMap implements CommonBeanSerialization {

    private static final long serialVersionUID = -7919292555755328625L;

    private Map<Integer, TransportObjectByteArray> map;

    /**
     * The map stays null after this constructor until setMap is called.
     */
    public TransportNeighborhoodMap() {
    }

    public TransportNeighborhoodMap(Map<Integer, TransportObjectByteArray> map) {
        this.map = map;
    }

    public Map<Integer, TransportObjectByteArray> getMap() {
        return map;
    }

    public void setMap(Map<Integer, TransportObjectByteArray> map) {
        this.map = map;
    }

}
