/*
 * Links an element id, a key id and a reference type string to a list of WorkflowReferenceObject
 * entries, and implements CommonBeanSerialization. New instances start with three empty strings
 * and an empty list. The copy constructor builds a new list of per-entry copies, and equals,
 * hashCode and toString cover all four fields.
 */
package com.zalvevio.api.clc.workflows.bean;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

public class WorkflowReferenceData implements CommonBeanSerialization {

	private static final long serialVersionUID = -4845038979522009142L;
	private String elementId;
	private String keyId;
	private String referenceTyp;
	private List<WorkflowReferenceObject> referenceObjects;

	public WorkflowReferenceData() {
		this.elementId = "";
		this.keyId = "";
		this.referenceTyp = "";
		this.referenceObjects = new ArrayList<WorkflowReferenceObject>();
	}

	/**
	 * @param source the source from which to base a copy of this object.
	 *
	 */
	public WorkflowReferenceData(WorkflowReferenceData source) {
		// Strings are immutable, so sharing them with the source is enough. Only the list needs
		// rebuilding.
		this.elementId = source.elementId;
		this.keyId = source.keyId;
		this.referenceTyp = source.referenceTyp;
		this.referenceObjects = new ArrayList<WorkflowReferenceObject>();
		// Each entry is copied through WorkflowReferenceObject's copy constructor, so edits to the
		// copy's entries stay out of the source. If the source's list was set to null, this loop
		// throws NullPointerException.
		for (WorkflowReferenceObject objectSource : source.referenceObjects) {
			this.referenceObjects.add(new WorkflowReferenceObject(objectSource));
		}
	}

	/**
	 * @return the referenceObjects
	 */
	public List<WorkflowReferenceObject> getReferenceObjects() {
		// Returns the live list, not a copy, so callers can add or remove entries on this object
		// directly.
		return this.referenceObjects;
	}


	/**
	 * @param referenceTyp the referenceTyp to set
	 */
	public void setReferenceTyp(String referenceTyp) {
		this.referenceTyp = referenceTyp;
	}

	/**
	 * @return the referenceTyp
	 */
	public String getReferenceTyp() {
		return referenceTyp;
	}

	/**
	 * @param referenceObjects the referenceObjects to set
	 */
	public void setReferenceObjects(List<WorkflowReferenceObject> referenceObjects) {
		// The given list is kept as is, with no copy, and null is accepted.
		this.referenceObjects = referenceObjects;
	}

	/**
	 * @param elementId the elementId to set
	 */
	public void setElementId(String elementId) {
		this.elementId = elementId;
	}

	/**
	 * @return the elementId
	 */
	public String getElementId() {
		return elementId;
	}

	public void setKeyId(String keyId) {
		this.keyId = keyId;
	}

	public String getKeyId() {
		return this.keyId;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((elementId == null) ? 0 : elementId.hashCode());
		result = prime * result + ((keyId == null) ? 0 : keyId.hashCode());
		// List.hashCode depends on element order, so the same entries in a different order usually
		// give a different hash.
		result = prime * result
				+ ((referenceObjects == null) ? 0 : referenceObjects.hashCode());
		result = prime * result
				+ ((referenceTyp == null) ? 0 : referenceTyp.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison keeps subclass instances from ever being equal to a plain
		// WorkflowReferenceData.
		if (getClass() != obj.getClass())
			return false;
		WorkflowReferenceData other = (WorkflowReferenceData) obj;
		if (elementId == null) {
			if (other.elementId != null)
				return false;
		} else if (!elementId.equals(other.elementId))
			return false;
		if (keyId == null) {
			if (other.keyId != null)
				return false;
		} else if (!keyId.equals(other.keyId))
			return false;
		if (referenceObjects == null) {
			if (other.referenceObjects != null)
				return false;
		} else if (!referenceObjects.equals(other.referenceObjects))
			return false;
		if (referenceTyp == null) {
			if (other.referenceTyp != null)
				return false;
		} else if (!referenceTyp.equals(other.referenceTyp))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "WorkflowReferenceData [elementId=" + elementId + ", keyId="
				+ keyId + ", referenceTyp=" + referenceTyp
				+ ", referenceObjects=" + referenceObjects + "]";
	}
}
