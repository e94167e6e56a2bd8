/*
 * Holds one named, described entry that pairs a serialized execution-requirements bean with the
 * cceUserAccessKeyID string, as a mutable bean with value-based equality. All four fields are
 * plain get/set properties. equals, hashCode and toString each cover every field, so two instances
 * are equal exactly when all four fields match.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.serialization.SerializedBeanJSON;

import java.util.Objects;

public class ExecutionRequirementsPlatform implements CommonBeanSerialization {

	private static final long serialVersionUID = 623540253177939561L;
	
	private SerializedBeanJSON serializedExecutionRequirements;
	private String name;
	private String description;
	private String cceUserAccessKeyID;
	
	public ExecutionRequirementsPlatform() {
		// Sets every string to empty and creates a fresh SerializedBeanJSON, so a no-arg instance
		// has no null fields unless a setter later stores one.
		this(new SerializedBeanJSON(), "", "", "");
	}

	/**
	 * Stores the arguments as given, with no null checks or copies; a null passed here is kept,
	 * and the Objects-based equals and hashCode tolerate it.
	 */
	public ExecutionRequirementsPlatform(SerializedBeanJSON serializedExecutionRequirements, String name, String description, String cceUserAccessKeyID) {
		this.serializedExecutionRequirements = serializedExecutionRequirements;
		this.name = name;
		this.description = description;
		this.cceUserAccessKeyID = cceUserAccessKeyID;
	}

	public SerializedBeanJSON getSerializedExecutionRequirements() {
		return serializedExecutionRequirements;
	}

	public void setSerializedExecutionRequirements(SerializedBeanJSON serializedExecutionRequirements) {
		this.serializedExecutionRequirements = serializedExecutionRequirements;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCceUserAccessKeyID() {
		return cceUserAccessKeyID;
	}

	public void setCceUserAccessKeyID(String cceUserAccessKeyID) {
		this.cceUserAccessKeyID = cceUserAccessKeyID;
	}

	@Override
	public int hashCode() {
		// Objects.hash accepts null fields and uses the same four fields as equals, so equal
		// instances always get equal hash codes.
		return Objects.hash(cceUserAccessKeyID, description, name, serializedExecutionRequirements);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes rather than using instanceof means a subclass instance never
		// equals a plain one, which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		ExecutionRequirementsPlatform other = (ExecutionRequirementsPlatform) obj;
		return Objects.equals(cceUserAccessKeyID, other.cceUserAccessKeyID) && Objects.equals(description, other.description) && Objects.equals(name, other.name)
				&& Objects.equals(serializedExecutionRequirements, other.serializedExecutionRequirements);
	}

	@Override
	public String toString() {
		// Prints every field verbatim, including the cceUserAccessKeyID value, into whatever the
		// string is written to.
		return "ExecutionRequirementsPlatform [serializedExecutionRequirements=" + serializedExecutionRequirements + ", name=" + name + ", description=" + description + ", cceUserAccessKeyID=" + cceUserAccessKeyID
				+ "]";
	}
	
}
