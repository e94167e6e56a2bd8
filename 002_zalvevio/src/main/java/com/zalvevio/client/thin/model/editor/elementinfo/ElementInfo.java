/*
 * A single attribute name and value pair, with both parts held as strings.
 */
package com.zalvevio.client.thin.model.editor.elementinfo;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class ElementInfo implements CommonBeanSerialization{
  
  private static final long serialVersionUID = 1L;

  private String attributeName;
  private String atttributeValue;
  
  /**
   * Leaves both fields null so that callers can fill them through the setters.
   */
  public ElementInfo() {
    super();
  }

  /**
   * The attributeValue argument is stored in the atttributeValue field and is read back through
   * getAtttributeValue.
   */
  public ElementInfo(String attributeName, String attributeValue) {
    super();
    this.attributeName = attributeName;
    this.atttributeValue = attributeValue;
  }

  public String getAttributeName() {
    return attributeName;
  }

  public void setAttributeName(String attributeName) {
    this.attributeName = attributeName;
  }

  public String getAtttributeValue() {
    return atttributeValue;
  }

  public void setAtttributeValue(String atttributeValue) {
    this.atttributeValue = atttributeValue;
  }
  

}
