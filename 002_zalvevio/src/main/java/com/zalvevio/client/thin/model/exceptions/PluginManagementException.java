/*
 * A ServiceException that can also carry, as a string, the id of the plugin involved.
 */
package com.zalvevio.client.thin.model.exceptions;

/**
 * Indicates that an exception happened when manipulating the plugin
 * 
 */
public class PluginManagementException extends ServiceException {

  private static final long serialVersionUID = -6971545303148763146L;

  /**
   * Only the message-and-id constructor and setPluginId fill this field. Every other constructor
   * leaves it null, so code that reads getPluginId must allow for null.
   */
  private String pluginId;

  /*
   * All the constructors
   */
  public PluginManagementException() {
    super();
  }

  public PluginManagementException(String message) {
    super(message);
  }
  
  public PluginManagementException(String message, String pluginId) {
    super(message);
    this.pluginId = pluginId;
  }

  public PluginManagementException(Throwable cause, String message) {
    super(cause, message);
  }

  public PluginManagementException(Throwable cause) {
    super(cause);
  }

  public String getPluginId() {
    return pluginId;
  }

  public void setPluginId(String pluginId) {
    this.pluginId = pluginId;
  }
}
