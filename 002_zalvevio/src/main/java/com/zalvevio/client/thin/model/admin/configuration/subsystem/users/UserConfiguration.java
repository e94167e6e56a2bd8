package com.zalvevio.client.thin.model.admin.configuration.subsystem.users;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.GwtClone;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.authentication.Group;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The users the server knows (by user name, with their meta information) and the groups they form.
 */
public class UserConfiguration extends ServerConfiguration implements CommonBeanSerialization, GwtClone {

	private static final long serialVersionUID = 8011938656679992225L;

	private Map<String, UserMetainformation> users;
	private List<Group> groups;

	public UserConfiguration() {
		this.users = new LinkedHashMap<String, UserMetainformation>();
		this.groups = new ArrayList<Group>();
	}

	@Override
	public ServerConfigurationModule getModuleType() {
		return ServerConfigurationModule.SUBSYSTEM_USERS;
	}

	@Override
	public ServerConfiguration createClone() {
		UserConfiguration clone = new UserConfiguration();
		for (Map.Entry<String, UserMetainformation> user : users.entrySet()) {
			clone.users.put(user.getKey(), new UserMetainformation(user.getValue()));
		}
		for (Group group : groups) {
			clone.groups.add(new Group(group.getName(), new ArrayList<String>(group.getMembers())));
		}
		return clone;
	}

	@Override
	public int hashCode() {
		return Objects.hash(users, groups);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		UserConfiguration other = (UserConfiguration) obj;
		return Objects.equals(users, other.users)
				&& Objects.equals(groups, other.groups);
	}

	@Override
	public String toString() {
		return "UserConfiguration [users=" + users + ", groups=" + groups + "]";
	}

}
