/*
 * Holds a value that was attempted for an attribute together with a validation error message. Both
 * start as null, and CustomThinAttribute keeps one of these objects in its editHistory field.
 */
package com.zalvevio.client.thin.model.editor.elementinfo;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class EditHistory implements CommonBeanSerialization {
  private static final long serialVersionUID = 1L;
  
  private String attemptedNewValue;
  private String validationErrorMessage;
  
  public String getAttemptedNewValue() {
    return attemptedNewValue;
  }
  public void setAttemptedNewValue(String attemptedNewValue) {
    this.attemptedNewValue = attemptedNewValue;
  }
  public String getValidationErrorMessage() {
    return validationErrorMessage;
  }
  public void setValidationErrorMessage(String validationErrorMessage) {
    this.validationErrorMessage = validationErrorMessage;
  }
  
  
}
