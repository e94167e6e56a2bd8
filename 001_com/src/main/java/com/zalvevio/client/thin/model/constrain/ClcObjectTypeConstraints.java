/*
 * Groups several ClcObjectTypeConstraint entries in a HashSet, so a constraint equal to one
 * already present is not stored twice. Equality and hashing delegate to the set, whose result
 * depends on the elements' own equals and hashCode.
 */
package com.zalvevio.client.thin.model.constrain;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.HashSet;
import java.util.Set;

/**
 * Defines a set of ClcObjectTypeConstraint object classes.
 */
public class ClcObjectTypeConstraints implements CommonBeanSerialization {

	private static final long serialVersionUID = 1554193809077079476L;

	private Set<ClcObjectTypeConstraint> objectTypeConstraints = new HashSet<ClcObjectTypeConstraint>();

	public Set<ClcObjectTypeConstraint> getObjectTypeConstraints() {
		// The live set is handed out, so callers can add or remove constraints in place.
		return objectTypeConstraints;
	}

	public void setObjectTypeConstraints( final Set<ClcObjectTypeConstraint> objectTypeConstraints ) {
		this.objectTypeConstraints = objectTypeConstraints;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null set gives 31*1+0 = 31. Otherwise the set's hash, which is the sum of its
		// elements' hashes, is added to 31.
		result = prime * result + ( ( objectTypeConstraints == null ) ? 0 : objectTypeConstraints.hashCode() );
		return result;
	}

	@Override
	public boolean equals( final Object obj ) {
		if ( this == obj ) {
			return true;
		}
		if ( obj == null ) {
			return false;
		}
		if ( getClass() != obj.getClass() ) {
			return false;
		}
		final ClcObjectTypeConstraints other = (ClcObjectTypeConstraints) obj;
		if ( objectTypeConstraints == null ) {
			if ( other.objectTypeConstraints != null ) {
				return false;
			}
		}
		else if ( !objectTypeConstraints.equals( other.objectTypeConstraints ) ) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "ClcObjectTypeConstraints [objectTypeConstraints=" + objectTypeConstraints + "]";
	}

}
