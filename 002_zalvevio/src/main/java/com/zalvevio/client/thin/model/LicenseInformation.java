package com.zalvevio.client.thin.model;

/**
 * What the server knows about its licence.
 */
public class LicenseInformation implements CommonBeanSerialization {

	private static final long serialVersionUID = -1706361227815021093L;

	public LicenseInformation() {
	}
}
