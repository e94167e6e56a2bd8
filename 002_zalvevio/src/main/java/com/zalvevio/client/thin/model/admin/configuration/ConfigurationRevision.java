package com.zalvevio.client.thin.model.admin.configuration;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class ConfigurationRevision implements CommonBeanSerialization
{
	/** Generated */
	private static final long serialVersionUID = 4094046548201662201L;
	
	/** The user responsible for the last change */
	private String lastChangeByUser ;
	
	/** The time stamp (ms) of the last change */
	private long lastChangeDate ;
	
	/**
	 * Default constructor
	 */
	public ConfigurationRevision() {
		// An empty user name and time stamp 0, so any two default instances are equal.
		this( "", 0 ) ;
	}
	
	/**
	 * Constructs this revision details with the given particulars.
	 * 
	 * @param userResponsible The user responsible for the last change
	 * @param lastChangeDate The time stamp (ms) of the last change
	 */
	public ConfigurationRevision( final String userResponsible, final long lastChangeDate ) {
		this.lastChangeByUser = userResponsible ;
		this.lastChangeDate = lastChangeDate ;
	}

	/** Gets the last change by user.
	 * 
	 * @return the last change by user */
	public String getLastChangeByUser()
	{
		return lastChangeByUser ;
	}

	/** Sets the last change by user.
	 * 
	 * @param lastChangeByUser the new last change by user */
	public void setLastChangeByUser( final String lastChangeByUser )
	{
		this.lastChangeByUser = lastChangeByUser ;
	}

	/** Gets the last change date.
	 * 
	 * @return the last change date */
	public long getLastChangeDate()
	{
		return lastChangeDate ;
	}

	/** Sets the last change date.
	 * 
	 * @param lastChangeDate the new last change date */
	public void setLastChangeDate( final long lastChangeDate )
	{
		this.lastChangeDate = lastChangeDate ;
	}

	/** Gets the serialversionuid.
	 * 
	 * @return the serialversionuid */
	public static long getSerialversionuid()
	{
		return serialVersionUID ;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode() */
	@Override
	public int hashCode()
	{
		final int prime = 31 ;
		int result = 1 ;
		// A null user hashes to 0, which matches equals treating two null users as equal.
		result = prime * result + ( ( lastChangeByUser == null ) ? 0 : lastChangeByUser.hashCode() ) ;
		// Folds the 64-bit stamp into an int the way Long.hashCode does, e.g. 2^32+5 gives
		// (2^32+5) ^ 1 = 2^32+4, which casts to 4.
		result = prime * result + ( int ) ( lastChangeDate ^ ( lastChangeDate >>> 32 ) ) ;
		return result ;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object) */
	@Override
	public boolean equals( Object obj )
	{
		if ( this == obj )
			return true ;
		if ( obj == null )
			return false ;
		// This is an exact class check, so an instance of a subclass never equals an instance of
		// this class, even with the same fields.
		if ( getClass() != obj.getClass() )
			return false ;
		ConfigurationRevision other = ( ConfigurationRevision ) obj ;
		// The null checks on the user keep equals consistent with hashCode.
		if ( lastChangeByUser == null )
		{
			if ( other.lastChangeByUser != null )
				return false ;
		}
		else if ( !lastChangeByUser.equals( other.lastChangeByUser ) )
			return false ;
		if ( lastChangeDate != other.lastChangeDate )
			return false ;
		return true ;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString() */
	@Override
	public String toString()
	{
		return "TemplateCommandRevision [lastChangeByUser=" + lastChangeByUser + ", lastChangeDate=" + lastChangeDate
				+ "]" ;
	}
}
