/*
 * Holds an XML-serialized bean as a single string passed between client and server. The string
 * alone decides equality, hashing and the clone4log copy.
 */
package com.zalvevio.client.thin.model.serialization;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * A bean in serialized form (XML), passed as text between client and server.
 */
public class SerializedBeanXML implements CommonBeanSerialization {

	private static final long serialVersionUID = 5496755758671839282L;

	private String stringValue;

	public SerializedBeanXML() {
		// Delegates with an empty string, so a default instance never holds null.
		this("");
	}

	/**
	 * Stores the value as given, null included, and all later methods treat null without failing.
	 */
	public SerializedBeanXML(String stringValue) {
		this.stringValue = stringValue;
	}

	public SerializedBeanXML(SerializedBeanXML cloneSource) {
		this.stringValue = cloneSource.stringValue;
	}

	public String getStringValue() {
		return stringValue;
	}

	public void setStringValue(String stringValue) {
		this.stringValue = stringValue;
	}

	public SerializedBeanXML clone4log() {
		return new SerializedBeanXML(this);
	}

	@Override
	public int hashCode() {
		// With one value this hashes to 31 plus the string's hash; a null string gives 31.
		return Objects.hash(stringValue);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		SerializedBeanXML other = (SerializedBeanXML) obj;
		// Objects.equals makes two null values equal, while null and "" stay different.
		return Objects.equals(stringValue, other.stringValue);
	}

	@Override
	public String toString() {
		return "SerializedBeanXML [stringValue=" + stringValue + "]";
	}

}
