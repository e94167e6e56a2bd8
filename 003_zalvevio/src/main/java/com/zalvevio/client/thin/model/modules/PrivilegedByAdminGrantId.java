/*
 * Builds the group IDs used to grant privileged modules, and names the configuration module those
 * IDs belong to.
 */
package com.zalvevio.client.thin.model.modules;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

public class PrivilegedByAdminGrantId implements CommonBeanSerialization {

	private static final long serialVersionUID = -2277414114798726309L;

	private static final String PRIVILEGED_GROUP_ID_PREFIX = "admin-privileged-module-";
	
	/**
	 * Returns MAIN_SYSTEM every time, whatever the module.
	 */
	public static ServerConfigurationModule getModule() {
		return ServerConfigurationModule.MAIN_SYSTEM;
	}
	
	/**
	 * For example, AUDIT_LOG gives "admin-privileged-module-AUDIT_LOG". A null argument throws a
	 * NullPointerException.
	 */
	public static String getModuleGrantedGroupsId(PrivilegedModuleName priviledgedModuleName) {
		return PRIVILEGED_GROUP_ID_PREFIX + priviledgedModuleName.moduleGrantID;
	}

}
