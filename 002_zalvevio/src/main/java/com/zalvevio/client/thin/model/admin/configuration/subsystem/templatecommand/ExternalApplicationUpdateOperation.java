/*
 * Two-valued enum choosing between an update and a delete operation on an external application.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.templatecommand;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public enum ExternalApplicationUpdateOperation implements CommonBeanSerialization {
	UPDATE, 
	DELETE;
}
