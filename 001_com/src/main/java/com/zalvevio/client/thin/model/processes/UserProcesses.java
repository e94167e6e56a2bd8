/*
 * Wraps an array of process snapshots for serialization. The array starts empty, and the setter
 * stores the caller's array unchanged, null included.
 */
package com.zalvevio.client.thin.model.processes;

import com.google.gwt.user.client.rpc.IsSerializable;

public class UserProcesses
  implements IsSerializable
{
  private ClcProcessReflection[] userProcesses = new ClcProcessReflection[0];

  public ClcProcessReflection[] getUserProcesses()
  {
    return this.userProcesses;
  }

  public void setUserProcesses(ClcProcessReflection[] userProcesses) {
    this.userProcesses = userProcesses;
  }
}
