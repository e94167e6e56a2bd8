package com.zalvevio.client.thin.model.admin.configuration.subsystem.permission;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * An internal enum to distinguish PermissionMap entries coming from command
 * configurator (command launch permissions etc..) or permissions configurator
 * ( license only etc.. ).
 */
public enum KeyType implements CommonBeanSerialization {
	/**
	 * Only tells where an entry came from; the constants carry no data.
	 */
	PERMISSION_COMMAND, PERMISION_CONFIGURATION;
}
