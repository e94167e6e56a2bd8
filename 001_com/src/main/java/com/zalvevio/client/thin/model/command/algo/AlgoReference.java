/*
 * Holds the name of the algorithm that produced an output posting, and the name alone decides
 * equality and hashing. It implements GWT's IsSerializable directly rather than
 * CommonBeanSerialization.
 */
package com.zalvevio.client.thin.model.command.algo;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Refers to the algorithm that made an output posting.
 *
 */
public class AlgoReference 
implements IsSerializable {

	private String name;

	public AlgoReference() {
		this.name = "";
	}

	public AlgoReference(AlgoReference cloneSource) {
		this.name = cloneSource.getName();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Both gwtClone and clone4log go through the copy constructor and so produce the same
	 * one-field copy.
	 */
	public AlgoReference gwtClone() {
		return new AlgoReference(this);
	}

	public AlgoReference clone4log() {
		return new AlgoReference(this);
	}

	@Override
	public int hashCode() {
		// Gives the name's hash, or 0 for a null name, which stays consistent with the null-aware
		// equals.
		return (name == null) ? 0 : name.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AlgoReference other = (AlgoReference) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return name;
	}
}
