/*
 * Holds a string-keyed map of SerializedBeanXML values attached to a schedule, starting as an
 * empty HashMap. Equality and hashing follow the map's entries.
 */
package com.zalvevio.client.thin.model.schedule;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.serialization.SerializedBeanXML;

import java.util.HashMap;
import java.util.Map;

public class Metadata implements CommonBeanSerialization {
	private static final long serialVersionUID = 4524551713064532536L;
	/**
	 * The map is handed out and replaced by reference, so callers fill it through
	 * getMetadataMap(). Edits made after the object is used as a hash key change its hash.
	 */
	private Map<String, SerializedBeanXML> metadataMap = new HashMap<String, SerializedBeanXML>();

	public Map<String, SerializedBeanXML> getMetadataMap() {
		return metadataMap;
	}

	public void setMetadataMap(Map<String, SerializedBeanXML> metadataMap) {
		this.metadataMap = metadataMap;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((metadataMap == null) ? 0 : metadataMap.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Metadata other = (Metadata) obj;
		// Map equality compares entries regardless of insertion order and uses
		// SerializedBeanXML.equals for the values.
		if (metadataMap == null) {
			if (other.metadataMap != null)
				return false;
		} else if (!metadataMap.equals(other.metadataMap))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "Metadata [metadataMap=" + metadataMap + "]";
	}
}
