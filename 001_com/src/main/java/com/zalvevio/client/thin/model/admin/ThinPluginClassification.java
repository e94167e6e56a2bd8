/*
 * Two kinds a plugin can be classified as: CLC plugin or workflow plugin.
 */
package com.zalvevio.client.thin.model.admin;

public enum ThinPluginClassification {
	CLC_PLUGIN,
	WORKFLOW_PLUGIN;

}
