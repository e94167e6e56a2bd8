/*
 * Carries a pattern string, an Integer of flags and an input string together as one value object,
 * with accessors and value-based equals, hashCode and toString over all three fields. The
 * no-argument constructor delegates to the full one, so a new instance holds an empty pattern,
 * flags 0 and empty input instead of nulls. The setters and the full constructor still accept
 * null, and equals and hashCode handle null for each field.
 */
package com.zalvevio.client.thin.model.direct.extapp.regex;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class RegExValidationRequest implements CommonBeanSerialization {

	private static final long serialVersionUID = -4149322060008453439L;

	private String regExPattern;
	
	private Integer regExPatternFlags;
	
	private String matchInput;

	/**
	 * Empty strings and 0 give the default request, whose hashCode runs 31, then 961, then 29791,
	 * because empty strings and Integer 0 each hash to 0.
	 */
	public RegExValidationRequest() {
		this("", 0, "");
	}
	
	public RegExValidationRequest(String regExPattern,
			Integer regExPatternFlags, String matchInput) {
		this.regExPattern = regExPattern;
		this.regExPatternFlags = regExPatternFlags;
		this.matchInput = matchInput;
	}

	public String getRegExPattern() {
		return regExPattern;
	}

	public void setRegExPattern(String regExPattern) {
		this.regExPattern = regExPattern;
	}

	public Integer getRegExPatternFlags() {
		return regExPatternFlags;
	}

	public void setRegExPatternFlags(Integer regExPatternFlags) {
		this.regExPatternFlags = regExPatternFlags;
	}

	public String getMatchInput() {
		return matchInput;
	}

	public void setMatchInput(String matchInput) {
		this.matchInput = matchInput;
	}

	@Override
	public int hashCode() {
		// Fields are folded in the order matchInput, pattern, flags, each as result = 31 * result
		// + fieldHash, with null counted as 0; equals compares the same three fields, so equal
		// requests always hash alike.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((matchInput == null) ? 0 : matchInput.hashCode());
		result = prime * result
				+ ((regExPattern == null) ? 0 : regExPattern.hashCode());
		result = prime
				* result
				+ ((regExPatternFlags == null) ? 0 : regExPatternFlags
						.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// This compares exact classes, so an instance of a subclass never equals a plain request,
		// even when all fields match.
		if (getClass() != obj.getClass())
			return false;
		RegExValidationRequest other = (RegExValidationRequest) obj;
		if (matchInput == null) {
			if (other.matchInput != null)
				return false;
		} else if (!matchInput.equals(other.matchInput))
			return false;
		if (regExPattern == null) {
			if (other.regExPattern != null)
				return false;
		} else if (!regExPattern.equals(other.regExPattern))
			return false;
		if (regExPatternFlags == null) {
			if (other.regExPatternFlags != null)
				return false;
		} else if (!regExPatternFlags.equals(other.regExPatternFlags))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "RegExValidationRequest [regExPattern=" + regExPattern
				+ ", regExPatternFlags=" + regExPatternFlags + ", matchInput="
				+ matchInput + "]";
	}

	
}
