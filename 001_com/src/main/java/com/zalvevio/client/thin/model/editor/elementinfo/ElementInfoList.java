package com.zalvevio.client.thin.model.editor.elementinfo;

import com.google.gwt.user.client.rpc.IsSerializable;

public class ElementInfoList implements IsSerializable {
	/**
	 * Null until setFixedValues runs.
	 */
	private FixedElementInfo fixedValues;

	private CustomThinAttribute[] customAttributes;

	/**
	 * @return the fixedValues
	 */
	public FixedElementInfo getFixedValues() {
		return fixedValues;
	}

	/**
	 * @param fixedValues
	 *            the fixedValues to set
	 */
	public void setFixedValues(FixedElementInfo fixedValues) {
		this.fixedValues = fixedValues;
	}

	/**
	 * @return the customAttributes
	 */
	public CustomThinAttribute[] getCustomAttributes() {
		return customAttributes;
	}

	/**
	 * @param customAttributes
	 *            the customAttributes to set
	 */
	public void setCustomAttributes(CustomThinAttribute[] customAttributes) {
		// Keeps the caller's array itself, not a copy. Later changes to that array show through
		// getCustomAttributes.
		this.customAttributes = customAttributes;
	}

}
