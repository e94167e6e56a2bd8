/*
 * Serializable wrapper around one reason string, compared and hashed by that string alone, with
 * null treated as a value of its own.
 */
package com.zalvevio.client.thin.model.admin.maintenance;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Value object for invalidation of HTTP sessions - the reason to be given to users.
 */
public class SessionInvalidationValue implements CommonBeanSerialization {

	private static final long	serialVersionUID	= 7911602950677038617L;
	
	private String invalidationReason;
	
	public SessionInvalidationValue(String invalidationReason) {
		this.invalidationReason = invalidationReason;
	}

	public SessionInvalidationValue() {
		// Defaults to an empty reason rather than null.
		this("");
	}
	
	public String getInvalidationReason() {
		return invalidationReason;
	}

	public void setInvalidationReason(String invalidationReason) {
		this.invalidationReason = invalidationReason;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null reason adds 0, giving 31; otherwise the result is 31 plus the string's hash.
		result = prime * result + ((invalidationReason == null) ? 0 : invalidationReason.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj) {
			return true;
		}
		if(obj == null) {
			return false;
		}
		if(getClass() != obj.getClass()) {
			return false;
		}
		SessionInvalidationValue other = (SessionInvalidationValue) obj;
		// Equal when both reasons are null, or both are non-null and equal.
		if(invalidationReason == null) {
			if(other.invalidationReason != null) {
				return false;
			}
		}
		else if(!invalidationReason.equals(other.invalidationReason)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// The reason is printed as is, and a null reason appears as the text null.
		return "SessionInvalidationValue [invalidationReason=" + invalidationReason + "]";
	}
}
