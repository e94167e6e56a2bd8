package com.zalvevio.client.thin.model.editor.elementinfo;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Pairs a value the user tried to set with the message saying why validation rejected it. Both
 * stay null until set.
 */
public class EditHistory implements IsSerializable {
	
	private String attemptedNewValue;
	private String validationErrorMessage;
	

	/**
	 * @return the attemptedNewValue
	 */
	public String getAttemptedNewValue() {
		return attemptedNewValue;
	}


	/**
	 * @param attemptedNewValue the attemptedNewValue to set
	 */
	public void setAttemptedNewValue(String attemptedNewValue) {
		this.attemptedNewValue = attemptedNewValue;
	}


	/**
	 * @return the validationErrorMessage
	 */
	public String getValidationErrorMessage() {
		return validationErrorMessage;
	}


	/**
	 * @param validationErrorMessage the validationErrorMessage to set
	 */
	public void setValidationErrorMessage(String validationErrorMessage) {
		this.validationErrorMessage = validationErrorMessage;
	}


	/**
	 * GWT RPC needs this no-argument constructor to rebuild the object.
	 */
	public EditHistory() {
	}
}
