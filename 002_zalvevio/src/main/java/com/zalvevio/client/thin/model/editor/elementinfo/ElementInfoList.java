/*
 * Groups a FixedElementInfo with an array of CustomThinAttribute entries. Both are null until
 * their setters run.
 */
package com.zalvevio.client.thin.model.editor.elementinfo;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class ElementInfoList implements CommonBeanSerialization{
	
  private static final long serialVersionUID = 1L;

  private FixedElementInfo fixedValues;
  private CustomThinAttribute[] customAttributes;
  
  public FixedElementInfo getFixedValues() {
    return fixedValues;
  }
  public void setFixedValues(FixedElementInfo fixedValues) {
    this.fixedValues = fixedValues;
  }
  /**
   * Returns the stored array itself, so element changes the caller makes show up here.
   */
  public CustomThinAttribute[] getCustomAttributes() {
    return customAttributes;
  }
  public void setCustomAttributes(CustomThinAttribute[] customAttributes) {
    this.customAttributes = customAttributes;
  }

}
