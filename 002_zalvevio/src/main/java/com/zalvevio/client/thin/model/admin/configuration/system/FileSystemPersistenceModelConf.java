/*
 * Holds a persistence model's id and its enabled flag as a serializable value with value-based
 * equality. A new instance starts with an empty id and enabled. The id has no setter, so it only
 * changes by copying, which the copy constructor does and createClone uses to return a separate
 * instance with the same two values. Through ModelConfigurationAttributes, callers can read the id
 * and toggle the flag without knowing this is the file system kind.
 */
package com.zalvevio.client.thin.model.admin.configuration.system;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * A file system location (a folder on the server) that the server uses as a persistence model (data location).
 */
public class FileSystemPersistenceModelConf implements CommonBeanSerialization, ModelConfigurationAttributes {

	private static final long serialVersionUID = 2278205451924516362L;

	private String persistenceModelId;
	private boolean enabled;

	public FileSystemPersistenceModelConf() {
		this.persistenceModelId = "";
		this.enabled = true;
	}

	/**
	 * Copies both fields; a null source throws NullPointerException on the first field access.
	 */
	public FileSystemPersistenceModelConf(FileSystemPersistenceModelConf cloneSource) {
		this.persistenceModelId = cloneSource.persistenceModelId;
		this.enabled = cloneSource.enabled;
	}

	public String getPersistenceModelId() {
		return persistenceModelId;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public FileSystemPersistenceModelConf createClone() {
		return new FileSystemPersistenceModelConf(this);
	}

	@Override
	public int hashCode() {
		return Objects.hash(persistenceModelId, enabled);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		FileSystemPersistenceModelConf other = (FileSystemPersistenceModelConf) obj;
		return Objects.equals(persistenceModelId, other.persistenceModelId)
				&& enabled == other.enabled;
	}

	@Override
	public String toString() {
		return "FileSystemPersistenceModelConf [persistenceModelId=" + persistenceModelId + ", enabled=" + enabled + "]";
	}

}
