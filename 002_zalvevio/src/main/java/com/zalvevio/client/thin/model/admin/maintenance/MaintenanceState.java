/*
 * Enumerates five maintenance states: one off state and four on variants.
 */
package com.zalvevio.client.thin.model.admin.maintenance;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public enum MaintenanceState implements CommonBeanSerialization {
	MAINTENANCE_OFF,
	MAINTENANCE_ON,
	MAINTENANCE_ON_LOGOUT,
	MAINTENANCE_ON_SHUTDOWN,
	MAINTENANCE_ON_RESTART;
}
