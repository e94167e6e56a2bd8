/*
 * Pairs a process action identifier with the list of ActionParameter values that belong to it, as
 * a bean that ServerCommandOutput keeps in a list. The no-argument constructor uses an empty
 * string id and an empty list, so neither field starts null. The two-argument constructor and the
 * setters store the given references as they are, nulls included. Equality and hashing cover both
 * fields.
 */
package com.zalvevio.client.thin.model.command;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Encapsulates a list of parameters for a particular process step.
 * </p>
 * <p>
 * This structure can be used to hold feedback parameters offered by a process step.
 * </p>
 */
public class ProcessActionParameter implements CommonBeanSerialization {

	private static final long serialVersionUID = -7965681727961333632L;
	private String processActionId;
	/**
	 * Stored by reference; the getter returns the same list, so edits through it change this
	 * object's equality and hash.
	 */
	private List<ActionParameter> actionParameters;
	
	
	
	
	public ProcessActionParameter() {
		// Two instances made this way are equal to each other, since equals sees identical ids and
		// two empty lists.
		this("",new ArrayList<ActionParameter>());
	}




	public ProcessActionParameter(String processActionId,
			List<ActionParameter> actionParameters) {
		super();
		this.processActionId = processActionId;
		this.actionParameters = actionParameters;
	}




	public String getProcessActionId() {
		return processActionId;
	}




	public void setProcessActionId(String processActionId) {
		this.processActionId = processActionId;
	}




	public List<ActionParameter> getActionParameters() {
		return actionParameters;
	}




	public void setActionParameters(List<ActionParameter> actionParameters) {
		this.actionParameters = actionParameters;
	}




	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The parameter list is hashed before the id, in the same order that equals checks them; a
		// new field must go into both methods.
		result = prime * result
				+ ((actionParameters == null) ? 0 : actionParameters.hashCode());
		result = prime * result
				+ ((processActionId == null) ? 0 : processActionId.hashCode());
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
		ProcessActionParameter other = (ProcessActionParameter) obj;
		// List.equals compares element by element in order, so the same parameters in a different
		// order are unequal.
		if (actionParameters == null) {
			if (other.actionParameters != null)
				return false;
		} else if (!actionParameters.equals(other.actionParameters))
			return false;
		if (processActionId == null) {
			if (other.processActionId != null)
				return false;
		} else if (!processActionId.equals(other.processActionId))
			return false;
		return true;
	}




	@Override
	public String toString() {
		return "ProcessActionParameter [processActionId=" + processActionId
				+ ", actionParameters=" + actionParameters + "]";
	}


	
	
	
	
	
}
