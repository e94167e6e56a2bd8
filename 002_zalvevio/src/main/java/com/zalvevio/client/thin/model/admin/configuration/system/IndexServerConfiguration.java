/*
 * Carries no state, so equality rests on the runtime class alone: every instance of exactly this
 * class equals every other, and the constant hash 1 keeps hashCode consistent with that.
 */
package com.zalvevio.client.thin.model.admin.configuration.system;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Where the server keeps its search index.
 */
public class IndexServerConfiguration implements CommonBeanSerialization {

	private static final long serialVersionUID = 6796634085295079053L;

	public IndexServerConfiguration() {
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
