/*
 * Lists the two operations an external-applications request can name.
 */
package com.zalvevio.client.thin.model.direct.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public enum EAOperation implements CommonBeanSerialization {
	EXPORT, IMPORT_READ_XML

}
