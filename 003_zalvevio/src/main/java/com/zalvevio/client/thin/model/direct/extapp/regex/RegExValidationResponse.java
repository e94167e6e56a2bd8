/*
 * Reports the outcome of checking a pattern: a flag for a compile failure, the error's
 * description, the pattern it concerns and an index into it, and a flag for whether the pattern
 * matched the input. All five fields are independent mutable properties, and nothing in the class
 * keeps them consistent. When the compile-error flag is false, the error fields keep whatever was
 * last set, which is empty strings and index 0 by default. equals, hashCode and toString cover all
 * five fields.
 */
package com.zalvevio.client.thin.model.direct.extapp.regex;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class RegExValidationResponse implements CommonBeanSerialization {

	private static final long serialVersionUID = -4255470616373337537L;
	
	private boolean regExPatternCompileError;

	private String compileErrorDescription;

	private String compileErrorPattern;

	private int compileErrorIndex;

	private boolean regExPatternMatchesInput;

	/**
	 * Defaults are no compile error, empty error texts, index 0 and no match. This instance hashes
	 * to 28668735: 31, 961, 29791, then 29791*31+1237 = 924758, then 924758*31+1237.
	 */
	public RegExValidationResponse() {
		this(false, "", "", 0, false);
	}

	public RegExValidationResponse(boolean regExPatternCompileError,
			String compileErrorDescription, String compileErrorPattern,
			int compileErrorIndex, boolean regExPatternMatchesInput) {
		this.regExPatternCompileError = regExPatternCompileError;
		this.compileErrorDescription = compileErrorDescription;
		this.compileErrorPattern = compileErrorPattern;
		this.compileErrorIndex = compileErrorIndex;
		this.regExPatternMatchesInput = regExPatternMatchesInput;
	}

	public boolean isRegExPatternCompileError() {
		return regExPatternCompileError;
	}

	public void setRegExPatternCompileError(boolean regExPatternCompileError) {
		this.regExPatternCompileError = regExPatternCompileError;
	}

	public String getCompileErrorDescription() {
		return compileErrorDescription;
	}

	public void setCompileErrorDescription(String compileErrorDescription) {
		this.compileErrorDescription = compileErrorDescription;
	}

	public String getCompileErrorPattern() {
		return compileErrorPattern;
	}

	public void setCompileErrorPattern(String compileErrorPattern) {
		this.compileErrorPattern = compileErrorPattern;
	}

	public int getCompileErrorIndex() {
		return compileErrorIndex;
	}

	public void setCompileErrorIndex(int compileErrorIndex) {
		this.compileErrorIndex = compileErrorIndex;
	}

	public boolean isRegExPatternMatchesInput() {
		return regExPatternMatchesInput;
	}

	public void setRegExPatternMatchesInput(boolean regExPatternMatchesInput) {
		this.regExPatternMatchesInput = regExPatternMatchesInput;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((compileErrorDescription == null) ? 0 : compileErrorDescription
						.hashCode());
		// The int index is added as its own value, so index 0 contributes nothing beyond the
		// multiply by 31.
		result = prime * result + compileErrorIndex;
		result = prime
				* result
				+ ((compileErrorPattern == null) ? 0 : compileErrorPattern
						.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode returns for true and false, so each flag
		// contributes exactly as a boxed Boolean would.
		result = prime * result + (regExPatternCompileError ? 1231 : 1237);
		result = prime * result + (regExPatternMatchesInput ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RegExValidationResponse other = (RegExValidationResponse) obj;
		if (compileErrorDescription == null) {
			if (other.compileErrorDescription != null)
				return false;
		} else if (!compileErrorDescription
				.equals(other.compileErrorDescription))
			return false;
		// The primitive index and the two flags are compared with !=. The string fields use the
		// null-aware form, where two nulls count as equal and a single null counts as unequal.
		if (compileErrorIndex != other.compileErrorIndex)
			return false;
		if (compileErrorPattern == null) {
			if (other.compileErrorPattern != null)
				return false;
		} else if (!compileErrorPattern.equals(other.compileErrorPattern))
			return false;
		if (regExPatternCompileError != other.regExPatternCompileError)
			return false;
		if (regExPatternMatchesInput != other.regExPatternMatchesInput)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "RegExValidationResponse [regExPatternCompileError="
				+ regExPatternCompileError + ", compileErrorDescription="
				+ compileErrorDescription + ", compileErrorPattern="
				+ compileErrorPattern + ", compileErrorIndex="
				+ compileErrorIndex + ", regExPatternMatchesInput="
				+ regExPatternMatchesInput + "]";
	}

	
}
