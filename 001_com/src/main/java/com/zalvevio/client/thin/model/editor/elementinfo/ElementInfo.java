package com.zalvevio.client.thin.model.editor.elementinfo;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * One attribute name and its value. The no-argument constructor leaves both null and is needed for
 * GWT RPC.
 */
public class ElementInfo implements IsSerializable {
	private String attributeName;
	private String atttributeValue;

	public ElementInfo() {
	}

	/**
	 * Stores both strings as given, including null.
	 */
	public ElementInfo(String attributeName, String atttributeValue) {
		this.attributeName = attributeName;
		this.atttributeValue = atttributeValue;
	}

	/**
	 * @return the attributeName
	 */
	public String getAttributeName() {
		return attributeName;
	}

	/**
	 * @param attributeName
	 *            the attributeName to set
	 */
	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	/**
	 * @return the atttributeValue
	 */
	public String getAtttributeValue() {
		return atttributeValue;
	}

	/**
	 * @param atttributeValue
	 *            the atttributeValue to set
	 */
	public void setAtttributeValue(String atttributeValue) {
		this.atttributeValue = atttributeValue;
	}
}
