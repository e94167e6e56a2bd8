package com.zalvevio.client.thin.model.notification.message;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * A URL that is included in a job notification, and what the URL references (the
 * description). This class is used to describe the URLs and resources that have
 * been created by the process that the notification is about.
 * 
 *
 */
public class NotificationUrl implements CommonBeanSerialization {
	
	
	//--- INSTANCE DATA --------------------------------------------------------------
	
	/** Versioning for serialized class */	
	private static final long serialVersionUID = -4313177745952401875L;
	
	/** Description is the resource label displayed in the initiating workbench resource directory browser or similar  */
	private String description;
	

	/** The CLC URL where this resource (of variable type) is found. Format: clc://host:port/<path> */
	private String resultUrlClc;
	
	/** description: The protocol-specific server view of this resource. Format is http/https/smb/<whatsitis> */
	private String resultUrlHttp;

	
	
	
	//---- CONSTRUCTION -----------------------------------------------
	
	public NotificationUrl() {
		// Unset fields become empty strings rather than null, so the getters of a bean built this
		// way return "" until a setter is called.
		this("", "", "");
	}
	/**
	 * Values are stored as given, and null is accepted; equals and hashCode treat two null fields
	 * as equal.
	 */
	public NotificationUrl(String description, String resultUrlClc, String resultUrlHttp) {
		this.description = description;
		this.resultUrlClc = resultUrlClc;
		this.resultUrlHttp = resultUrlHttp;
	}
	

	//---- SETTERS and GETTERS  -----------------------------------------------
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	public String getResultUrlClc() {
		return resultUrlClc;
	}
	public void setResultUrlClc(String resultUrlClc) {
		this.resultUrlClc = resultUrlClc;
	}

	public String getResultUrlHttp() {
		return resultUrlHttp;
	}
	public void setResultUrlHttp(String resultUrlHttp) {
		this.resultUrlHttp = resultUrlHttp;
	}
	
	
	//---- HASH, EQUALS and STRING  -----------------------------------------------

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Null fields hash as 0. These three fields must stay the same set compared in equals, or
		// equal objects could hash differently.
		result = prime * result + ((description == null) ? 0 : description.hashCode());
		result = prime * result + ((resultUrlClc == null) ? 0 : resultUrlClc.hashCode());
		result = prime * result + ((resultUrlHttp == null) ? 0 : resultUrlHttp.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class match is required, so a subclass instance never equals a NotificationUrl
		// even when all three fields match.
		if (getClass() != obj.getClass())
			return false;
		NotificationUrl other = (NotificationUrl) obj;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (resultUrlClc == null) {
			if (other.resultUrlClc != null)
				return false;
		} else if (!resultUrlClc.equals(other.resultUrlClc))
			return false;
		if (resultUrlHttp == null) {
			if (other.resultUrlHttp != null)
				return false;
		} else if (!resultUrlHttp.equals(other.resultUrlHttp))
			return false;
		return true;
	}
	
	@Override
	public String toString() {
		return "NotificationUrl [description=" + description + ", resultUrlClc=" + resultUrlClc + ", resultUrlHttp=" + resultUrlHttp
				+ "]";
	}

	
	
}
