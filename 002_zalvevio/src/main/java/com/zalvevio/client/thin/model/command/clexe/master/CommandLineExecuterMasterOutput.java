/*
 * Carries the result of a master command-line run: everything MasterCommandOutput holds plus a map
 * from result process ids to argument ids. Equality and hashing fold the inherited state together
 * with that map, so two outputs match only when both parts agree.
 */
package com.zalvevio.client.thin.model.command.clexe.master;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.command.master.MasterCommandOutput;

import java.util.HashMap;
import java.util.Map;

public class CommandLineExecuterMasterOutput extends MasterCommandOutput implements CommonBeanSerialization {

  private static final long serialVersionUID = 8862436791791918595L;

  /** mapping from result process ids to user entered arg ids */
  
  private Map<String,String> resultProcessIdUserArgIdMap = new HashMap<String,String>();
  
  public CommandLineExecuterMasterOutput() {
    super();      
  }
      
  /**
   * Copies the inherited state from cloneFrom, but not the map: field initializers run after
   * super(), so the new object always starts with an empty HashMap.
   */
  public CommandLineExecuterMasterOutput(MasterCommandOutput cloneFrom) {
    super(cloneFrom);
  }
  
  /**
   * Returns the live map, so changes the caller makes show up in this output and in its hash.
   */
  public Map<String, String> getResultProcessIdUserArgIdMap() {
    return resultProcessIdUserArgIdMap;
  }

  public void setResultProcessIdUserArgIdMap(
      Map<String, String> resultProcessIdUserArgIdMap) {
    this.resultProcessIdUserArgIdMap = resultProcessIdUserArgIdMap;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    // A null map adds 0, the same as an empty map, yet equals still tells the two apart.
    result = prime
        * result
        + ((resultProcessIdUserArgIdMap == null) ? 0
            : resultProcessIdUserArgIdMap.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    CommandLineExecuterMasterOutput other = (CommandLineExecuterMasterOutput) obj;
    if (resultProcessIdUserArgIdMap == null) {
      if (other.resultProcessIdUserArgIdMap != null)
        return false;
    } else if (!resultProcessIdUserArgIdMap
        .equals(other.resultProcessIdUserArgIdMap))
      return false;
    return true;
  }

  @Override
  public String toString() {
    return "CommandLineExecuterMasterOutput [resultProcessIdUserArgIdMap="
        + resultProcessIdUserArgIdMap + ", toString()=" + super.toString()
        + "]";
  }
}
