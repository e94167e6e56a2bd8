/*
 * Pairs a command line after placeholder substitution with the map from each user argument id to
 * the value put in for it. It is a plain value bean: equals and hashCode use both fields and
 * accept null in either.
 */
package com.zalvevio.client.thin.model.command.clexe;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class CommandSubstitutionResult implements CommonBeanSerialization {

	private static final long serialVersionUID = 5832541812871008911L;
	/**
	 * This initializer runs before every constructor body. The two-argument constructor, which the
	 * no-argument one delegates to, then replaces the map with its argument, so the map created
	 * here is never kept.
	 */
	private Map<String, String> userArgIdParameterValueMap = new HashMap<String, String>();
	private String substitutedCommandLine;

	public CommandSubstitutionResult() {
		this(new HashMap<String, String>(), "");
	}

	/**
	 * Stores both arguments by reference without copying, so later changes to the caller's map
	 * show here; null is accepted for either.
	 */
	public CommandSubstitutionResult(Map<String, String> userArgIdParameterValueMap, String substitutedCommandLine) {
		super();
		this.userArgIdParameterValueMap = userArgIdParameterValueMap;
		this.substitutedCommandLine = substitutedCommandLine;
	}

	public Map<String, String> getUserArgIdParameterValueMap() {
		return userArgIdParameterValueMap;
	}

	public void setUserArgIdParameterValueMap(Map<String, String> userArgIdParameterValueMap) {
		this.userArgIdParameterValueMap = userArgIdParameterValueMap;
	}

	public String getSubstitutedCommandLine() {
		return substitutedCommandLine;
	}

	public void setSubstitutedCommandLine(String substitutedCommandLine) {
		this.substitutedCommandLine = substitutedCommandLine;
	}

	@Override
	public String toString() {
		return "CommandSubstitutionResult [userArgIdParameterValueMap=" + userArgIdParameterValueMap + ", substitutedCommandLine=" + substitutedCommandLine + "]";
	}

	@Override
	public int hashCode() {
		return Objects.hash(substitutedCommandLine, userArgIdParameterValueMap);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CommandSubstitutionResult other = (CommandSubstitutionResult) obj;
		return Objects.equals(substitutedCommandLine, other.substitutedCommandLine) && Objects.equals(userArgIdParameterValueMap, other.userArgIdParameterValueMap);
	}

}
