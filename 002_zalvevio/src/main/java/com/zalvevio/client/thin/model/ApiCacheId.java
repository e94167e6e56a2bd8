package com.zalvevio.client.thin.model;

/**
 * Identifies the state of a cached list that the server hands out (e.g. scheduled commands, plugin settings):
 * a client passes the id it holds and gets a new list only when the server's id differs.
 */
public class ApiCacheId implements CommonBeanSerialization {

	private static final long serialVersionUID = -1487339614339716540L;

	private String id;

	public ApiCacheId() {
		this("");
	}

	public ApiCacheId(String id) {
		this.id = id;
	}

	@Override
	public int hashCode() {
		return (id == null) ? 0 : id.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ApiCacheId other = (ApiCacheId) obj;
		if (id == null) {
			return other.id == null;
		}
		return id.equals(other.id);
	}

	@Override
	public String toString() {
		return "ApiCacheId [id=" + id + "]";
	}
}
