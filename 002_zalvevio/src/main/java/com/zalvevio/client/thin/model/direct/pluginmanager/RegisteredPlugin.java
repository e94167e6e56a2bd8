package com.zalvevio.client.thin.model.direct.pluginmanager;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * A plugin registered on the server: the id of the plugin package that installs it and the plugin itself.
 */
public class RegisteredPlugin implements CommonBeanSerialization {

    private static final long serialVersionUID = 3317853942100326097L;

    private String pluginPackageId;
    private ClcPluginThin plugin;

    public RegisteredPlugin() {
        this("", new ClcPluginThin());
    }

    public RegisteredPlugin(String pluginPackageId, ClcPluginThin plugin) {
        this.pluginPackageId = pluginPackageId;
        this.plugin = plugin;
    }

    public String getPluginPackageId() {
        return pluginPackageId;
    }

    public void setPluginPackageId(String pluginPackageId) {
        this.pluginPackageId = pluginPackageId;
    }

    public ClcPluginThin getPlugin() {
        return plugin;
    }

    public void setPlugin(ClcPluginThin plugin) {
        this.plugin = plugin;
    }

    @Override
    public int hashCode() {
        return Objects.hash(pluginPackageId, plugin);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        RegisteredPlugin other = (RegisteredPlugin) obj;
        return Objects.equals(pluginPackageId, other.pluginPackageId)
                && Objects.equals(plugin, other.plugin);
    }

    @Override
    public String toString() {
        return "RegisteredPlugin [pluginPackageId=" + pluginPackageId + ", plugin=" + plugin + "]";
    }

}
