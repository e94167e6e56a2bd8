/*
 * Holds a channel parameter's id, value and help text plus two flags. Equality and hashing compare
 * all five fields, and toString hides the value when the password flag is set.
 */
package com.zalvevio.client.thin.model.notification;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * One parameter of a notification channel, e.g. a mail address. A parameter that is not a unique id may be given
 * several times; a password parameter is shown masked.
 */
public class NotificationParameter implements CommonBeanSerialization {

	private static final long serialVersionUID = 4842733434262598765L;

	private String parameterId;
	private boolean uniqueId;
	private boolean password;
	private String parameterValue;
	private String helpText;

	/**
	 * Defaults to an empty id, value and help text, with uniqueId true and password false, so a
	 * new parameter is unique and shown unmasked.
	 */
	public NotificationParameter() {
		this("", true, false, "", "");
	}

	public NotificationParameter(String parameterId, boolean uniqueId, boolean password, String parameterValue, String helpText) {
		this.parameterId = parameterId;
		this.uniqueId = uniqueId;
		this.password = password;
		this.parameterValue = parameterValue;
		this.helpText = helpText;
	}

	public String getParameterId() {
		return parameterId;
	}

	public void setParameterId(String parameterId) {
		this.parameterId = parameterId;
	}

	public boolean isUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(boolean uniqueId) {
		this.uniqueId = uniqueId;
	}

	public boolean isPassword() {
		return password;
	}

	public void setPassword(boolean password) {
		this.password = password;
	}

	public String getParameterValue() {
		return parameterValue;
	}

	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
	}

	public String getHelpText() {
		return helpText;
	}

	public void setHelpText(String helpText) {
		this.helpText = helpText;
	}

	/**
	 * Hashes the same five fields that equals compares, so two parameters with the same id but
	 * different values or help text are distinct keys; null fields are allowed.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(parameterId, uniqueId, password, parameterValue, helpText);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		NotificationParameter other = (NotificationParameter) obj;
		return Objects.equals(parameterId, other.parameterId)
				&& uniqueId == other.uniqueId
				&& password == other.password
				&& Objects.equals(parameterValue, other.parameterValue)
				&& Objects.equals(helpText, other.helpText);
	}

	@Override
	public String toString() {
		// When password is true the value prints as four asterisks, so a value of "secret" shows
		// as "****"; the id and help text are printed as they are.
		return "NotificationParameter [parameterId=" + parameterId + ", uniqueId=" + uniqueId + ", password=" + password + ", parameterValue=" + (password ? "****" : parameterValue) + ", helpText=" + helpText + "]";
	}

}
