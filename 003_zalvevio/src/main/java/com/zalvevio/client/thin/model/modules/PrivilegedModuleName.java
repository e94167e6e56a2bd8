/*
 * Lists the privileged modules, each with a display name and a grant ID that
 * PrivilegedByAdminGrantId turns into a group ID.
 */
package com.zalvevio.client.thin.model.modules;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public enum PrivilegedModuleName implements CommonBeanSerialization {
	
	 QUEUE("Queue", "QUEUE"),
	 WORKFLOWS("Manage Workflows", "WORKFLOWS"),
	 EXTERNAL_APPLICATIONS("External applications", "EXTERNAL_APPLICATIONS"),
	 AUDIT_LOG("Audit log", "AUDIT_LOG")
	 ;
	 	
	 /**
	  * The label shown to users, which may contain spaces.
	  */
	 public final String moduleName;
	 /**
	  * Package-private, so only code in this package reads it. In all four constants it matches
	  * the constant's name.
	  */
	 final String moduleGrantID;
	 
	PrivilegedModuleName(String moduleName, String moduleGrantID) {
			this.moduleName = moduleName;
			this.moduleGrantID = moduleGrantID;
		}
}
