/*
 * Lists the substitution variables, each with a display name and a text saying what it evaluates
 * to when a job is submitted.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.grid;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Enumeration of the supported substitution variables
 *
 */
public enum SubstituteVariables implements CommonBeanSerialization{
	USER_NAME ("User name", "The user name variable is evaluated to the login name of the user that submits the job"),
	COMMAND_NAME ("Command name", "The command name variable is evaluated to the name of the Server Command that is submitted."),
	COMMAND_ID ("Command ID", "The command ID variable is evaluated to the ID of the Server Command that is submitted.");
	
	public String variableDescription;
	public String variableName;
	/**
	 * Public, static and not final, so these delimiters are shared by all constants and any code
	 * can reassign them.
	 */
	public static String PARAMETER_BEGIN_TAG = "{";
	public static String PARAMETER_END_TAG = "}"; 
	SubstituteVariables(String name, String description) {
		this.variableDescription = description;
		this.variableName = name;
	}
}
