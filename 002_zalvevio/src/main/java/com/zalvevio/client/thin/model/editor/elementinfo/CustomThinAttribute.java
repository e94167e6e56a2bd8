/*
 * Describes one custom attribute by its class key, description, type label, allowed list values,
 * current value as a string, an editable flag, a checkbox state and an EditHistory. Every field
 * starts as null or false and is filled only through the setters. The class has no constructor,
 * equals or hashCode, so two instances compare by identity.
 */
package com.zalvevio.client.thin.model.editor.elementinfo;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class CustomThinAttribute implements CommonBeanSerialization {   
  private static final long serialVersionUID = 1L;
  
  /**
   * These labels are plain strings, and attributeType is a plain String too, so nothing in this
   * class checks that attributeType holds one of them.
   */
  public static final String BOOLEANTYPE = "Checkbox";
  public static final String STRINGTYPE = "Text";
  public static final String INTEGERTYPE = "Number";
  public static final String BOUNDEDINTEGERTYPE = "Bounded number";
  public static final String FLOATTYPE = "Decimal number";
  public static final String BOUNDEDFLOATTYPE = "Bounded decimal number";
  public static final String STRINGENUMTYPE = "List";
  public static final String HYPERLINKTYPE = "Hyper Link";
  
  private String classKey;
  private String description;
  private String attributeType;
  private String[] validEnumValues;
  private String value;
  private boolean editable;
  private boolean booleanTypeSelected; // for BOOLEANTYPE only
  private EditHistory editHistory;
  
  public String getClassKey() {
    return classKey;
  }
  public void setClassKey(String classKey) {
    this.classKey = classKey;
  }
  public String getDescription() {
    return description;
  }
  public void setDescription(String description) {
    this.description = description;
  }
  public String getAttributeType() {
    return attributeType;
  }
  public void setAttributeType(String attributeType) {
    this.attributeType = attributeType;
  }
  /**
   * The same array reference is stored and handed out, so changing its elements changes this
   * attribute.
   */
  public String[] getValidEnumValues() {
    return validEnumValues;
  }
  public void setValidEnumValues(String[] validEnumValues) {
    this.validEnumValues = validEnumValues;
  }
  public String getValue() {
    return value;
  }
  public void setValue(String value) {
    this.value = value;
  }
  public boolean isEditable() {
    return editable;
  }
  public void setEditable(boolean editable) {
    this.editable = editable;
  }
  public boolean isBooleanTypeSelected() {
    return booleanTypeSelected;
  }
  public void setBooleanTypeSelected(boolean booleanTypeSelected) {
    this.booleanTypeSelected = booleanTypeSelected;
  }
  public EditHistory getEditHistory() {
    return editHistory;
  }
  public void setEditHistory(EditHistory editHistory) {
    this.editHistory = editHistory;
  }
}
