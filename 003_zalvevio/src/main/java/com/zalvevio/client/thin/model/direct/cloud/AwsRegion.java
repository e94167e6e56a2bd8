package com.zalvevio.client.thin.model.direct.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * An Amazon Web Services region: its id (e.g. eu-west-1) and the name to show.
 */
public class AwsRegion implements CommonBeanSerialization {

	private static final long serialVersionUID = 3199480524152468287L;

	public AwsRegion() {
	}

}
