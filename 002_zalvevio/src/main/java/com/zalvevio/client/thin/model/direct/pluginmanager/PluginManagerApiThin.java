package com.zalvevio.client.thin.model.direct.pluginmanager;

/**
 * Interface for making requests to manage plugins
 * 
 */
public interface PluginManagerApiThin {
  /**
   * Get the registered plugins
   * 
   * @param request the request
   * @return the result
   */
  GetRegisteredPluginsResult getRegisteredPlugins(GetRegisteredPluginsRequest request);

}
