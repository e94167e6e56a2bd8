package com.zalvevio.client.thin.model.query;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * The objects a query on the server's data found, and how many there are in all.
 */
public class ModelQueryResults implements CommonBeanSerialization {

	private static final long serialVersionUID = 7880264740501338009L;

	public ModelQueryResults() {
	}

}
