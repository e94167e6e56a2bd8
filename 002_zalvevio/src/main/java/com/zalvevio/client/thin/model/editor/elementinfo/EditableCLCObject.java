/*
 * Pairs an ElementInfoList, which carries fixed values and custom attributes, with a
 * ClcUrlParameter that refers to the object those values belong to.
 */
package com.zalvevio.client.thin.model.editor.elementinfo;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

/**
 * Represents an object and the list attributes which may be set
 * 
 * 
 *
 */
public class EditableCLCObject implements CommonBeanSerialization{
  
  private static final long serialVersionUID = 1L;

  /**
   * This field is null until setElementInfoList is called, because no constructor fills either
   * field.
   */
  private ElementInfoList elementInfoList;
  
  /*
   * A reference to the object
   */
  private ClcUrlParameter objectReference;

  public ElementInfoList getElementInfoList() {
    return elementInfoList;
  }

  public void setElementInfoList(ElementInfoList elementInfoList) {
    this.elementInfoList = elementInfoList;
  }

  public ClcUrlParameter getObjectReference() {
    return objectReference;
  }

  public void setObjectReference(ClcUrlParameter objectReference) {
    this.objectReference = objectReference;
  }
  
}
