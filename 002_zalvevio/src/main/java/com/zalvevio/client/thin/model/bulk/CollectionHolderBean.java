package com.zalvevio.client.thin.model.bulk;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Holds a collection returned by a server API method called in a bulk invocation.
 */
public class CollectionHolderBean implements CommonBeanSerialization {

	private static final long serialVersionUID = 5863660061384560411L;

	public CollectionHolderBean() {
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
