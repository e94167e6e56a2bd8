/*
 * Describes one file or directory entry: name and pathname, read and write flags, a
 * ClcUrlParameter, an icon path, creation and modification times, size, and a traversal depth with
 * a list of parent ClcUrlParameters. The no-argument constructor delegates to the full one with
 * empty strings, false flags, zero numbers, a new ClcUrlParameter and an empty ArrayList, so no
 * reference field starts null. Getters and setters pass references through unchanged, so callers
 * share the stored list and parameter objects.
 */
package com.zalvevio.client.thin.model.safefile;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

import java.util.ArrayList;
import java.util.List;

public class SafeFileLocation implements CommonBeanSerialization {
	private static final long serialVersionUID = -8443299805470826058L;
	private boolean isDirectory;
	private String itemName;
	private String pathname;
	private boolean permissionRead;
	private boolean permissionWrite;
	private ClcUrlParameter clcUrlParameter;
	private String serverIconRelativePath;
	private long creationTime;
	private long lastModifiedTime;
	private long size;
	/**
	 * No range is checked; the default is 0.
	 */
	private int traversalDepth;
	/**
	 * Order matters: equals and hashCode go through List, which compares element by element in
	 * sequence.
	 */
	private List<ClcUrlParameter> traversalParents;


	public SafeFileLocation() {
		// Each default instance gets its own ClcUrlParameter and ArrayList, so adding to one
		// instance's parents list does not affect another's.
		this(false, "", "", false, false, new ClcUrlParameter(), "", 0, 0, 0, 0, new ArrayList<ClcUrlParameter>());
	}


	public int getTraversalDepth() {
		return traversalDepth;
	}


	public void setTraversalDepth(int traversalDepth) {
		this.traversalDepth = traversalDepth;
	}


	/**
	 * References are stored without copying or null checks, so later changes to the passed list or
	 * parameter show up in this object.
	 */
	public SafeFileLocation(boolean isDirectory, String itemName, String pathname, boolean permissionRead,
			boolean permissionWrite, ClcUrlParameter clcUrlParameter, String serverIconRelativePath,
			long creationTime, long lastModifiedTime, long size, int traversalDepth,
			List<ClcUrlParameter> traversalParents) {
		super();
		this.isDirectory = isDirectory;
		this.itemName = itemName;
		this.pathname = pathname;
		this.permissionRead = permissionRead;
		this.permissionWrite = permissionWrite;
		this.clcUrlParameter = clcUrlParameter;
		this.serverIconRelativePath = serverIconRelativePath;
		this.creationTime = creationTime;
		this.lastModifiedTime = lastModifiedTime;
		this.size = size;
		this.traversalDepth = traversalDepth;
		this.traversalParents = traversalParents;
	}


	/**
	 * Returns the live list; changes made through it alter this object's equals and hashCode
	 * results.
	 */
	public List<ClcUrlParameter> getTraversalParents() {
		return traversalParents;
	}


	public void setTraversalParents(List<ClcUrlParameter> traversalParents) {
		this.traversalParents = traversalParents;
	}


	public long getCreationTime() {
		return creationTime;
	}


	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}


	public long getLastModifiedTime() {
		return lastModifiedTime;
	}


	public void setLastModifiedTime(long lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}


	public long getSize() {
		return size;
	}


	public void setSize(long size) {
		this.size = size;
	}


	public ClcUrlParameter getClcUrlParameter() {
		return clcUrlParameter;
	}


	public void setClcUrlParameter(ClcUrlParameter clcUrlParameter) {
		this.clcUrlParameter = clcUrlParameter;
	}


	/**
	 * The getter is named isDirectory while the setter is setDirectory, so bean tools see the
	 * property as "directory".
	 */
	public boolean isDirectory() {
		return isDirectory;
	}


	public void setDirectory(boolean isDirectory) {
		this.isDirectory = isDirectory;
	}


	public String getItemName() {
		return itemName;
	}


	public void setItemName(String itemName) {
		this.itemName = itemName;
	}


	public String getPathname() {
		return pathname;
	}


	public void setPathname(String pathname) {
		this.pathname = pathname;
	}


	public boolean isPermissionRead() {
		return permissionRead;
	}


	public void setPermissionRead(boolean permissionRead) {
		this.permissionRead = permissionRead;
	}


	public boolean isPermissionWrite() {
		return permissionWrite;
	}


	public void setPermissionWrite(boolean permissionWrite) {
		this.permissionWrite = permissionWrite;
	}


	public String getServerIconRelativePath() {
		return serverIconRelativePath;
	}


	public void setServerIconRelativePath(String serverIconRelativePath) {
		this.serverIconRelativePath = serverIconRelativePath;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((clcUrlParameter == null) ? 0 : clcUrlParameter.hashCode());
		// Longs are folded by XOR of their upper and lower 32 bits; for example, 4294967297 (2^32
		// + 1) XOR 1 gives 2^32, which casts to int 0.
		result = prime * result + (int) (creationTime ^ (creationTime >>> 32));
		// 1231 and 1237 are the values Boolean.hashCode returns for true and false.
		result = prime * result + (isDirectory ? 1231 : 1237);
		result = prime * result + ((itemName == null) ? 0 : itemName.hashCode());
		result = prime * result + (int) (lastModifiedTime ^ (lastModifiedTime >>> 32));
		result = prime * result + ((pathname == null) ? 0 : pathname.hashCode());
		result = prime * result + (permissionRead ? 1231 : 1237);
		result = prime * result + (permissionWrite ? 1231 : 1237);
		result = prime * result + ((serverIconRelativePath == null) ? 0 : serverIconRelativePath.hashCode());
		result = prime * result + (int) (size ^ (size >>> 32));
		result = prime * result + traversalDepth;
		// A list's hash depends on its elements' hashes and their order, so mutating the list
		// while this object sits in a hash-based collection leaves it under a stale hash.
		result = prime * result + ((traversalParents == null) ? 0 : traversalParents.hashCode());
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
		// Exact class comparison makes a subclass instance never equal to a SafeFileLocation.
		if (getClass() != obj.getClass()) {
			return false;
		}

		SafeFileLocation other = (SafeFileLocation) obj;
		if (clcUrlParameter == null) {
			if (other.clcUrlParameter != null) {
				return false;
			}
		} else if (!clcUrlParameter.equals(other.clcUrlParameter)) {
			return false;
		}
		if (creationTime != other.creationTime) {
			return false;
		}
		if (isDirectory != other.isDirectory) {
			return false;
		}
		if (itemName == null) {
			if (other.itemName != null) {
				return false;
			}
		} else if (!itemName.equals(other.itemName)) {
			return false;
		}
		if (lastModifiedTime != other.lastModifiedTime) {
			return false;
		}
		if (pathname == null) {
			if (other.pathname != null) {
				return false;
			}
		} else if (!pathname.equals(other.pathname)) {
			return false;
		}
		if (permissionRead != other.permissionRead) {
			return false;
		}
		if (permissionWrite != other.permissionWrite) {
			return false;
		}
		if (serverIconRelativePath == null) {
			if (other.serverIconRelativePath != null) {
				return false;
			}
		} else if (!serverIconRelativePath.equals(other.serverIconRelativePath)) {
			return false;
		}
		if (size != other.size) {
			return false;
		}
		if (traversalDepth != other.traversalDepth) {
			return false;
		}
		if (traversalParents == null) {
			if (other.traversalParents != null) {
				return false;
			}
		} else if (!traversalParents.equals(other.traversalParents)) {
			return false;
		}
		return true;
	}


	@Override
	public String toString() {
		// Nested objects appear through their own toString, so the list prints each parent
		// ClcUrlParameter in order.
		return "SafeFileLocation [isDirectory=" + isDirectory + ", itemName=" + itemName + ", pathname=" + pathname
				+ ", permissionRead=" + permissionRead + ", permissionWrite=" + permissionWrite
				+ ", clcUrlParameter=" + clcUrlParameter + ", serverIconRelativePath=" + serverIconRelativePath
				+ ", creationTime=" + creationTime + ", lastModifiedTime=" + lastModifiedTime + ", size=" + size
				+ ", traversalDepth=" + traversalDepth + ", traversalParents=" + traversalParents + "]";
	}
}
