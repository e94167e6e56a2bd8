// Stand-in for the workbench host: a page of the Preferences dialog; its settings are kept between sessions.
package com.zalvevio.api.free.framework.preferences;

import java.io.Serializable;

import javax.swing.JComponent;

public abstract class PreferencePlugin implements Serializable {

    private static final long serialVersionUID = 1L;

    public abstract PreferenceGroup getGroup();

    /** The page's view, or null when the settings have no view. */
    public abstract JComponent getPreferenceView();

    /** The settings, to be saved. */
    public abstract Serializable getPreferences();

    /** Takes over the settings in the view when the user confirms the dialog; false keeps them from being saved. */
    protected abstract boolean savePreferences();

    /** Takes over saved settings. */
    public abstract void setPreferences(Serializable preferences);

    /** Shows the current settings in the view. */
    public abstract void updateUI();

    public abstract String getName();

    public abstract double getVersion();

    public abstract String getClassKey();
}
