/*
 * Keeps a map from String keys to SerializedBeanXML values as a ServerConfiguration tagged
 * SUBSYSTEM_DIRECT_COMMAND, compared and hashed by the map's contents. Cloning goes through the
 * private constructor, which copies the map.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.directcommand;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.GwtClone;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;
import com.zalvevio.client.thin.model.serialization.SerializedBeanXML;

import java.util.HashMap;
import java.util.Map;

public class DirectCommandConfiguration extends ServerConfiguration implements CommonBeanSerialization,GwtClone {

	private static final long serialVersionUID = -8401076849980201243L;
	private Map<String, SerializedBeanXML> directCommandsPersistedBeanFieldsMap;

	/**
	 * Starts with an empty map, so the getter returns a map and not null until a setter passes
	 * null.
	 */
	public DirectCommandConfiguration() {
		directCommandsPersistedBeanFieldsMap = new HashMap<>();
	}

	/**
	 * Copies the entries into a new HashMap, so puts and removes on the clone do not reach the
	 * source map; the SerializedBeanXML values themselves are shared.
	 */
	private DirectCommandConfiguration(Map<String, SerializedBeanXML> directCommandsPersistedBeanFieldsMap) {
		this.directCommandsPersistedBeanFieldsMap = new HashMap<>(directCommandsPersistedBeanFieldsMap);
	}

	@Override
	public ServerConfiguration createClone() {
		return new DirectCommandConfiguration(directCommandsPersistedBeanFieldsMap);
	}

	@Override
	public ServerConfigurationModule getModuleType() {
		return ServerConfigurationModule.SUBSYSTEM_DIRECT_COMMAND;
	}

	public Map<String, SerializedBeanXML> getDirectCommandsPersistedBeanFieldsMap() {
		return directCommandsPersistedBeanFieldsMap;
	}

	/**
	 * Stores the caller's map without copying, so later changes the caller makes to it show up
	 * here.
	 */
	public void setDirectCommandsPersistedBeanFieldsMap(Map<String, SerializedBeanXML> directCommandsPersistedBeanFieldsMap) {
		this.directCommandsPersistedBeanFieldsMap = directCommandsPersistedBeanFieldsMap;
	}

	@Override
	public int hashCode() {
		// Gives 31 plus the map's hash: an empty HashMap hashes to 0, so a new configuration
		// yields 31, and a null map also yields 31.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((directCommandsPersistedBeanFieldsMap == null) ? 0 : directCommandsPersistedBeanFieldsMap.hashCode());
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
		DirectCommandConfiguration other = (DirectCommandConfiguration) obj;
		if (directCommandsPersistedBeanFieldsMap == null) {
			if (other.directCommandsPersistedBeanFieldsMap != null)
				return false;
		} else if (!directCommandsPersistedBeanFieldsMap.equals(other.directCommandsPersistedBeanFieldsMap))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "DirectCommandConfiguration [directCommandsPersistedBeanFieldsMap="
				+ directCommandsPersistedBeanFieldsMap + "]";
	}

}
