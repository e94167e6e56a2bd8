package com.zalvevio.client.thin.model.persistence;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Transport form of an item of a server persistence model (base of containers and elements).
 */
public class TransportPersistenceStructure implements CommonBeanSerialization {

	private static final long serialVersionUID = 4726049416355112837L;

	private String id;
	private String name;
	private int count;
	private boolean readable;
	private boolean writeable;

	public TransportPersistenceStructure() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the number of items directly in this structure
	 */
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean isReadable() {
		return readable;
	}

	public void setReadable(boolean readable) {
		this.readable = readable;
	}

	public boolean isWriteable() {
		return writeable;
	}

	public void setWriteable(boolean writeable) {
		this.writeable = writeable;
	}

}
