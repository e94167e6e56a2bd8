/*
 * Holds three login options, bypass proxy, save credentials and auto-login, as boolean flags for
 * the preferences framework. It hands them over as a HashMap keyed by display strings and reads
 * them back in the same shape. It supplies no view of its own, so the flags change only through
 * setPreferences and the setters.
 */
package com.zalvevio.client.server.actions;

import com.zalvevio.api.free.framework.preferences.PreferenceConstants;
import com.zalvevio.api.free.framework.preferences.PreferenceGroup;
import com.zalvevio.api.free.framework.preferences.PreferencePlugin;

import java.io.Serializable;
import java.util.HashMap;

import javax.swing.JComponent;

@SuppressWarnings ("serial")
public class LoginPreference extends PreferencePlugin {

    public static final String PLUGIN_GROUP = "free";
    private final static String BYPASSPROXY = "Bypass Proxy";
    private final static String SAVECREDENTIALS = "Save Credentials";
    private final static String AUTOLOGIN = "AutoLogin";
    public final static String CLASS_KEY = "com.zalvevio.client.server.actions.LoginPreference";
  
    private boolean bypassProxy = false;
    private boolean saveCredentials = false;
    private boolean autoLogin = false;
    
    public PreferenceGroup getGroup() { return PreferenceConstants.ADVANCED; }
    
    @Override
    public JComponent getPreferenceView() { return null; }

    // Boxes the current flags into a new map under the three key strings; setPreferences expects
    // exactly this shape.
    @Override
    public Serializable getPreferences() {

        HashMap<String, Object> map = new HashMap<String, Object>();
        
        map.put(BYPASSPROXY, bypassProxy);
        map.put(SAVECREDENTIALS, saveCredentials);
        map.put(AUTOLOGIN, autoLogin);
        
        return map;
    }
     
    // Returns true and does no work of its own.
    @Override
    protected boolean savePreferences() {
        return true;
    }

    // Casts the input to the map shape that getPreferences produces; any other type makes the cast
    // throw ClassCastException. A key that is missing or maps to null keeps the current flag, so a
    // map holding only AutoLogin=true turns on auto-login and leaves the other two flags
    // unchanged.
    @Override
    public void setPreferences(Serializable preferences) {

        @SuppressWarnings("unchecked")
        HashMap<String, Object> map = (HashMap<String, Object>)preferences;
        
        Boolean bp = (Boolean)map.get(BYPASSPROXY);
        Boolean sc = (Boolean)map.get(SAVECREDENTIALS);
        Boolean al = (Boolean)map.get(AUTOLOGIN);
        
        if (bp != null) bypassProxy = bp;
        if (sc != null) saveCredentials = sc;
        if (al != null) autoLogin = al;
    }

    @Override
    public void updateUI() {}

    @Override
    public String getName() { return "CLC Server Login"; }

    @Override
    public double getVersion() { return 1.1; }

    @Override
    public String getClassKey() {
        return CLASS_KEY;
    }
    
    public boolean isAutoLogin() { return autoLogin; }
    public boolean isSaveCredentials() { return saveCredentials; }
    public boolean isBypassProxy() { return bypassProxy; }

    public void setAutoLogin(boolean autoLogin) { this.autoLogin = autoLogin; }
    public void setBypassProxy(boolean bypassProxy) { this.bypassProxy = bypassProxy; }
}
