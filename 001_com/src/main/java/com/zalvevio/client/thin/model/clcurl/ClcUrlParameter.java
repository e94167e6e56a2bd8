/*
 * Holds a resource name, a URL and an optional short URL as a serializable bean. Equality and
 * hashing use only the resource name and the URL, so two instances that differ only in their short
 * URL are equal. toString and clone4log also leave the short URL out.
 */
package com.zalvevio.client.thin.model.clcurl;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Represents a parameter in a ClcUrl.
 *
 */
public class ClcUrlParameter implements CommonBeanSerialization {

	private static final long serialVersionUID = -7959257864177968426L;
	private String resourceName;
	private String clcUrl;
	/**
	 * Set only through the three-argument constructor or the setter, and ignored by hashCode,
	 * equals, toString and clone4log.
	 */
	private String clcShortUrl;
	
	public ClcUrlParameter() {}

	public ClcUrlParameter(String resourceName, String clcUrl) {
		this.resourceName = resourceName;
		this.clcUrl = clcUrl;
	}
	
	/**
	 * @param resourceName
	 * @param clcUrl
	 * @param clcShortUrl: A short URL to the object.
	 */
	public ClcUrlParameter(String resourceName, String clcUrl, 
			String clcShortUrl) {
		this.resourceName = resourceName;
		this.clcUrl = clcUrl;
		this.clcShortUrl = clcShortUrl;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getClcUrl() {
		return clcUrl;
	}

	public void setClcUrl(String clcUrl) {
		this.clcUrl = clcUrl;
	}

	/**
	 * A short URL to the object.
	 */
	public String getClcShortUrl() {
		return clcShortUrl;
	}

	/**
	 * Set the short URL to the object.
	 */
	public void setClcShortUrl(String clcShortUrl) {
		this.clcShortUrl = clcShortUrl;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The hash starts at 1 and folds in the URL and then the resource name, multiplying by 31
		// each time. A null field adds 0, which matches equals treating two nulls as equal.
		result = prime * result + ((clcUrl == null) ? 0 : clcUrl.hashCode());
		result = prime * result
				+ ((resourceName == null) ? 0 : resourceName.hashCode());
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
		ClcUrlParameter other = (ClcUrlParameter) obj;
		if (clcUrl == null) {
			if (other.clcUrl != null)
				return false;
		} else if (!clcUrl.equals(other.clcUrl))
			return false;
		if (resourceName == null) {
			if (other.resourceName != null)
				return false;
		} else if (!resourceName.equals(other.resourceName))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "resourceName=" + resourceName + ", clcUrl=" + clcUrl;
	}
	
	/**
	 * Builds a copy for logging that shares the same String instances for the URL and the resource
	 * name, while its short URL stays null.
	 */
	public ClcUrlParameter clone4log() {
		ClcUrlParameter clone = new ClcUrlParameter();
		clone.setClcUrl(getClcUrl());
		clone.setResourceName(getResourceName());
		return clone;
	}

	/**
	 * Returns true if no clcUrl is set.
	 */
	public boolean isEmpty() {
		// An empty string counts the same as null, so a parameter with only a resource name set
		// still reports empty.
		return clcUrl == null || clcUrl.isEmpty();
	}
	
}
