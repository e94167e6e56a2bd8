/*
 * Mutable holder of a preset name, compared and hashed by that name alone. createClone goes
 * through the copy constructor to produce an independent instance with the same name.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * A preset for running jobs in the cloud, chosen by its name as an execution environment.
 */
public class CloudPreset implements CommonBeanSerialization {

	private static final long serialVersionUID = 646400485238554160L;

	private String presetName;

	public CloudPreset() {
		// A preset made with no arguments has an empty name, not null.
		this("");
	}

	public CloudPreset(String presetName) {
		this.presetName = presetName;
	}

	public CloudPreset(CloudPreset cloneSource) {
		// Reads the source's field directly, so passing a null source throws NullPointerException.
		this.presetName = cloneSource.presetName;
	}

	public String getPresetName() {
		return presetName;
	}

	public void setPresetName(String presetName) {
		this.presetName = presetName;
	}

	public CloudPreset createClone() {
		return new CloudPreset(this);
	}

	@Override
	public int hashCode() {
		return Objects.hash(presetName);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		CloudPreset other = (CloudPreset) obj;
		// Objects.equals lets two presets with null names compare equal.
		return Objects.equals(presetName, other.presetName);
	}

	@Override
	public String toString() {
		return "CloudPreset [presetName=" + presetName + "]";
	}

}
