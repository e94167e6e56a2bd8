package com.zalvevio.client.thin.model;

/**
 * Identifies the state of a cached list that the server hands out (e.g. scheduled commands, plugin settings).
 */
public class ApiCacheId implements CommonBeanSerialization {

	private static final long serialVersionUID = -1487339614339716540L;

	public ApiCacheId() {
	}

	@Override
	public int hashCode() {
		return 1;
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && getClass() == obj.getClass();
	}
}
