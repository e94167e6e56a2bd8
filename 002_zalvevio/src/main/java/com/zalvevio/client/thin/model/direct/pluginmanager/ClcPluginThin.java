/*
 * A value object describing one plugin by its version, class key, name and implementing class
 * name, with a getter and setter for each field. The no-argument constructor delegates to the full
 * constructor, so a new instance starts at version 0.0 with three empty strings instead of nulls.
 * Equality and hashing cover the same four fields, so two instances built from the same values
 * compare equal and share a hash code.
 */
package com.zalvevio.client.thin.model.direct.pluginmanager;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * This is a simple data object used for transferring information about a plugin
 * to the CLC Thin client.
 * 
 *
 */
public class ClcPluginThin implements CommonBeanSerialization {
  private static final long serialVersionUID = -2718783768006104330L;

  /*
   * The data
   */

  private double version;
  private String classKey;
  private String name;
  private String implementingClassName;
  
  /**
   * The no arguments constructor
   */
  public ClcPluginThin() {
    this(0.0, "", "", "");
  }
  
  /*
   * Constructor with all arguments
   */
  public ClcPluginThin(double version, String classKey, String name, String implementingClassName) {
    this.version = version;
    this.classKey = classKey;
    this.name = name;
    this.implementingClassName = implementingClassName;
  }
  
  public double getVersion() {
    return version;
  }
  public void setVersion(double version) {
    this.version = version;
  }
  public String getClassKey() {
    return classKey;
  }
  public void setClassKey(String classKey) {
    this.classKey = classKey;
  }
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }
  public String getImplementingClassName() {
    return implementingClassName;
  }
  public void setImplementingClassName(String implementingClassName) {
    this.implementingClassName = implementingClassName;
  }
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((classKey == null) ? 0 : classKey.hashCode());
    result = prime * result + ((implementingClassName == null) ? 0 : implementingClassName.hashCode());
    result = prime * result + ((name == null) ? 0 : name.hashCode());
    long temp;
    // Hashing the raw bit pattern keeps hashCode consistent with equals below. For version 1.0 the
    // bits are 0x3FF0000000000000, and folding the high word into the low word gives 0x3FF00000,
    // which is mixed in as the last term.
    temp = Double.doubleToLongBits(version);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    return result;
  }
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Comparing runtime classes instead of using instanceof means a subclass instance is never
    // equal to a plain ClcPluginThin, even when every field matches.
    if (getClass() != obj.getClass())
      return false;
    ClcPluginThin other = (ClcPluginThin) obj;
    if (classKey == null) {
      if (other.classKey != null)
        return false;
    } else if (!classKey.equals(other.classKey))
      return false;
    if (implementingClassName == null) {
      if (other.implementingClassName != null)
        return false;
    } else if (!implementingClassName.equals(other.implementingClassName))
      return false;
    if (name == null) {
      if (other.name != null)
        return false;
    } else if (!name.equals(other.name))
      return false;
    // Comparing bits makes NaN equal to NaN and keeps 0.0 apart from -0.0, which the == operator
    // would not do.
    if (Double.doubleToLongBits(version) != Double.doubleToLongBits(other.version))
      return false;
    return true;
  }
  @Override
  public String toString() {
    return "ClcPluginThin [version=" + version + ", classKey=" + classKey + ", name=" + name
        + ", implementingClassName=" + implementingClassName + "]";
  }
}
