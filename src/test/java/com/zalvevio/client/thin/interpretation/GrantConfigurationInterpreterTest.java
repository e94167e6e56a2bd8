/*
 * Checks how GrantConfigurationInterpreter builds GrantedGroupsKey values for commands and for
 * configuration modules. It also checks how GrantedGroups are found in a
 * ServerApiPermissionConfiguration's permissions map, and how group names are folded along chains
 * of child permissions. Each test fills a fresh configuration by putting keys from createFrom into
 * the map, then reads back through getGrantedGroupsFor or getGrantedGroupNamesIntersectionFor. A
 * lookup therefore succeeds only when the key built at lookup time equals the stored key. The
 * helpers build minimal command references and grant entries.
 */
package com.zalvevio.client.thin.interpretation;

import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.permission.GrantedGroups;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.permission.GrantedGroupsKey;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.permission.KeyType;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.permission.ServerApiPermissionConfiguration;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.qualification.ServerCommandIdentifier;

import java.util.Set;

import org.junit.jupiter.api.Test;

class GrantConfigurationInterpreterTest {

	/**
	 * Sets only id and name; every other field keeps whatever the constructor gives it.
	 */
	private static ServerCommandReference command(String id, String name) {
		ServerCommandReference ref = new ServerCommandReference();
		ref.setId(id);
		ref.setName(name);
		return ref;
	}

	/**
	 * Set.of throws on null or repeated names, so each call must list distinct group names;
	 * passing none adds nothing.
	 */
	private static GrantedGroups grants(boolean enabled, GrantedGroupsKey child, String... groups) {
		GrantedGroups g = new GrantedGroups();
		g.setPermissionsEnabled(enabled);
		g.setChildPermission(child);
		g.getNameOfGrantedGroups().addAll(Set.of(groups));
		return g;
	}

	@Test
	void grantsOfACommandAndOfAModuleAreFoundByTheirKeys() {
		ServerApiPermissionConfiguration conf = new ServerApiPermissionConfiguration();
		GrantedGroups blast = grants(true, null, "biologists");
		GrantedGroups users = grants(true, null, "admins");
		ServerCommandReference ref = command("blastn-1", "BLAST");
		// The key is stored under an identifier built from ref, while the lookup below builds its
		// own key from the same reference, so the match depends on key equality, not on object
		// identity.
		conf.getPermissionsMap().put(GrantConfigurationInterpreter.createFrom(new ServerCommandIdentifier(ref)), blast);
		conf.getPermissionsMap().put(GrantConfigurationInterpreter.createFrom(ServerConfigurationModule.SUBSYSTEM_USERS, "edit"), users);

		assertSame(blast, GrantConfigurationInterpreter.getGrantedGroupsFor(conf, ref));
		assertSame(users, GrantConfigurationInterpreter.getGrantedGroupsFor(conf, ServerConfigurationModule.SUBSYSTEM_USERS, "edit"));
		// Same module, other subtype: "view" was never stored, only "edit", so the lookup yields
		// null.
		assertNull(GrantConfigurationInterpreter.getGrantedGroupsFor(conf, ServerConfigurationModule.SUBSYSTEM_USERS, "view"));
		// Same name "BLAST" but id "blastp-1" instead of "blastn-1" misses, so the id is part of
		// the command key.
		assertNull(GrantConfigurationInterpreter.getGrantedGroupsFor(conf, command("blastp-1", "BLAST")));
	}

	@Test
	void keysNameCommandOrModuleAndMatchRegardlessOfTheirDescription() {
		// A module key takes the enum constant's name as key text, PERMISION_CONFIGURATION as type
		// and the module's description.
		GrantedGroupsKey module = GrantConfigurationInterpreter.createFrom(ServerConfigurationModule.SUBSYSTEM_GRID, "x");
		assertEquals("SUBSYSTEM_GRID", module.getKey());
		assertEquals(KeyType.PERMISION_CONFIGURATION, module.getKeyType());
		assertEquals(ServerConfigurationModule.SUBSYSTEM_GRID.getConfigurationTypeDescription(), module.getDescription());

		ServerApiPermissionConfiguration conf = new ServerApiPermissionConfiguration();
		GrantedGroups g = grants(true, null, "a");
		conf.getPermissionsMap().put(GrantConfigurationInterpreter.createFrom(new ServerCommandIdentifier(command("c1", "Old name"))), g);
		// Stored with name "Old name" and found with "New name": with the same id "c1", the name
		// does not affect the match.
		assertSame(g, GrantConfigurationInterpreter.getGrantedGroupsFor(conf, command("c1", "New name")));

		// a command key and a module key with the same text are different keys
		GrantedGroupsKey commandNamedLikeModule = GrantConfigurationInterpreter.createFrom(new ServerCommandIdentifier(command("SUBSYSTEM_GRID", "")));
		// Gives the command key the same key text and subtype as the module key, so only the key
		// type tells them apart.
		commandNamedLikeModule.setSubType("x");
		assertNotEquals(module, commandNamedLikeModule);
		// The copy constructor yields a key equal to its source.
		assertEquals(module, new GrantedGroupsKey(module));
	}

	@Test
	void grantedGroupNamesAreIntersectedAlongTheChildPermissions() {
		ServerApiPermissionConfiguration conf = new ServerApiPermissionConfiguration();
		GrantedGroupsKey childKey = GrantConfigurationInterpreter.createFrom(new ServerCommandIdentifier(command("child", "")));
		GrantedGroupsKey grandChildKey = GrantConfigurationInterpreter.createFrom(new ServerCommandIdentifier(command("grandchild", "")));
		// Builds the chain outer grant, then childKey with {a,b,c}, then grandChildKey with
		// {b,c,d}, which ends the chain with a null child.
		conf.getPermissionsMap().put(childKey, grants(true, grandChildKey, "a", "b", "c"));
		conf.getPermissionsMap().put(grandChildKey, grants(true, null, "b", "c", "d"));

		// Trace: {a,b,c,x} ∩ {a,b,c} = {a,b,c}, then ∩ {b,c,d} = {b,c}.
		assertEquals(Set.of("b", "c"), GrantConfigurationInterpreter.getGrantedGroupNamesIntersectionFor(conf, grants(true, childKey, "a", "b", "c", "x")));
		// a level whose permissions are off does not restrict
		assertEquals(Set.of("b", "c"), GrantConfigurationInterpreter.getGrantedGroupNamesIntersectionFor(conf, grants(false, childKey, "z")));
		// no restriction anywhere: null, not an empty set
		assertNull(GrantConfigurationInterpreter.getGrantedGroupNamesIntersectionFor(conf, grants(false, null)));
		// A null grant is treated like an unrestricted one and also yields null.
		assertNull(GrantConfigurationInterpreter.getGrantedGroupNamesIntersectionFor(conf, null));
		// enabled without groups grants nobody
		assertEquals(Set.of(), GrantConfigurationInterpreter.getGrantedGroupNamesIntersectionFor(conf, grants(true, childKey)));
	}
}
