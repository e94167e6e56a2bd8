package com.zalvevio.client.thin.model.modules;

import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.client.thin.interpretation.GrantConfigurationInterpreter;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.permission.GrantedGroups;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.permission.ServerApiPermissionConfiguration;

import java.util.HashSet;

import org.junit.jupiter.api.Test;

class PrivilegedByAdminGrantIdTest {

	@Test
	void eachPrivilegedModuleHasItsOwnGrantUnderTheMainModule() {
		assertEquals(ServerConfigurationModule.MAIN_SYSTEM, PrivilegedByAdminGrantId.getModule());
		assertEquals("admin-privileged-module-AUDIT_LOG", PrivilegedByAdminGrantId.getModuleGrantedGroupsId(PrivilegedModuleName.AUDIT_LOG));
		assertEquals("Manage Workflows", PrivilegedModuleName.WORKFLOWS.moduleName);

		HashSet<String> ids = new HashSet<String>();
		for (PrivilegedModuleName m : PrivilegedModuleName.values()) {
			ids.add(PrivilegedByAdminGrantId.getModuleGrantedGroupsId(m));
		}
		assertEquals(PrivilegedModuleName.values().length, ids.size());

		ServerApiPermissionConfiguration conf = new ServerApiPermissionConfiguration();
		GrantedGroups queue = new GrantedGroups();
		conf.getPermissionsMap().put(GrantConfigurationInterpreter.createFrom(PrivilegedByAdminGrantId.getModule(),
				PrivilegedByAdminGrantId.getModuleGrantedGroupsId(PrivilegedModuleName.QUEUE)), queue);
		assertSame(queue, GrantConfigurationInterpreter.getGrantedGroupsFor(conf, PrivilegedByAdminGrantId.getModule(),
				PrivilegedByAdminGrantId.getModuleGrantedGroupsId(PrivilegedModuleName.QUEUE)));
		assertNull(GrantConfigurationInterpreter.getGrantedGroupsFor(conf, PrivilegedByAdminGrantId.getModule(),
				PrivilegedByAdminGrantId.getModuleGrantedGroupsId(PrivilegedModuleName.AUDIT_LOG)));
	}
}
