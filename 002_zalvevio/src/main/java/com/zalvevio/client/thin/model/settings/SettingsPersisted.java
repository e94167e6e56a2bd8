/*
 * Wraps a list of SettingPersisted entries, the type that SettingsApi.settingsList returns. The
 * no-argument constructor starts it with an empty ArrayList, and equals and hashCode compare only
 * that list.
 */
package com.zalvevio.client.thin.model.settings;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

public class SettingsPersisted  implements CommonBeanSerialization{
	private static final long serialVersionUID = -3370667727855509944L;
	
	/**
	 * This field is package-private rather than private, so classes in this package can read or
	 * replace the list without going through the accessors.
	 */
	List<SettingPersisted>settingsPersisted;
	
	public SettingsPersisted(List<SettingPersisted> settingsPersisted) {
		super();
		this.settingsPersisted = settingsPersisted;
	}
	public SettingsPersisted() {
		this(new ArrayList<SettingPersisted>());
	}
	
	public List<SettingPersisted> getSettingsPersisted() {
		return settingsPersisted;
	}
	public void setSettingsPersisted(List<SettingPersisted> settingsPersisted) {
		this.settingsPersisted = settingsPersisted;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null list hashes to 31*1+0 = 31 and an empty one to 31*1+1 = 32, so the two states
		// produce different hashes.
		result = prime
				* result
				+ ((settingsPersisted == null) ? 0 : settingsPersisted
						.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SettingsPersisted other = (SettingsPersisted) obj;
		if (settingsPersisted == null) {
			if (other.settingsPersisted != null)
				return false;
		} else if (!settingsPersisted.equals(other.settingsPersisted))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "SettingsPersisted [settingsPersisted=" + settingsPersisted
				+ "]";
	}
	
	
}
