package com.zalvevio.client.thin.model.admin.configuration.subsystem.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.GwtClone;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The presets for running jobs in the cloud.
 */
public class CloudConfiguration extends ServerConfiguration implements CommonBeanSerialization, GwtClone {

	private static final long serialVersionUID = 7803505505110077195L;

	private List<CloudPreset> cloudPresets;

	public CloudConfiguration() {
		this.cloudPresets = new ArrayList<CloudPreset>();
	}

	@Override
	public ServerConfigurationModule getModuleType() {
		return ServerConfigurationModule.SUBSYSTEM_CLOUD;
	}

	@Override
	public ServerConfiguration createClone() {
		CloudConfiguration clone = new CloudConfiguration();
		for (CloudPreset preset : cloudPresets) {
			clone.cloudPresets.add(preset.createClone());
		}
		return clone;
	}

	@Override
	public int hashCode() {
		return Objects.hash(cloudPresets);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		CloudConfiguration other = (CloudConfiguration) obj;
		return Objects.equals(cloudPresets, other.cloudPresets);
	}

	@Override
	public String toString() {
		return "CloudConfiguration [cloudPresets=" + cloudPresets + "]";
	}

}
