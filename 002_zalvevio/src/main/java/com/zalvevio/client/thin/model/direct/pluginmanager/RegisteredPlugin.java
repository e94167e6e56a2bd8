package com.zalvevio.client.thin.model.direct.pluginmanager;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * A plugin registered on the server: the id of the plugin package that installs it and the plugin itself.
 */
public class RegisteredPlugin implements CommonBeanSerialization {

    private static final long serialVersionUID = 3317853942100326097L;

    public RegisteredPlugin() {
    }

}
