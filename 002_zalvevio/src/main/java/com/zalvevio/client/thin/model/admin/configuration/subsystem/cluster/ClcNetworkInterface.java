package com.zalvevio.client.thin.model.admin.configuration.subsystem.cluster;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * A network interface of the server machine, as offered for choosing the address job nodes reach the master on.
 */
public class ClcNetworkInterface implements CommonBeanSerialization {

	private static final long serialVersionUID = 2159596519575084895L;

	public ClcNetworkInterface() {
	}

}
