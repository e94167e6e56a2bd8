/*
 * Model bean for a named channel of a server algorithm: name, description, output type and a class
 * key, all plain strings. The copy constructor and clone4log make field-by-field copies, and all
 * four strings, description included, decide equality and hashing.
 */
package com.zalvevio.client.thin.model.command.algo;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * A named channel of an algorithm, through which objects go in or out.
 *
 */
public class ServerAlgoChannel implements CommonBeanSerialization {

	private static final long serialVersionUID = -1864427419416733624L;
	/**
	 * Each of the four strings starts empty in the no-argument constructor, but the setters accept
	 * null. equals and hashCode treat null explicitly.
	 */
	private String name;
	private String description;
	private String outputType;
	private String classKey;

	public ServerAlgoChannel() {
		this.name = "";
		this.description = "";
		this.outputType = "";
		this.classKey = "";
	}

	/**
	 * Copy constructor
	 * @param cloneSource
	 */
	public ServerAlgoChannel(ServerAlgoChannel cloneSource) {
		// Copies through the getters, so a subclass that overrides a getter changes what the copy
		// receives.
		this.name = cloneSource.getName();
		this.description = cloneSource.getDescription();
		this.outputType = cloneSource.getOutputType();
		this.classKey = cloneSource.getClassKey();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getOutputType() {
		return outputType;
	}

	public void setOutputType(String outputType) {
		this.outputType = outputType;
	}

	public String getClassKey() {
		return classKey;
	}

	public void setClassKey(String classKey) {
		this.classKey = classKey;
	}

	/**
	 * The channel holds only immutable strings, so this copy is complete and independent of the
	 * original.
	 */
	public ServerAlgoChannel clone4log() {
		return new ServerAlgoChannel(this);
	}

	@Override
	public int hashCode() {
		// Standard 31-multiplier fold over the four fields in alphabetical order (classKey,
		// description, name, outputType). A null field contributes 0.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((classKey == null) ? 0 : classKey.hashCode());
		result = prime * result + ((description == null) ? 0 : description.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((outputType == null) ? 0 : outputType.hashCode());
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
		ServerAlgoChannel other = (ServerAlgoChannel) obj;
		// Fields are checked in the same order as in hashCode, and any single mismatch returns
		// false at once. Two nulls count as equal, while null and "" do not.
		if (classKey == null) {
			if (other.classKey != null)
				return false;
		} else if (!classKey.equals(other.classKey))
			return false;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (outputType == null) {
			if (other.outputType != null)
				return false;
		} else if (!outputType.equals(other.outputType))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Prints all four fields, so an empty string and null can be told apart in the output only
		// by the word "null".
		return "ServerAlgoChannel [name=" + name + ", description=" + description + ", outputType=" + outputType
				+ ", classKey=" + classKey + "]";
	}
}
