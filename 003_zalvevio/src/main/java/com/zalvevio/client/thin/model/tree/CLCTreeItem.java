package com.zalvevio.client.thin.model.tree;

import com.zalvevio.client.thin.model.CLCObjectReference;
import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.importexport.ExportPluginReference;

import java.util.Arrays;

/**
 * CLCTreeItem is a tree item
 */
public class CLCTreeItem implements CommonBeanSerialization {
	private static final long serialVersionUID = 1L;

	/**
	 * @return the exportPluginReferences
	 */
	public ExportPluginReference[] getExportPluginReferences() {
		// Returns the array itself; writing into it changes this item's equals and hashCode.
		return exportPluginReferences;
	}

	/**
	 * @param exportPluginReferences
	 *            the exportPluginReferences to set
	 */
	public void setExportPluginReferences(
			final ExportPluginReference[] exportPluginReferences) {
		this.exportPluginReferences = exportPluginReferences;
	}

	private String html;
	private String iconPath, iconPathOpen;
	private CLCObjectReference objectReference;
	private int iconHeight, iconWidth;
	private boolean recycled;
	private String description;
	private String title;
	private boolean isFolder;
	private boolean isUnknownClcFileObject;
	private CLCTreeItem[] children;
	private boolean userHasAccess;
	private ClcUrlParameter clcUrlParameter;
	private long fileSize;
	private ExportPluginReference[] exportPluginReferences;

	/**
	 * Creates an untitled, non-folder item with an empty object reference.
	 */
	public CLCTreeItem() {
		// A fresh object reference is created so the object id, name and persistence model id
		// accessors work on a new item. The other reference fields, children included, start null.
		setTitle("");
		setFolder(false);
		final CLCObjectReference obj = new CLCObjectReference();
		setObjectReference(obj);
	}

	/**
	 * @return the html
	 */
	public String getHtml() {
		return html;
	}

	/**
	 * @param html
	 *            the html to set
	 */
	public void setHtml(final String html) {
		this.html = html;
	}

	/**
	 * @return the iconPath
	 */
	public String getIconPath() {
		return iconPath;
	}

	/**
	 * @param iconPath
	 *            the iconPath to set
	 */
	public void setIconPath(final String iconPath) {
		this.iconPath = iconPath;
	}

	/**
	 * @return the iconHeight
	 */
	public int getIconHeight() {
		return iconHeight;
	}

	/**
	 * @param iconHeight
	 *            the iconHeight to set
	 */
	public void setIconHeight(final int iconHeight) {
		this.iconHeight = iconHeight;
	}

	/**
	 * @return the iconWidth
	 */
	public int getIconWidth() {
		return iconWidth;
	}

	/**
	 * @param iconWidth
	 *            the iconWidth to set
	 */
	public void setIconWidth(final int iconWidth) {
		this.iconWidth = iconWidth;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(final String description) {
		this.description = description;
	}

	/**
	 * @return the children
	 */
	public CLCTreeItem[] getChildren() {
		return children;
	}

	/**
	 * @param children
	 *            the children to set
	 */
	public void setChildren(final CLCTreeItem[] children) {
		this.children = children;
	}

	/**
	 * @return the iconPathOpen
	 */
	public String getIconPathOpen() {
		return iconPathOpen;
	}

	/**
	 * @param iconPathOpen
	 *            the iconPathOpen to set
	 */
	public void setIconPathOpen(final String iconPathOpen) {
		this.iconPathOpen = iconPathOpen;
	}

	public CLCTreeItem(final String title) {
		// Must run first so the object reference exists before any setter that writes through it.
		this();
		setTitle(title);
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(final String title) {
		this.title = title;
	}

	/**
	 * @return the fileSize
	 */
	public long getFileSize() {
		return fileSize;
	}

	/**
	 * @param fileSize
	 *            the fileSize to set
	 */
	public void setFileSize(final long fileSize) {
		this.fileSize = fileSize;
	}

	/**
	 * Shallow copy; the children array and object reference are shared.
	 * 
	 * @param other
	 *            the item to copy
	 */
	public CLCTreeItem(final CLCTreeItem other) {
		// This constructor does not chain to this(), so objectReference has to be set before
		// setObjectId and setPersistenceModelId, which write through it. A null reference on other
		// throws at the object id copy. Because the reference is shared, those two calls write the
		// original's values back into the same object, and later changes through either item show
		// in both.
		setChildren(other.children);
		setObjectReference(other.getObjectReference());
		setFolder(other.isFolder());
		setObjectId(other.getObjectId());
		setTitle(other.getTitle());
		setPersistenceModelId(other.getPersistenceModelId());
		setDescription(other.getDescription());
		setIconHeight(other.getIconHeight());
		setIconPath(other.getIconPath());
		setIconPathOpen(other.getIconPathOpen());
		setIconWidth(other.getIconWidth());
		setExportPluginReferences(other.getExportPluginReferences());
		setUserHasAccess(other.isUserHasAccess());
		setHtml(other.getHtml());
		setRecycled(other.isRecycled());
		setUnknownClcFileObject(other.isUnknownClcFileObject());
		setClcUrlParameter(other.getClcUrlParameter());
		setFileSize(other.getFileSize());
	}

	/**
	 * Passing children always marks the item as a folder; the array is stored as given, not
	 * copied.
	 */
	public CLCTreeItem(final String title, final CLCTreeItem[] children) {
		this(title);
		setChildren(children);
		setFolder(true);
	}

	/**
	 * @return the objectId
	 */
	public String getObjectId() {
		// Object id, name and persistence model id live in the object reference, so these
		// accessors throw NullPointerException after setObjectReference(null).
		return objectReference.getClcObjectId();
	}

	/**
	 * @param objectId
	 *            the objectId to set
	 */
	public void setObjectId(final String objectId) {
		objectReference.setClcObjectId(objectId);
	}

	/**
	 * @return the isFolder
	 */
	public boolean isFolder() {
		return isFolder;
	}

	/**
	 * @param isFolder
	 *            the isFolder to set
	 */
	public void setFolder(final boolean isFolder) {
		this.isFolder = isFolder;
	}

	/**
	 * @return the persistenceModelId
	 */
	public String getPersistenceModelId() {
		return objectReference.getPersistenceModelId();
	}

	/**
	 * @param persistenceModelId
	 *            the persistenceModelId to set
	 */
	public void setPersistenceModelId(final String persistenceModelId) {
		objectReference.setPersistenceModelId(persistenceModelId);
	}

	/**
	 * @return the userHasAccess
	 */
	public boolean isUserHasAccess() {
		return userHasAccess;
	}

	/**
	 * @param userHasAccess
	 *            the userHasAccess to set
	 */
	public void setUserHasAccess(final boolean userHasAccess) {
		this.userHasAccess = userHasAccess;
	}

	/**
	 * @return the recycled
	 */
	public boolean isRecycled() {
		return recycled;
	}

	/**
	 * @param recycled
	 *            the recycled to set
	 */
	public void setRecycled(final boolean recycled) {
		this.recycled = recycled;
	}

	/**
	 * @return the objectReference
	 */
	public CLCObjectReference getObjectReference() {
		return objectReference;
	}

	/**
	 * @param objectReference
	 *            the objectReference to set
	 */
	public void setObjectReference(final CLCObjectReference objectReference) {
		this.objectReference = objectReference;
	}

	/**
	 * @param objectName
	 *            the objectName to set
	 */
	public void setObjectName(final String objectName) {
		objectReference.setObjectName(objectName);
	}

	/**
	 * @return the objectName
	 */
	public String getObjectName() {
		return objectReference.getObjectName();
	}

	/**
	 * @return the isUnknownClcFileObject
	 */
	public boolean isUnknownClcFileObject() {
		return isUnknownClcFileObject;
	}

	/**
	 * @param isUnknownClcFileObject
	 *            the isUnknownClcFileObject to set
	 */
	public void setUnknownClcFileObject(final boolean isUnknownClcFileObject) {
		this.isUnknownClcFileObject = isUnknownClcFileObject;
	}

	/**
	 * @param clcUrlParameter
	 *            the clcUrlParameter to set
	 */
	public void setClcUrlParameter(final ClcUrlParameter clcUrlParameter) {
		this.clcUrlParameter = clcUrlParameter;
	}

	/**
	 * @return the clcUrlParameter
	 */
	public ClcUrlParameter getClcUrlParameter() {
		return clcUrlParameter;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Arrays.hashCode calls hashCode on each child, so hashing walks the whole subtree. The
		// cost grows with subtree size, and an item reachable from its own children would recurse
		// until the stack overflows.
		result = prime * result + Arrays.hashCode(children);
		result = prime * result
				+ (clcUrlParameter == null ? 0 : clcUrlParameter.hashCode());
		result = prime * result
				+ (description == null ? 0 : description.hashCode());
		result = prime * result + Arrays.hashCode(exportPluginReferences);
		// Folds the 64-bit size into an int; e.g. 0x2_0000_0003 gives 2 ^ 3 = 1.
		result = prime * result + (int) (fileSize ^ (fileSize >>> 32));
		result = prime * result + (html == null ? 0 : html.hashCode());
		result = prime * result + iconHeight;
		result = prime * result + (iconPath == null ? 0 : iconPath.hashCode());
		result = prime * result
				+ (iconPathOpen == null ? 0 : iconPathOpen.hashCode());
		result = prime * result + iconWidth;
		// 1231 and 1237 match Boolean.hashCode for true and false.
		result = prime * result + (isFolder ? 1231 : 1237);
		result = prime * result + (isUnknownClcFileObject ? 1231 : 1237);
		result = prime * result
				+ (objectReference == null ? 0 : objectReference.hashCode());
		result = prime * result + (recycled ? 1231 : 1237);
		result = prime * result + (title == null ? 0 : title.hashCode());
		result = prime * result + (userHasAccess ? 1231 : 1237);
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Arrays.toString prints each child's toString, so the text contains the full subtree and
		// grows with it.
		return "CLCTreeItem [objectReference=" + objectReference
				+ ", recycled=" + recycled + ", title=" + title
				+ ", isFolder=" + isFolder + ", isUnknownClcFileObject="
				+ isUnknownClcFileObject + ", children="
				+ Arrays.toString(children) + ", description=" + description
				+ ", iconPath=" + iconPath + ", iconPathOpen=" + iconPathOpen
				+ ", iconHeight=" + iconHeight + ", iconWidth=" + iconWidth
				+ ", html=" + html + ", userHasAccess=" + userHasAccess
				+ ", exportPluginReferences="
				+ Arrays.toString(exportPluginReferences)
				+ ", clcUrlParameter=" + clcUrlParameter + ", fileSize="
				+ fileSize + "]";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class match, so a subclass instance never equals a CLCTreeItem.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final CLCTreeItem other = (CLCTreeItem) obj;
		// Compares children element by element with equals, recursing through the subtrees; two
		// null arrays count as equal, a null and an empty array do not.
		if (!Arrays.equals(children, other.children)) {
			return false;
		}
		if (clcUrlParameter == null) {
			if (other.clcUrlParameter != null) {
				return false;
			}
		} else if (!clcUrlParameter.equals(other.clcUrlParameter)) {
			return false;
		}
		if (description == null) {
			if (other.description != null) {
				return false;
			}
		} else if (!description.equals(other.description)) {
			return false;
		}
		if (!Arrays.equals(exportPluginReferences,
				other.exportPluginReferences)) {
			return false;
		}
		if (fileSize != other.fileSize) {
			return false;
		}
		if (html == null) {
			if (other.html != null) {
				return false;
			}
		} else if (!html.equals(other.html)) {
			return false;
		}
		if (iconHeight != other.iconHeight) {
			return false;
		}
		if (iconPath == null) {
			if (other.iconPath != null) {
				return false;
			}
		} else if (!iconPath.equals(other.iconPath)) {
			return false;
		}
		if (iconPathOpen == null) {
			if (other.iconPathOpen != null) {
				return false;
			}
		} else if (!iconPathOpen.equals(other.iconPathOpen)) {
			return false;
		}
		if (iconWidth != other.iconWidth) {
			return false;
		}
		if (isFolder != other.isFolder) {
			return false;
		}
		if (isUnknownClcFileObject != other.isUnknownClcFileObject) {
			return false;
		}
		if (objectReference == null) {
			if (other.objectReference != null) {
				return false;
			}
		} else if (!objectReference.equals(other.objectReference)) {
			return false;
		}
		if (recycled != other.recycled) {
			return false;
		}
		if (title == null) {
			if (other.title != null) {
				return false;
			}
		} else if (!title.equals(other.title)) {
			return false;
		}
		if (userHasAccess != other.userHasAccess) {
			return false;
		}
		return true;
	}

}
