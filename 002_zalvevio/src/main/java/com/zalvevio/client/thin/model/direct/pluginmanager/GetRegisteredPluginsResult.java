/*
 * Wraps a list of RegisteredPlugin entries as the result type returned by
 * PluginManagerApiThin.getRegisteredPlugins, and delegates equality and hashing to that list. The
 * no-argument constructor supplies a new empty ArrayList, so a default instance never starts with
 * a null list. The other constructor and the setter store whatever reference they are given,
 * including null.
 */
package com.zalvevio.client.thin.model.direct.pluginmanager;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

/**
 * Data Transfer Object
 * 
 */
public class GetRegisteredPluginsResult implements CommonBeanSerialization {

  private static final long serialVersionUID = -4050914381109563783L;

  /**
   * Default constructor to make it a bean
   */
  public GetRegisteredPluginsResult() {
    this(new ArrayList<RegisteredPlugin>());
  }
  
  /**
   * Constructor
   * 
   * @param registeredPlugins the registered plugins
   */
  public GetRegisteredPluginsResult(List<RegisteredPlugin> registeredPlugins) {
    super();
    // The list is kept by reference and not copied, so later changes the caller makes to it show
    // up in this result and in its hash code.
    this.registeredPlugins = registeredPlugins;
  }

  /**
   * The data.
   */
  private List<RegisteredPlugin> registeredPlugins;

  /**
   * Get the plugins
   * 
   * @return the registered plugins
   */
  public List<RegisteredPlugin> getRegisteredPlugins() {
    return registeredPlugins;
  }

  /**
   * Set the data
   * @param registeredPlugins the new data
   */
  public void setRegisteredPlugins(List<RegisteredPlugin> registeredPlugins) {
    this.registeredPlugins = registeredPlugins;
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((registeredPlugins == null) ? 0 : registeredPlugins.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    GetRegisteredPluginsResult other = (GetRegisteredPluginsResult) obj;
    // Two null lists count as equal. Otherwise List equality compares elements in order, so the
    // same plugins in another order make two results unequal.
    if (registeredPlugins == null) {
      if (other.registeredPlugins != null)
        return false;
    } else if (!registeredPlugins.equals(other.registeredPlugins))
      return false;
    return true;
  }

  @Override
  public String toString() {
    return "GetRegisteredPluginsResult [registeredPlugins=" + registeredPlugins + "]";
  }
}
