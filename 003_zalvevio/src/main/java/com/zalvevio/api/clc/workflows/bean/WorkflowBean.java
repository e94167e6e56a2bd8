/*
 * Holds one workflow as a mutable, serializable value: its connections, elements, inputs and
 * outputs, several text fields, a numeric version, an API version and a build id. The no-argument
 * constructor starts with empty lists. The copy constructor fills new lists with a new bean built
 * from each connection or element of the source. Collection setters keep the reference they are
 * given, and getters return the live collection, so callers share it. equals and hashCode cover
 * the same eleven fields.
 */
package com.zalvevio.api.clc.workflows.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

public class WorkflowBean implements Serializable{
	/**
	 * Changing this value makes instances serialized under the current value fail to deserialize.
	 */
	private static final long serialVersionUID = 8944074369062810397L;
	
	private Collection<WorkflowConnectionBean> workflowConnections;
	private Collection<WorkflowElementBean> workflowElements;
	private Collection<WorkflowElementBean> workflowInputs;
	private Collection<WorkflowElementBean> workflowOutputs;
	private String description;
	private String name;
	private String classKey;
	private String id;
	private double version;
	private double apiVersion;
	private String buildId;
	/**
	 * Every string starts empty except buildId, which stays null; version stays 0.0 and apiVersion
	 * starts at 110.
	 */
	public WorkflowBean() {
		super();
		this.workflowConnections = new ArrayList<WorkflowConnectionBean>();
		this.workflowElements = new ArrayList<WorkflowElementBean>();
		this.workflowInputs = new ArrayList<WorkflowElementBean>();
		this.workflowOutputs = new ArrayList<WorkflowElementBean>();
		this.description = "";
		this.name = "";
		this.classKey = "";
		this.id="";
		this.apiVersion=110;
	}
	/**
	 * Throws NullPointerException if the argument or any of its four collections is null, because
	 * the for-each loops dereference them. Strings are shared by reference. id, version,
	 * apiVersion and buildId are read from the fields directly, the rest through getters.
	 */
	public WorkflowBean(WorkflowBean workflowBean) {
		super();
		this.id=workflowBean.id;
		this.name=workflowBean.getName();
		this.classKey=workflowBean.getClassKey();
		this.description=workflowBean.getDescription();
		this.workflowConnections = new ArrayList<WorkflowConnectionBean>();
		// Each copy goes into a list owned by this bean, so adding to or removing from these lists
		// leaves the source bean's lists unchanged.
		for (WorkflowConnectionBean connectionBean : workflowBean.getWorkflowConnections()) {
			this.workflowConnections.add(new WorkflowConnectionBean(connectionBean));
		}
		this.workflowElements = new ArrayList<WorkflowElementBean>();
		for (WorkflowElementBean workflowElement : workflowBean.getWorkflowElements()) {
			this.workflowElements.add(new WorkflowElementBean(workflowElement));
		}
		this.workflowInputs = new ArrayList<WorkflowElementBean>();
		for (WorkflowElementBean workflowElement : workflowBean.getWorkflowInputs()) {
			this.workflowInputs.add(new WorkflowElementBean(workflowElement));
		}
		this.workflowOutputs = new ArrayList<WorkflowElementBean>();
		for (WorkflowElementBean workflowElement : workflowBean.getWorkflowOutputs()) {
			this.workflowOutputs.add(new WorkflowElementBean(workflowElement));
		}
		this.version=workflowBean.version;
		this.apiVersion=workflowBean.apiVersion;
		this.buildId=workflowBean.buildId;
	}
	
	public double getApiVersion() {
		return apiVersion;
	}
	public void setApiVersion(double apiVersion) {
		this.apiVersion = apiVersion;
	}
	public double getVersion() {
		return version;
	}

	public void setVersion(double version) {
		this.version = version;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getClassKey() {
		return classKey;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setClassKey(String classKey) {
		this.classKey = classKey;
	}
	public String getName() {
		return name;
	}
	public String getDescription() {
		return description;
	}
	/**
	 * The given collection is stored as is, null included; a null here makes the copy constructor
	 * throw when this bean is copied.
	 */
	public void setWorkflowOutputs(Collection<WorkflowElementBean> workflowOutputs) {
		this.workflowOutputs = workflowOutputs;
	}
	
	public void setWorkflowElements(Collection<WorkflowElementBean> workflowElements) {
		this.workflowElements = workflowElements;
	}
	
	public void setWorkflowInputs(Collection<WorkflowElementBean> workflowInputs) {
		this.workflowInputs = workflowInputs;
	}
	
	/**
	 * Returns the stored collection itself, so adding to it changes this bean and its hashCode.
	 */
	public Collection<WorkflowElementBean> getWorkflowElements() {
		return workflowElements;
	}
	
	public Collection<WorkflowElementBean> getWorkflowInputs() {
		return workflowInputs;
	}
	
	public Collection<WorkflowElementBean> getWorkflowOutputs() {
		return workflowOutputs;
	}
	
	public void setWorkflowConnections(Collection<WorkflowConnectionBean> workflowConnections) {
		this.workflowConnections = workflowConnections;
	}
	
	public Collection<WorkflowConnectionBean> getWorkflowConnections() {
		return workflowConnections;
	}
	
	public void setBuildId(String buildId) {
		this.buildId=buildId;
	}
	public String getBuildId(){
		return this.buildId;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof WorkflowBean))
			return false;
		WorkflowBean other = (WorkflowBean) obj;
		// doubleToLongBits treats NaN as equal to NaN and 0.0 as different from -0.0, matching how
		// boxed doubles hash below. Collections use their own equals; for lists order counts, so
		// [a, b] and [b, a] make two beans unequal.
		return Double.doubleToLongBits(apiVersion) == Double.doubleToLongBits(other.apiVersion)
				&& Objects.equals(buildId, other.buildId) && Objects.equals(classKey, other.classKey)
				&& Objects.equals(description, other.description) && Objects.equals(id, other.id)
				&& Objects.equals(name, other.name)
				&& Double.doubleToLongBits(version) == Double.doubleToLongBits(other.version)
				&& Objects.equals(workflowConnections, other.workflowConnections)
				&& Objects.equals(workflowElements, other.workflowElements)
				&& Objects.equals(workflowInputs, other.workflowInputs)
				&& Objects.equals(workflowOutputs, other.workflowOutputs);
	}

	@Override
	public String toString() {
		return "WorkflowBean [workflowConnections=" + workflowConnections + ", workflowElements=" + workflowElements
				+ ", workflowInputs=" + workflowInputs + ", workflowOutputs=" + workflowOutputs + ", description="
				+ description + ", name=" + name + ", classKey=" + classKey + ", id=" + id + ", version=" + version
				+ ", apiVersion=" + apiVersion + ", buildId=" + buildId + "]";
	}

	@Override
	public int hashCode() {
		// Objects.hash boxes the doubles, whose hashes come from the same bits equals compares, so
		// equal beans hash alike. Every field is mutable, so a bean changed while held in a
		// hash-based set or map may no longer be found there.
		return Objects.hash(apiVersion, buildId, classKey, description, id, name, version, workflowConnections,
				workflowElements, workflowInputs, workflowOutputs);
	}
	
	
}
