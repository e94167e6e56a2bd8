/*
 * Pairs a Setting with the SettingScope it is stored under; SettingsApi returns this type from
 * write, read and remove. The no-argument constructor defaults to a new Setting and the GLOBAL
 * scope. equals and hashCode use both fields, and the scope is compared by identity, which is
 * enough for enum constants.
 */
package com.zalvevio.client.thin.model.settings;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class SettingPersisted implements CommonBeanSerialization {

	
	private static final long serialVersionUID = -3212207653530659812L;
	
	private Setting setting;
	private SettingScope settingScope;
	
	
	public SettingPersisted(Setting setting, SettingScope settingScope) {
		super();
		this.setting = setting;
		this.settingScope = settingScope;
	}
	public SettingPersisted() {
		// With GLOBAL as the default, a bean built without arguments reads as a non-overridable
		// setting until setSettingScope changes it.
		this(new Setting(),SettingScope.GLOBAL);
	}
	public Setting getSetting() {
		return setting;
	}
	public void setSetting(Setting setting) {
		this.setting = setting;
	}
	public SettingScope getSettingScope() {
		return settingScope;
	}
	public void setSettingScope(SettingScope settingScope) {
		this.settingScope = settingScope;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((setting == null) ? 0 : setting.hashCode());
		result = prime * result
				+ ((settingScope == null) ? 0 : settingScope.hashCode());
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
		SettingPersisted other = (SettingPersisted) obj;
		if (setting == null) {
			if (other.setting != null)
				return false;
		} else if (!setting.equals(other.setting))
			return false;
		// Enum constants are singletons, so != handles both null and differing scopes without a
		// separate null check.
		if (settingScope != other.settingScope)
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "SettingPersisted [setting=" + setting + ", settingScope="
				+ settingScope + "]";
	}
}
