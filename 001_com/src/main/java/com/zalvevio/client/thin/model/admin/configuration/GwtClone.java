/*
 * Single-method contract returning a ServerConfiguration; ServerConfiguration itself implements
 * it.
 */
package com.zalvevio.client.thin.model.admin.configuration;

public interface GwtClone {
	public ServerConfiguration createClone();

}
