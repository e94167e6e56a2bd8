/*
 * Model bean for a named group of server users, holding the member names as a list. Name and list
 * together decide equality and hashing.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.authentication;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A group of server users.
 */
public class Group implements CommonBeanSerialization {

	private static final long serialVersionUID = 1885555396577380094L;

	private String name;
	private List<String> members;

	public Group() {
		// The default is an empty name and a new, mutable ArrayList, so members can be added right
		// away.
		this("", new ArrayList<String>());
	}

	public Group(String name, List<String> members) {
		this.name = name;
		// The given list is kept as it is, not copied. Changes made through that list later also
		// change this group and its hash.
		this.members = members;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getMembers() {
		return members;
	}

	public void setMembers(List<String> members) {
		this.members = members;
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, members);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Group other = (Group) obj;
		// List.equals compares order and duplicates, so members ["a","b"] and ["b","a"] make two
		// groups unequal.
		return Objects.equals(name, other.name)
				&& Objects.equals(members, other.members);
	}

	@Override
	public String toString() {
		return "Group [name=" + name + ", members=" + members + "]";
	}

}
