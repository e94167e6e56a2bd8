package com.zalvevio.client.thin.model.direct.pluginmanager;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * A licensed feature: its name, the licence's expiry date (milliseconds since 1970) and the number of licences.
 */
public class LicenseFeature implements CommonBeanSerialization {

	private static final long serialVersionUID = 1294948419488606285L;

	public LicenseFeature() {
	}

}
