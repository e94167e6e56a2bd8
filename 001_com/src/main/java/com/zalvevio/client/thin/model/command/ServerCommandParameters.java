/*
 * Bundles a command's named parameters with the environment it should run in and the caller's
 * notification preferences. A new instance defaults to a CLC execution environment, default
 * notification preferences and no parameter map. The copy constructor, reached through clone4log,
 * rebuilds the map entry by entry. It gives each CLCObjectReferences value its own clone4log copy,
 * shares all other values, and asks the environment and the preferences for their own clone4log
 * copies. equals, hashCode and toString cover all three fields.
 */
package com.zalvevio.client.thin.model.command;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.executionenvironment.ServerCLCExecutionEnvironment;
import com.zalvevio.client.thin.model.executionenvironment.ServerExecutionEnvironment;
import com.zalvevio.client.thin.model.legacy.CLCObjectReferences;

import java.util.HashMap;
import java.util.Set;

/**
 * This represents the parameters that can be passed to a command.
 *
 */
public class ServerCommandParameters 
implements CommonBeanSerialization {

	private static final long serialVersionUID = -5001222789760782178L;
	/**
	 * A raw map from key to value that stays null until set. The copy constructor keeps a null map
	 * as null rather than creating an empty one.
	 */
	private HashMap parameters;
    private ServerExecutionEnvironment executionEnvironment;
    private NotificationPreferences notificationPreferences;
    
    public ServerCommandParameters() {
    	/*
    	 * Defaults to the CLC execution environment.
    	 */
    	this.executionEnvironment = new ServerCLCExecutionEnvironment();
    	this.notificationPreferences = new NotificationPreferences();
    	this.parameters = null;
    }

    public ServerCommandParameters(ServerCommandParameters cloneFrom) {
    	HashMap cloneMap = null;
    	HashMap source = cloneFrom.getParameters();
    	if( source != null ) {
    		cloneMap = new HashMap();
    		Set keys = source.keySet();
    		Object val;
    		// Entries are copied one at a time so that object-reference values can be swapped for
    		// their clone4log copies. A plain new HashMap(source) would share those values with
    		// the source.
    		for( Object key : keys ) {
    			val = source.get(key);
    			if( val instanceof CLCObjectReferences ) {
    				cloneMap.put(key, ((CLCObjectReferences)val).clone4log());
    			} else {
    				// Any other value, null included, goes into the copy as the same reference.
    				cloneMap.put(key, val);
    			}
    		}
    	}
    	this.parameters = cloneMap;
    	// The environment and the preferences must both be non-null on the source, or this line
    	// throws a NullPointerException. The default constructor sets both, but the setters accept
    	// null.
    	this.executionEnvironment = cloneFrom.getExecutionEnvironment().clone4log();
    	this.notificationPreferences = cloneFrom.getNotificationPreferences().clone4log();
    }
    
    public HashMap getParameters() {
        return parameters;
    }


    public void setParameters(HashMap parameters) {
        this.parameters = parameters;
    }


	public ServerExecutionEnvironment getExecutionEnvironment() {
		return executionEnvironment;
	}


	public void setExecutionEnvironment(
			ServerExecutionEnvironment executionEnvironment) {
		this.executionEnvironment = executionEnvironment;
	}
	
	/**
	 * @return the notificationPreferences
	 */
	public NotificationPreferences getNotificationPreferences() {
		return this.notificationPreferences;
	}

	/**
	 * @param notificationPreferences the notificationPreferences to set
	 */
	public void setNotificationPreferences(
			NotificationPreferences notificationPreferences) {
		this.notificationPreferences = notificationPreferences;
	}

	public ServerCommandParameters clone4log() {
		return new ServerCommandParameters(this);
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Fields are folded in the order environment, preferences, parameters. Each null field
		// adds 0, which fits equals treating two nulls as equal.
		result = prime
				* result
				+ ((executionEnvironment == null) ? 0 : executionEnvironment
						.hashCode());
		result = prime
				* result
				+ ((notificationPreferences == null) ? 0
						: notificationPreferences.hashCode());
		result = prime * result
				+ ((parameters == null) ? 0 : parameters.hashCode());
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
		ServerCommandParameters other = (ServerCommandParameters) obj;
		if (executionEnvironment == null) {
			if (other.executionEnvironment != null)
				return false;
		} else if (!executionEnvironment.equals(other.executionEnvironment))
			return false;
		if (notificationPreferences == null) {
			if (other.notificationPreferences != null)
				return false;
		} else if (!notificationPreferences.equals(other.notificationPreferences))
			return false;
		if (parameters == null) {
			if (other.parameters != null)
				return false;
		} else if (!parameters.equals(other.parameters))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ServerCommandParameters [parameters=" + parameters
				+ ", executionEnvironment=" + executionEnvironment
				+ ", notificationPreferences=" + notificationPreferences + "]";
	}
	
}
