package com.zalvevio.client.thin.model.direct.pluginmanager;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Asks for the plugins registered on the server that are of a class or interface, given by its full name.
 */
public class GetRegisteredPluginsRequest implements CommonBeanSerialization {

    private static final long serialVersionUID = 8272482597270817832L;

    public GetRegisteredPluginsRequest() {
    }

}
