/*
 * Stateless serializable filter: all instances of exactly this class equal each other, with the
 * constant hash 1 to match.
 */
package com.zalvevio.client.thin.model.command.algo.parameter.type;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Filter on the files a file parameter accepts.
 */
public class FileFilter implements CommonBeanSerialization {

	private static final long serialVersionUID = 7411092372460337529L;

	@Override
	public int hashCode() {
		return 1;
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && getClass() == obj.getClass();
	}
}
