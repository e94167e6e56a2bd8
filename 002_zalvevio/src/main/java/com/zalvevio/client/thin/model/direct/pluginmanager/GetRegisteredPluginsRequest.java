package com.zalvevio.client.thin.model.direct.pluginmanager;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * Asks for the plugins registered on the server that are of a class or interface, given by its full name.
 */
public class GetRegisteredPluginsRequest implements CommonBeanSerialization {

    private static final long serialVersionUID = 8272482597270817832L;

    private String pluginClassName;

    public GetRegisteredPluginsRequest() {
        this("");
    }

    public GetRegisteredPluginsRequest(String pluginClassName) {
        this.pluginClassName = pluginClassName;
    }

    public String getPluginClassName() {
        return pluginClassName;
    }

    public void setPluginClassName(String pluginClassName) {
        this.pluginClassName = pluginClassName;
    }

    @Override
    public int hashCode() {
        return Objects.hash(pluginClassName);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        GetRegisteredPluginsRequest other = (GetRegisteredPluginsRequest) obj;
        return Objects.equals(pluginClassName, other.pluginClassName);
    }

    @Override
    public String toString() {
        return "GetRegisteredPluginsRequest [pluginClassName=" + pluginClassName + "]";
    }

}
