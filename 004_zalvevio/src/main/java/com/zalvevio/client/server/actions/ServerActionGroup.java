/*
 * Plugin that declares an area-type action group named "server actions", nested under the static
 * file group with preferred menu location 45. The shown code adds no actions to it and only
 * describes where the group sits.
 */
package com.zalvevio.client.server.actions;

import com.zalvevio.api.free.actions.framework.ActionGroup;
import com.zalvevio.api.free.actions.framework.ActionGroupPlugin;
import com.zalvevio.api.free.actions.framework.StaticActionGroupDefinitions;

public class ServerActionGroup extends ActionGroupPlugin {

	public static final String PLUGIN_GROUP = "free";
	public static final String CLASSKEY = "server_actions";
	
	public String getName() {
		return "server actions";
	}
	
	public ActionGroup getParent() {
		return StaticActionGroupDefinitions.FILE_GROUP;
	}
	
	public ActionGroup.GroupType getType() {
		return ActionGroup.AREATYPE;
	}
	
	public double getVersion() {
		return 1.0;
	}

	public String getClassKey() {
		return CLASSKEY;
	}

	@Override
	public int getPreferredMenuLocation() {
		return 45;
	}

}
