package com.zalvevio.client.thin.model.admin.configuration.subsystem.containerization;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Optional;

/**
 * Determines the global variable substitution strings that can be used by the container administrators,
 * along with their description, making them available to the related server UI to aid 
 * administrators in which variables they can use. 
 */
public enum SubstituteContainerVariable implements CommonBeanSerialization {
	
	USER_NAME("User name", "The user name variable is evaluated to the login name of the user that submits the job"),
	MAX_CPU("Max CPU", "The platform configured maximum number of CPUs to use or the number of available processors if not configured."),
	/**
	 * The constant is named $ so that its name() is "$", the prefix isEnvironmentVariable looks
	 * for.
	 */
	$("Environment variable", "Enter the system environment varible name, to be resolved at runtime, after the inserted $ prefix.");
	
	public String variableDescription;
	public String variableName;
	
	public static final char PARAMETER_BEGIN_TAG = '{'; 
	public static final char PARAMETER_END_TAG = '}';
	
	private SubstituteContainerVariable(String name, String description) {
		this.variableDescription = description;
		this.variableName = name;
	}
	
	/**
	 * Checks if the variable to inject is a system/environment variable
	 * @param variable
	 * @return The name of the environment variable if this is the case
	 */
	public static final Optional<String> isEnvironmentVariable(String variable) {
		// Returns empty for null input. The match is case-sensitive and applies only at the start
		// of the string.
		if(variable != null && variable.startsWith($.name())) {
			// Removes every "$", not just the prefix. For example, "$HOME" gives "HOME", "$A$B"
			// gives "AB", and "$" alone gives an empty name.
			return Optional.of(variable.replace($.name(), ""));
		}
		return Optional.empty();
	}

}
