// Stand-in for the workbench host: class keys of workbench action groups that plug-ins refer to.
package com.zalvevio.api.free.actions.publickeys;

public final class PublicActionGroupKeys {

    public static final String LEGACY_ACTIONGROUP_KEY = "legacy_actiongroup";

    private PublicActionGroupKeys() {
    }
}
