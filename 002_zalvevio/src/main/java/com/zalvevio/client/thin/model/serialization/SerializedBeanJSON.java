/*
 * Extends SerializedBeanXML with two string fields, a schema string and a parameter class name.
 * The copy constructor copies the parent state through super and then the two local fields;
 * clone4log reuses it to return a fresh instance. hashCode and equals start from the parent's
 * result and then fold in both local fields, treating null as a value of its own.
 */
package com.zalvevio.client.thin.model.serialization;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class SerializedBeanJSON extends SerializedBeanXML implements CommonBeanSerialization{

	private static final long serialVersionUID = -3961447243876823831L;

	private String jasonSchema;
	private String parameterClassName;
	
	public SerializedBeanJSON(){}
	/**
	 * The argument is dereferenced for both local fields, so a null argument fails instead of
	 * producing an empty copy.
	 */
	public SerializedBeanJSON(SerializedBeanJSON parameterJavaBean){
		super(parameterJavaBean);
		setJasonSchema(parameterJavaBean.getJasonSchema());
		setParameterClassName(parameterJavaBean.getParameterClassName());
	}

	public String getJasonSchema() {
		return jasonSchema;
	}

	public void setJasonSchema(String jasonSchema) {
		this.jasonSchema = jasonSchema;
	}

	public String getParameterClassName() {
		return parameterClassName;
	}

	public void setParameterClassName(String parameterClassName) {
		this.parameterClassName = parameterClassName;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		// Seeding the hash with super.hashCode keeps it consistent with equals, which also checks
		// the parent first.
		int result = super.hashCode();
		result = prime * result
				+ ((jasonSchema == null) ? 0 : jasonSchema.hashCode());
		result = prime
				* result
				+ ((parameterClassName == null) ? 0 : parameterClassName
						.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The parent fields are compared first; the two local strings are checked only when the
		// parent reports a match and the classes are identical.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		SerializedBeanJSON other = (SerializedBeanJSON) obj;
		if (jasonSchema == null) {
			if (other.jasonSchema != null)
				return false;
		} else if (!jasonSchema.equals(other.jasonSchema))
			return false;
		if (parameterClassName == null) {
			if (other.parameterClassName != null)
				return false;
		} else if (!parameterClassName.equals(other.parameterClassName))
			return false;
		return true;
	}
	@Override
	public SerializedBeanJSON clone4log() {
		// The copy constructor is used here, so the returned object is a separate instance that
		// holds the same field values.
		return new SerializedBeanJSON(this);
	}
	@Override
	public String toString() {
		return "SerializedBeanJSON [jasonSchema=" + jasonSchema
				+ ", parameterClassName=" + parameterClassName
				+ ", getStringValue()=" + getStringValue() + "]";
	}
	
	
	
}
