// Stand-in for the workbench host: the page groups of the Preferences dialog.
package com.zalvevio.api.free.framework.preferences;

public final class PreferenceConstants {

    public static final PreferenceGroup ADVANCED = new PreferenceGroup("Advanced");

}
