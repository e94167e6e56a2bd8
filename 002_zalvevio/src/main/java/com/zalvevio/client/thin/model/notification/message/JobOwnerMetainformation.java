package com.zalvevio.client.thin.model.notification.message;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Who a job belongs to, for the notification about it: user, host, job id and job title.
 */
public class JobOwnerMetainformation implements CommonBeanSerialization {

	private static final long serialVersionUID = 1192226487587029324L;

	/**
	 * Public no-argument constructor; the class declares no state beyond its serialVersionUID.
	 */
	public JobOwnerMetainformation() {
	}

}
