/*
 * Has no fields, so all instances of exactly this class are equal to each other and share hash
 * code 1, which keeps hashing consistent with that equality.
 */
package com.zalvevio.client.thin.model.settings;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * A server setting.
 */
public class Setting implements CommonBeanSerialization {

	private static final long serialVersionUID = -5960227496311770231L;

	public Setting() {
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
