/*
 * Describes a server execution environment backed by a cloud preset, with an optional artifacts
 * location. Equality and hashing extend the superclass versions with these two fields.
 */
package com.zalvevio.client.thin.model.executionenvironment;

import com.zalvevio.client.thin.model.admin.configuration.subsystem.cloud.CloudPreset;

import java.util.Objects;

public class ServerCloudExecutionEnvironment extends ServerExecutionEnvironment {

	private static final long serialVersionUID = -682054876009461825L;
	public ServerCloudExecutionEnvironment() {}
	
	/**
	 * Hands the preset's name to the superclass constructor. A null preset throws a
	 * NullPointerException.
	 */
	public ServerCloudExecutionEnvironment(CloudPreset cloudPreset) {
		super(cloudPreset.getPresetName());		
		this.cloudPreset = cloudPreset;				
	}
	
	private CloudPreset cloudPreset;
	private String artifactsLocation;
	
	public CloudPreset getCloudPreset() {
		return cloudPreset;
	}

	public void setCloudPreset(CloudPreset cloudPreset) {
		this.cloudPreset = cloudPreset;
	}

	public String getArtifactsLocation() {
		return artifactsLocation;
	}

	public void setArtifactsLocation(String artifactsLocation) {
		this.artifactsLocation = artifactsLocation;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the superclass hash, so fields checked by super.equals also count here,
		// keeping hashCode consistent with equals.
		int result = super.hashCode();
		result = prime * result + Objects.hash(artifactsLocation, cloudPreset);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The superclass comparison runs first; only when it passes are the cloud-specific fields
		// compared.
		if (!super.equals(obj))
			return false;
		// Uses an exact class match, so an instance of a subclass never equals an instance of this
		// class.
		if (getClass() != obj.getClass())
			return false;
		ServerCloudExecutionEnvironment other = (ServerCloudExecutionEnvironment) obj;
		return Objects.equals(artifactsLocation, other.artifactsLocation) && Objects.equals(cloudPreset, other.cloudPreset);
	}

	@Override
	public String toString() {
		return "ServerCloudExecutionEnvironment [cloudPreset=" + cloudPreset + "artifactsLocation=" + artifactsLocation
				+ ", toString()=" + super.toString() + "]";
	}
	
}
