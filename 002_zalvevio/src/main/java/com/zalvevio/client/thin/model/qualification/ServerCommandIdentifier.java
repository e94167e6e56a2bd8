/*
 * Holds a comparable description of one server command: id, name, version, the runtime class names
 * of a command reference and of its parameters object, and a parameter description. An instance is
 * built either field by field or from a ServerCommandReference, which supplies its values through
 * getters and getClass().getName(). equals and hashCode both cover all six fields, so two
 * identifiers match only when every string and the exact bits of the version agree.
 */
package com.zalvevio.client.thin.model.qualification;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

public class ServerCommandIdentifier implements CommonBeanSerialization {
	private static final long serialVersionUID = -1351174710558695875L;
	public String id;
	public String name;
	public double version;
	public String serverCommandReferenceClassName;
	public String serverCommandParametersClassName;
	public String serverCommandParameterDescription;


	public ServerCommandIdentifier() {
		// Derives every field from a freshly built default reference, so
		// serverCommandReferenceClassName becomes the fully qualified name of
		// ServerCommandReference itself.
		this(new ServerCommandReference());
	}


	public ServerCommandIdentifier(String id, String name, double version, String serverCommandReferenceClassName,
			String serverCommandParametersClassName, String serverCommandParameterDescription) {
		super();
		this.id = id;
		this.name = name;
		this.version = version;
		this.serverCommandReferenceClassName = serverCommandReferenceClassName;
		this.serverCommandParametersClassName = serverCommandParametersClassName;
		this.serverCommandParameterDescription = serverCommandParameterDescription;
	}


	public ServerCommandIdentifier(ServerCommandReference cmdRef) {
		// Class names come from runtime types: passing a subclass of ServerCommandReference
		// records the subclass name. A null cmdRef, or a reference whose getCommandParameters()
		// returns null, throws NullPointerException here.
		this(cmdRef.getId(), cmdRef.getName(), cmdRef.getVersion(), cmdRef.getClass().getName(), cmdRef
				.getCommandParameters().getClass().getName(), cmdRef.getDescription());
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null field contributes 0, matching equals, which treats two nulls as equal.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result
				+ ((serverCommandParameterDescription == null) ? 0 : serverCommandParameterDescription.hashCode());
		result = prime * result
				+ ((serverCommandParametersClassName == null) ? 0 : serverCommandParametersClassName.hashCode());
		result = prime * result
				+ ((serverCommandReferenceClassName == null) ? 0 : serverCommandReferenceClassName.hashCode());
		long temp;
		// Hashing the raw bits keeps hashCode consistent with equals: 0.0 and -0.0 give different
		// hashes, and NaN hashes the same as NaN.
		temp = Double.doubleToLongBits(version);
		// Folds the 64 bits into 32 by XOR of the high and low halves; for example, bits
		// 0x100000001 give 0x100000000, which casts to 0.
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Comparing exact classes means an instance of a subclass never equals an instance of this
		// class.
		if (getClass() != obj.getClass()) {
			return false;
		}
		ServerCommandIdentifier other = (ServerCommandIdentifier) obj;
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		if (name == null) {
			if (other.name != null) {
				return false;
			}
		} else if (!name.equals(other.name)) {
			return false;
		}
		if (serverCommandParameterDescription == null) {
			if (other.serverCommandParameterDescription != null) {
				return false;
			}
		} else if (!serverCommandParameterDescription.equals(other.serverCommandParameterDescription)) {
			return false;
		}
		if (serverCommandParametersClassName == null) {
			if (other.serverCommandParametersClassName != null) {
				return false;
			}
		} else if (!serverCommandParametersClassName.equals(other.serverCommandParametersClassName)) {
			return false;
		}
		if (serverCommandReferenceClassName == null) {
			if (other.serverCommandReferenceClassName != null) {
				return false;
			}
		} else if (!serverCommandReferenceClassName.equals(other.serverCommandReferenceClassName)) {
			return false;
		}
		// Compares the bit patterns, not ==, so NaN equals NaN and 0.0 differs from -0.0, in line
		// with hashCode.
		if (Double.doubleToLongBits(version) != Double.doubleToLongBits(other.version)) {
			return false;
		}
		return true;
	}


	@Override
	public String toString() {
		return "ServerCommandIdentifier [id=" + id + ", name=" + name + ", version=" + version
				+ ", serverCommandReferenceClassName=" + serverCommandReferenceClassName
				+ ", serverCommandParametersClassName=" + serverCommandParametersClassName
				+ ", serverCommandParameterDescription=" + serverCommandParameterDescription + "]";
	}
}
