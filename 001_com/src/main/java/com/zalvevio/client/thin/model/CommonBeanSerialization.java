package com.zalvevio.client.thin.model;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.io.Serializable;

/**
 *
 * All beans from the com.zalvevio.client.thin.model package should be serializable and should implement this interface.
 *
 */

public interface CommonBeanSerialization extends IsSerializable, Serializable {
}
