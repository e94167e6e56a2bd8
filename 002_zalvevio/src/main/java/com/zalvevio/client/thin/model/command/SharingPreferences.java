/*
 * Records the names of granted groups as a set of strings, in a bean that ServerCommandParameters
 * creates by default. The constructor starts with an empty HashSet. The getter hands out the live
 * set, so additions through it change this object's equality and hash code.
 */
package com.zalvevio.client.thin.model.command;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.HashSet;
import java.util.Set;

public class SharingPreferences implements CommonBeanSerialization {

	private static final long serialVersionUID = 8663618212008390446L;
	/**
	 * A HashSet by default, so duplicate names collapse and no iteration order is kept; the setter
	 * may replace it with any Set or null.
	 */
	private Set<String> nameOfGrantedGroups;
	
	
	public SharingPreferences() {
		this.nameOfGrantedGroups = new HashSet<String>();
	}


	public Set<String> getNameOfGrantedGroups() {
		return nameOfGrantedGroups;
	}


	/**
	 * Stores the given set by reference; equals and hashCode accept null, with a null set hashing
	 * as 31.
	 */
	public void setNameOfGrantedGroups(Set<String> nameOfGrantedGroups) {
		this.nameOfGrantedGroups = nameOfGrantedGroups;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((nameOfGrantedGroups == null) ? 0 : nameOfGrantedGroups.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		SharingPreferences other = (SharingPreferences) obj;
		if (nameOfGrantedGroups == null) {
			if (other.nameOfGrantedGroups != null) return false;
		} else if (!nameOfGrantedGroups.equals(other.nameOfGrantedGroups)) return false;
		return true;
	}


	@Override
	public String toString() {
		return "SharingPreferences [nameOfGrantedGroups=" + nameOfGrantedGroups + "]";
	}

	
	
	

}
