// Stand-in for the workbench host: the action groups that the workbench itself defines.
package com.zalvevio.api.free.actions.framework;

public final class StaticActionGroupDefinitions {

    public static final ActionGroup FILE_GROUP =
            new Top("File", "file_group", 10);
    public static final ActionGroup TOOLBOX_TOP_GROUP =
            new Top("Toolbox", "toolbox_top_group", 40);
    public static final ActionGroup CONNECTIONS_TOP_GROUP =
            new Top("Connections", "connections_top_group", 50);
    /** Actions on a selected file location (folder) of the navigator. */
    public static final ActionGroup FILE_LOCATION_ACTIONS_GROUP =
            new ActionGroup(null, "File Location", "file_location_actions_group", ActionGroup.SUBMENUTYPE, FILE_GROUP) {
                @Override
                public int getPreferredMenuLocation() {
                    return 40;
                }
            };

    static {
        FILE_GROUP.addActionGroup(FILE_LOCATION_ACTIONS_GROUP);
    }

    /** The top-level menus of the menu bar, ordered from left to right. */
    public static ActionGroup[] getTopGroups() {
        return new ActionGroup[] {FILE_GROUP, TOOLBOX_TOP_GROUP, CONNECTIONS_TOP_GROUP};
    }

    private static final class Top extends ActionGroup {
        private final int location;

        Top(String name, String key, int location) {
            super(null, name, key, ActionGroup.MENUTYPE, null);
            this.location = location;
        }

        @Override
        public int getPreferredMenuLocation() {
            return location;
        }
    }
}
