package com.zalvevio.client.thin.model.notification.plugin;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

/**
 * Data specification class for communication with consumer of outputs of a process.
 * Not all the data elements will be initialized or used by the plugin.
 * Some are only initialized for status updates - not final completions.
 * 
 *
 */
public class ProcessOutputObject extends ClcUrlParameter{

	
	//---- Datamembers ---------------------------------------------------

	/** Versioning for serialized class */	
	private static final long serialVersionUID = 2066389963685068526L;

	/**
	 * The owning, for this process can be useful to determine creator if other notifications has been  
	 * constructed from a different (earlier) process than the trigger event process. 
	 * Not everyone want to update the starting process.
	 */
	private String originatingProcessId;

	

	
	
	//--- CONSTRUCTION -----------------------------------------

	public ProcessOutputObject(String resourceName, String clcUrl, String clcShortUrl, String originatingProcessId) {
		super(resourceName, clcUrl, clcShortUrl);
		this.originatingProcessId = originatingProcessId; 
	}
	public ProcessOutputObject() {
		// All four fields start as empty strings, not null.
		this("", "", "", "");
	}
	public ProcessOutputObject(String resourceName, String clcUrl) {
		// The short URL and the originating process id default to "".
		this(resourceName, clcUrl, "", "");
	}

	//--- GETTERS and SETTERS --------------------------------------------------------
	
	public String getOriginatingProcessId() {
		return originatingProcessId;
	}
	public void setOriginatingProcessId(String originatingProcessId) {
		this.originatingProcessId = originatingProcessId;
	}

	
	//--- HASH, EQUALS and STRING ----------------------------------------------------
	
	@Override
	public int hashCode() {
		final int prime = 31;
		// Seeding with the superclass hash makes the inherited fields part of this hash, matching
		// equals, which also defers to super.
		int result = super.hashCode();
		result = prime * result + ((originatingProcessId == null) ? 0 : originatingProcessId.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The superclass check must return false for null, because obj.getClass() is called on the
		// next step.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ProcessOutputObject other = (ProcessOutputObject) obj;
		if (originatingProcessId == null) {
			if (other.originatingProcessId != null)
				return false;
		} else if (!originatingProcessId.equals(other.originatingProcessId))
			return false;
		return true;
	}


	@Override
	public String toString() {
		// Calls the superclass toString, clone4log and isEmpty, so the text depends on their
		// output as well as on this object's fields.
		return "ProcessOutputObject [originatingProcessId=" + originatingProcessId + ", getResourceName()=" + getResourceName()
				+ ", getClcUrl()=" + getClcUrl() + ", getClcShortUrl()=" + getClcShortUrl() + ", toString()="
				+ super.toString() + ", clone4log()=" + clone4log() + ", isEmpty()=" + isEmpty() + ", getClass()="
				+ getClass() + "]";
	}


	

	
	
}
