package com.zalvevio.client.thin.model.log;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * <p>
 * Is the objects the log saves stored as String or objects
 * </p>
 *
 */
public enum SerializationPolicy implements IsSerializable {
	/**
	 * Only these two values are allowed; this enum sets no default.
	 */
	STRING, OBJECT;
}
