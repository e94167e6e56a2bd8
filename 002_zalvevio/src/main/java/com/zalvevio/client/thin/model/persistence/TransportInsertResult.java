package com.zalvevio.client.thin.model.persistence;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Result of starting an insert into a server persistence model.
 */
public class TransportInsertResult implements CommonBeanSerialization {

	private static final long serialVersionUID = -6014917398521346221L;

}
