/*
 * Holds one entry of a file tree (a file or a directory) as a mutable bean: its name and path,
 * read and write flags, a ClcUrlParameter, an icon path, creation and modification times, size,
 * traversal depth and parents, a directory-creation flag, an ETag and a file key. Values come in
 * through the full constructor or the setters and go out through the getters with no checks or
 * copying. equals and hashCode use the same fifteen fields, so two instances built from equal
 * values stay interchangeable as map keys or set members.
 */
package com.zalvevio.client.thin.model.safefile;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * SafeFileLocation represents a node in a filesystem tree. Think of it as a
 * file or directory.
 * 
 */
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
	private int traversalDepth;
	/**
	 * The constructor and the setter keep the caller's list itself, and the getter hands that same
	 * list back. Adding or removing parents through any of these references changes equals and
	 * hashCode of this object, so don't change it while the object sits in a hash-based
	 * collection.
	 */
	private List<ClcUrlParameter> traversalParents;
	private boolean directoryCreationAllowed;
	private String eTag;
	private String fileKey;

	/**
	 * Fills every String with "", every number with 0, every flag with false, and gives a fresh
	 * ClcUrlParameter and an empty ArrayList, so no field is null right after this constructor;
	 * setters may still store null later, and equals and hashCode handle that.
	 */
	public SafeFileLocation() {
		this(false, "", "", false, false, new ClcUrlParameter(), "", 0, 0, 0,
				0, new ArrayList<ClcUrlParameter>(), false, "", "");
	}

	/**
	 * The parameter order differs from the field order: fileKey comes before eTag here, and
	 * traversalDepth is an int that follows three longs. Both trailing Strings share a type, so
	 * the compiler won't catch a swap; check the argument order at each call site.
	 */
	public SafeFileLocation(final boolean isDirectory, final String itemName,
			final String pathname, final boolean permissionRead,
			final boolean permissionWrite,
			final ClcUrlParameter clcUrlParameter,
			final String serverIconRelativePath, final long creationTime,
			final long lastModifiedTime, final long size,
			final int traversalDepth,
			final List<ClcUrlParameter> traversalParents,
			final boolean directoryCreationAllowed, final String fileKey,
			final String eTag) {
		// Every argument is stored as given, with no null, range or consistency checks; for
		// example, a negative size or a file with isDirectory true is accepted.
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
		this.directoryCreationAllowed = directoryCreationAllowed;
		this.fileKey = fileKey;
		this.eTag = eTag;
	}

	/**
	 * @return the fileKey
	 */
	public String getFileKey() {
		return fileKey;
	}

	/**
	 * @param fileKey
	 *            the fileKey to set
	 */
	public void setFileKey(final String fileKey) {
		this.fileKey = fileKey;
	}

	/**
	 * @return the traversalDepth
	 */
	public int getTraversalDepth() {
		return traversalDepth;
	}

	/**
	 * @param traversalDepth
	 *            the traversalDepth to set
	 */
	public void setTraversalDepth(final int traversalDepth) {
		this.traversalDepth = traversalDepth;
	}

	/**
	 * @return the traversalParents
	 */
	public List<ClcUrlParameter> getTraversalParents() {
		return traversalParents;
	}

	/**
	 * @param traversalParents
	 *            the traversalParents to set
	 */
	public void setTraversalParents(final List<ClcUrlParameter> traversalParents) {
		this.traversalParents = traversalParents;
	}

	/**
	 * @return the creationTime
	 */
	public long getCreationTime() {
		return creationTime;
	}

	/**
	 * @param creationTime
	 *            the creationTime to set
	 */
	public void setCreationTime(final long creationTime) {
		this.creationTime = creationTime;
	}

	/**
	 * @return the lastModifiedTime
	 */
	public long getLastModifiedTime() {
		return lastModifiedTime;
	}

	/**
	 * @param lastModifiedTime
	 *            the lastModifiedTime to set
	 */
	public void setLastModifiedTime(final long lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}

	/**
	 * @return the size
	 */
	public long getSize() {
		return size;
	}

	/**
	 * @param size
	 *            the size to set
	 */
	public void setSize(final long size) {
		this.size = size;
	}

	/**
	 * @return the clcUrlParameter
	 */
	public ClcUrlParameter getClcUrlParameter() {
		return clcUrlParameter;
	}

	/**
	 * @param clcUrlParameter
	 *            the clcUrlParameter to set
	 */
	public void setClcUrlParameter(final ClcUrlParameter clcUrlParameter) {
		this.clcUrlParameter = clcUrlParameter;
	}

	/**
	 * @return the isDirectory
	 */
	public boolean isDirectory() {
		return isDirectory;
	}

	/**
	 * @param isDirectory
	 *            the isDirectory to set
	 */
	public void setDirectory(final boolean isDirectory) {
		this.isDirectory = isDirectory;
	}

	/**
	 * @return the itemName
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * @param itemName
	 *            the itemName to set
	 */
	public void setItemName(final String itemName) {
		this.itemName = itemName;
	}

	/**
	 * @return the pathname
	 */
	public String getPathname() {
		return pathname;
	}

	/**
	 * @param pathname
	 *            the pathname to set
	 */
	public void setPathname(final String pathname) {
		this.pathname = pathname;
	}

	/**
	 * @return the permissionRead
	 */
	public boolean isPermissionRead() {
		return permissionRead;
	}

	/**
	 * @param permissionRead
	 *            the permissionRead to set
	 */
	public void setPermissionRead(final boolean permissionRead) {
		this.permissionRead = permissionRead;
	}

	/**
	 * @return the permissionWrite
	 */
	public boolean isPermissionWrite() {
		return permissionWrite;
	}

	/**
	 * @param permissionWrite
	 *            the permissionWrite to set
	 */
	public void setPermissionWrite(final boolean permissionWrite) {
		this.permissionWrite = permissionWrite;
	}

	/**
	 * @return the serverIconRelativePath
	 */
	public String getServerIconRelativePath() {
		return serverIconRelativePath;
	}

	/**
	 * @param serverIconRelativePath
	 *            the serverIconRelativePath to set
	 */
	public void setServerIconRelativePath(final String serverIconRelativePath) {
		this.serverIconRelativePath = serverIconRelativePath;
	}

	/**
	 * @return the directoryCreationAllowed
	 */
	public boolean isDirectoryCreationAllowed() {
		return directoryCreationAllowed;
	}

	/**
	 * @param directoryCreationAllowed
	 *            the directoryCreationAllowed to set
	 */
	public void setDirectoryCreationAllowed(
			final boolean directoryCreationAllowed) {
		this.directoryCreationAllowed = directoryCreationAllowed;
	}

	/**
	 * @return the eTag
	 */
	public String getETag() {
		return eTag;
	}

	/**
	 * @param eTag
	 *            the eTag to set
	 */
	public void setETag(final String eTag) {
		this.eTag = eTag;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Uses the usual multiply-by-31 fold over the same fields equals compares, in a fixed
		// order. A null reference adds 0, and a boolean adds 1231 for true or 1237 for false, so a
		// swapped pair of flags still changes the result.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ (clcUrlParameter == null ? 0 : clcUrlParameter.hashCode());
		// Folds a long into an int by XORing its high and low halves. For example, with size =
		// 2^32 + 5, size >>> 32 is 1 and size ^ 1 is 2^32 + 4; the int cast keeps the low 32 bits,
		// giving 4.
		result = prime * result + (int) (creationTime ^ (creationTime >>> 32));
		result = prime * result + (eTag == null ? 0 : eTag.hashCode());
		result = prime * result + (fileKey == null ? 0 : fileKey.hashCode());
		result = prime * result + (isDirectory ? 1231 : 1237);
		result = prime * result + (itemName == null ? 0 : itemName.hashCode());
		result = prime * result
				+ (int) (lastModifiedTime ^ (lastModifiedTime >>> 32));
		result = prime * result + (pathname == null ? 0 : pathname.hashCode());
		result = prime * result + (permissionRead ? 1231 : 1237);
		result = prime * result + (permissionWrite ? 1231 : 1237);
		result = prime
				* result
				+ (serverIconRelativePath == null ? 0 : serverIconRelativePath
						.hashCode());
		result = prime * result + (int) (size ^ (size >>> 32));
		// An int field needs no folding and is added directly.
		result = prime * result + traversalDepth;
		// The List contract makes this hash depend on the order of the elements and on each
		// ClcUrlParameter's own hashCode, so equal lists of parents hash alike.
		result = prime * result
				+ (traversalParents == null ? 0 : traversalParents.hashCode());
		result = prime * result + (directoryCreationAllowed ? 1231 : 1237);
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		// Returns true on the first branch when both references are the same object, which skips
		// the field checks.
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Compares exact runtime classes instead of using instanceof, so a subclass instance never
		// equals a SafeFileLocation even when every field matches; this keeps equals symmetric.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final SafeFileLocation other = (SafeFileLocation) obj;
		// Each reference field follows the same pattern: two nulls count as equal, one null does
		// not, and otherwise the field's own equals decides. The first difference ends the method
		// with false.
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
		if (eTag == null) {
			if (other.eTag != null) {
				return false;
			}
		} else if (!eTag.equals(other.eTag)) {
			return false;
		}
		if (fileKey == null) {
			if (other.fileKey != null) {
				return false;
			}
		} else if (!fileKey.equals(other.fileKey)) {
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
		// List.equals requires the same size and pairwise equal elements in the same order, so the
		// same parents listed in a different order make the two locations unequal.
		if (traversalParents == null) {
			if (other.traversalParents != null) {
				return false;
			}
		} else if (!traversalParents.equals(other.traversalParents)) {
			return false;
		}
		// This is the last of the fields that hashCode also uses; a field added to one method must
		// be added to the other, or equal objects could get different hashes.
		if (directoryCreationAllowed != other.directoryCreationAllowed) {
			return false;
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints all fields with string concatenation: nulls print as "null", and the parents list
		// and the ClcUrlParameter print through their own toString, with no escaping.
		return "SafeFileLocation [isDirectory=" + isDirectory + ", itemName="
				+ itemName + ", pathname=" + pathname + ", permissionRead="
				+ permissionRead + ", permissionWrite=" + permissionWrite
				+ ", clcUrlParameter=" + clcUrlParameter
				+ ", serverIconRelativePath=" + serverIconRelativePath
				+ ", creationTime=" + creationTime + ", lastModifiedTime="
				+ lastModifiedTime + ", size=" + size + ", traversalDepth="
				+ traversalDepth + ", traversalParents=" + traversalParents
				+ ", directoryCreationAllowed=" + directoryCreationAllowed
				+ ", eTag=" + eTag + ", fileKey=" + fileKey + "]";
	}

}
