package com.zalvevio.client.thin.model.persistence;

import java.util.Map;

/**
 * Carries the serialized elements of a neighborhood as a single map.
 */
public class TransportNeighborhoodMap {
	
	private Map<Integer,TransportObjectByteArray> map;

	/**
	 * The map stays null until it is set, so callers of getMap must handle null.
	 */
	public TransportNeighborhoodMap(){
		
	}
	
	public TransportNeighborhoodMap(Map<Integer, TransportObjectByteArray> map) {
		super();
		this.map = map;
	}

	public Map<Integer, TransportObjectByteArray> getMap() {
		return map;
	}

	public void setMap(Map<Integer, TransportObjectByteArray> map) {
		this.map = map;
	}
	
	

}
