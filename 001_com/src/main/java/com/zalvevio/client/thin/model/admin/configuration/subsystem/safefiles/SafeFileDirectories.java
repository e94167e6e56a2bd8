/*
 * Holds the list of configured safe file directories and reports itself as the
 * SUBSYSTEM_SAFE_FILES module. createClone copies each SafeFileDirectory and wraps the copies in a
 * new instance through the private constructor. As a result, the clone has its own list and its
 * own directory objects.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.GwtClone;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

import java.util.ArrayList;
import java.util.List;

public class SafeFileDirectories extends ServerConfiguration implements CommonBeanSerialization, GwtClone {

	private static final long serialVersionUID = -7067469438147930502L;

	private List<SafeFileDirectory> safeFileDirectories;

	public SafeFileDirectories() {
		this.safeFileDirectories = new ArrayList<SafeFileDirectory>();
	}

	/**
	 * Copies the given list into a fresh ArrayList so the instance owns its list; only createClone
	 * calls this constructor.
	 */
	private SafeFileDirectories(List<SafeFileDirectory> safeDirectoriesPaths) {
		this.safeFileDirectories = new ArrayList<SafeFileDirectory>(safeDirectoriesPaths);
	}

	@Override
	public ServerConfiguration createClone() {
		// The loop dereferences the field, so a list set to null through the setter makes this
		// throw NullPointerException.
		List<SafeFileDirectory> clones = new ArrayList<SafeFileDirectory>();
		for (SafeFileDirectory safeFileDirectory : this.safeFileDirectories) {
			SafeFileDirectory clone = new SafeFileDirectory(safeFileDirectory);
			clones.add(clone);
		}
		return new SafeFileDirectories(clones);
	}

	public List<SafeFileDirectory> getSafeFileDirectories() {
		return safeFileDirectories;
	}

	public void setSafeFileDirectories(List<SafeFileDirectory> safeFileDirectories) {
		this.safeFileDirectories = safeFileDirectories;
	}

	@Override
	public ServerConfigurationModule getModuleType() {
		return ServerConfigurationModule.SUBSYSTEM_SAFE_FILES;
	}

	@Override
	public boolean equals(Object obj) {
		// Uses instanceof, so an instance of a subclass can be equal. The lists compare element by
		// element in order, so the same directories in a different order are not equal.
		if (obj instanceof SafeFileDirectories)
			return this.safeFileDirectories.equals(((SafeFileDirectories) obj).getSafeFileDirectories());
		return false;

	}

	@Override
	public String toString() {
		// Appends the list to the superclass's text instead of building a text of its own.
		return super.toString() + ", safeDirectoriesPaths=" + this.safeFileDirectories.toString();
	}

}
