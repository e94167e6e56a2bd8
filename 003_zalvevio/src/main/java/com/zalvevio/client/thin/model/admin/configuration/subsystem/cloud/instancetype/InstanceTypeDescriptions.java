/*
 * Wraps a list of ExecutionRequirementsPlatform entries, one per available instance type, as a
 * serializable bean whose equality and hash depend only on that list.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.cloud.instancetype;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.cloud.ExecutionRequirementsPlatform;

import java.util.ArrayList;
import java.util.List;

public class InstanceTypeDescriptions implements CommonBeanSerialization {

	private static final long serialVersionUID = 3127134551246179758L;
	
	/** 
	 * The {@link List} of {@link ExecutionRequirementsPlatform} objects, describing available instance 
	 * types.
	 */
	private List<ExecutionRequirementsPlatform> executionRequirements;

	/**
	 * Constructor
	 */
	public InstanceTypeDescriptions(List<ExecutionRequirementsPlatform> executionRequirements) {
		// Keeps the caller's list reference, so later changes to that list show through
		// getExecutionRequirements and also change the results of equals and hashCode.
		this.executionRequirements = executionRequirements;
	}

	/**
	 * Empty constructor
	 */
	public InstanceTypeDescriptions() {
		// Starts with an empty ArrayList so that a no-arg instance has a non-null list.
		this(new ArrayList<ExecutionRequirementsPlatform>());
	}
	
	public List<ExecutionRequirementsPlatform> getExecutionRequirements() {
		return executionRequirements;
	}

	public void setExecutionRequirements(List<ExecutionRequirementsPlatform> executionRequirements) {
		this.executionRequirements = executionRequirements;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With a null list this gives 31 * 1 + 0 = 31. Otherwise it uses List.hashCode, which
		// depends on element order.
		result = prime * result + ((executionRequirements == null) ? 0 : executionRequirements.hashCode());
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
		InstanceTypeDescriptions other = (InstanceTypeDescriptions) obj;
		// A null list equals only another null list. Non-null lists are compared with List.equals,
		// element by element and in order.
		if (executionRequirements == null) {
			if (other.executionRequirements != null)
				return false;
		} else if (!executionRequirements.equals(other.executionRequirements))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "InstanceTypeDescriptions [executionRequirements=" + executionRequirements + "]";
	}

}
