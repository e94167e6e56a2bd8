/*
 * Describes one accepted kind of data object: a class name plus the set of subtype names allowed
 * under it. Both fields start non-null, as an empty name and an empty HashSet, and have plain
 * getters and setters. equals and hashCode compare both fields by value, so instances can be
 * collected in the HashSet held by ClcObjectTypeConstraints.
 */
package com.zalvevio.client.thin.model.constrain;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.HashSet;
import java.util.Set;

/**
 * Used for expressing that a specific class of objects, optionally limited to
 * some subtypes, should be accepted.
 */
public class ClcObjectTypeConstraint implements CommonBeanSerialization {
    private static final long serialVersionUID = 7179189985404314155L;
    /**
     * The data object class name, for example 'DnaSequenceDataElement'.
     */
    private String allowedObjectClassName = "";

    /**
     * Names of the allowed subtypes of the object class
     */
    private Set<String> allowedSubtypeNames = new HashSet<String>();

    public String getAllowedObjectClassName() {
        return allowedObjectClassName;
    }

    public void setAllowedObjectClassName( final String allowedObjectClassName ) {
        this.allowedObjectClassName = allowedObjectClassName;
    }

    /**
     * The live set is returned, not a copy. Changing it, or calling either setter, alters
     * hashCode, so a constraint already stored in a hash-based set must not be changed or it can
     * no longer be found there.
     */
    public Set<String> getAllowedSubtypeNames() {
        return allowedSubtypeNames;
    }

    public void setAllowedSubtypeNames( final Set<String> allowedSubtypeNames ) {
        this.allowedSubtypeNames = allowedSubtypeNames;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With both fields null the result is 31*1+0 = 31, then 31*31+0 = 961.
        result = prime * result + ( ( allowedObjectClassName == null ) ? 0 : allowedObjectClassName.hashCode() );
        result = prime * result + ( ( allowedSubtypeNames == null ) ? 0 : allowedSubtypeNames.hashCode() );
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
        final ClcObjectTypeConstraint other = (ClcObjectTypeConstraint) obj;
        if ( allowedObjectClassName == null ) {
            if ( other.allowedObjectClassName != null ) {
                return false;
            }
        }
        else if ( !allowedObjectClassName.equals( other.allowedObjectClassName ) ) {
            return false;
        }
        if ( allowedSubtypeNames == null ) {
            if ( other.allowedSubtypeNames != null ) {
                return false;
            }
        }
        else if ( !allowedSubtypeNames.equals( other.allowedSubtypeNames ) ) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ClcObjectTypeConstraint [" + "allowedObjectClassName=" + allowedObjectClassName + ", "
                + "allowedSubtypeNames=" + allowedSubtypeNames + "]";
    }

}
