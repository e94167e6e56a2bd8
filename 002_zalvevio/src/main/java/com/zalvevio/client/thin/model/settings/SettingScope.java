package com.zalvevio.client.thin.model.settings;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Scope under which a setting is stored, as held by SettingPersisted.
 */
public enum SettingScope implements CommonBeanSerialization {
	//non-overridable, global setting.
	GLOBAL,
	
	//default values of a setting, can be overridden on user level
	GLOBAL_OVERRIDABLE,
	
	//user level setting.
	LOCAL;
}
