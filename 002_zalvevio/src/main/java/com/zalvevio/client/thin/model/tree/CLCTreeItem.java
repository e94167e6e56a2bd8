/*
 * Models one node of a tree. A node holds a title, a folder flag, an optional child array, display
 * data such as icon size, icon path and HTML, access and recycled flags, export plugin references
 * and a ClcUrlParameter. The object id, the persistence model id and the object name are not
 * stored here; they are read from and written to the CLCObjectReference held in objectReference.
 * The default constructor supplies an empty title, a non-folder flag and a new reference. equals
 * and hashCode rest only on objectReference, so items with different titles or children still
 * match when their references are equal.
 */
package com.zalvevio.client.thin.model.tree;

import com.zalvevio.client.thin.model.CLCObjectReference;
import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.importexport.ExportPluginReference;

/**
 *  This model class represent an item in a tree
 */
public class CLCTreeItem implements CommonBeanSerialization {

	private static final long serialVersionUID = 1L;

	/**
	 * Backs getObjectId, getPersistenceModelId, getObjectName and their setters; if this field is
	 * set to null, those calls throw NullPointerException.
	 */
	private CLCObjectReference objectReference;
	private boolean recycled;
	
	private String title;
	private boolean isFolder;

	private boolean isUnknownClcFileObject;
	
	/**
	 * Stays null unless it is set; the (String, CLCTreeItem[]) constructor assigns it and marks
	 * the item as a folder.
	 */
	private CLCTreeItem[] children;
	private String description;
	private String iconPath;
	private int iconHeight;
	private int iconWidth;
	private String html;
	private boolean userHasAccess;
	private ExportPluginReference [] exportPluginReferences;
	private ClcUrlParameter clcUrlParameter;
	
	
	// ---------------------------------------------- getters and setters ----------------------------------------------
	
	public ExportPluginReference[] getExportPluginReferences() {
		return exportPluginReferences;
	}

	public void setExportPluginReferences(
			ExportPluginReference[] exportPluginReferences) {
		this.exportPluginReferences = exportPluginReferences;
	}

	public String getHtml() {
		return html;
	}


	public void setHtml(String html) {
		this.html = html;
	}


	public String getIconPath() {
		return iconPath;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public int getIconHeight() {
		return iconHeight;
	}

	public void setIconHeight(int iconHeight) {
		this.iconHeight = iconHeight;
	}

	public int getIconWidth() {
		return iconWidth;
	}

	public void setIconWidth(int iconWidth) {
		this.iconWidth = iconWidth;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public CLCTreeItem[] getChildren() {
		return children;
	}

	public void setChildren(CLCTreeItem[] children) {
		this.children = children;
	}

	public CLCTreeItem( String title ) {
		// Runs the default constructor first so the object reference already exists, then replaces
		// the empty title.
		this();
		setTitle(title);
	}
	
	
	public CLCTreeItem() {
		// The title starts as an empty string rather than null, and a fresh reference is created
		// so the delegating accessors work at once.
		setTitle( "" );
		setFolder( false );
		setObjectReference( new CLCObjectReference() );
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	
	/**
	 * Copy ctr.
	 */
	public CLCTreeItem(CLCTreeItem parameterCLCTreeItem) {
		// This constructor does not call this(), so objectReference is null until the next line;
		// moving setObjectId or setPersistenceModelId above it would throw NullPointerException.
		// The children array, the reference, the export references and the ClcUrlParameter are
		// assigned as the same objects, so changes to them show in both items.
		setChildren(parameterCLCTreeItem.children);
		setObjectReference(parameterCLCTreeItem.getObjectReference());
		setFolder(parameterCLCTreeItem.isFolder());
		// These two lines write the source's own values back into the reference object that both
		// items now share.
		setObjectId(parameterCLCTreeItem.getObjectId());
		setTitle(parameterCLCTreeItem.getTitle());
		setPersistenceModelId(parameterCLCTreeItem.getPersistenceModelId());
		
		setDescription(parameterCLCTreeItem.getDescription());
		setIconHeight(parameterCLCTreeItem.getIconHeight());
		setIconPath(parameterCLCTreeItem.getIconPath());
		setIconWidth(parameterCLCTreeItem.getIconWidth());
		setExportPluginReferences(parameterCLCTreeItem.getExportPluginReferences());
		setUserHasAccess(parameterCLCTreeItem.isUserHasAccess());
		setHtml(parameterCLCTreeItem.getHtml());
		setRecycled(parameterCLCTreeItem.isRecycled());
		setUnknownClcFileObject(parameterCLCTreeItem.isUnknownClcFileObject());
		setClcUrlParameter(parameterCLCTreeItem.getClcUrlParameter());
	}
	
	

	public CLCTreeItem( String text, CLCTreeItem [] children ) {
		// The title is set through the single-argument constructor, then the children are
		// assigned, then isFolder is forced to true, even when children is null or empty.
		this(text);
		setChildren( children );
		setFolder( true );
	}
	
	
	public String getObjectId() {
		// The id is read through the current reference, so after setObjectReference the result
		// comes from the new reference.
		return objectReference.getClcObjectId();
	}
	public void setObjectId(String parameterString) {
		objectReference.setClcObjectId(parameterString);
	}
	public boolean isFolder() {
		return isFolder;
	}
	public void setFolder(boolean isFolder) {
		this.isFolder = isFolder;
	}
	public String getPersistenceModelId() {
		return objectReference.getPersistenceModelId();
	}
	public void setPersistenceModelId(String parameterString) {
		objectReference.setPersistenceModelId(parameterString);
	}

	public boolean isUserHasAccess() {
		return userHasAccess;
	}

	public void setUserHasAccess(boolean userHasAccess) {
		this.userHasAccess = userHasAccess;
	}

	public boolean isRecycled() {
		return recycled;
	}

	public void setRecycled(boolean recycled) {
		this.recycled = recycled;
	}

	public CLCObjectReference getObjectReference() {
		return objectReference;
	}

	public void setObjectReference(CLCObjectReference objectReference) {
		this.objectReference = objectReference;
	}

	public void setObjectName (String parameterTitle) {
		// Writes the name into the reference rather than the title field, so getTitle is
		// unaffected.
		objectReference.setObjectName(parameterTitle);
	}
	public String getObjectName () {
		return objectReference.getObjectName();
	}

	public boolean isUnknownClcFileObject() {
		return isUnknownClcFileObject;
	}

	public void setUnknownClcFileObject(boolean isUnknownClcFileObject) {
		this.isUnknownClcFileObject = isUnknownClcFileObject;
	}
	
	public void setClcUrlParameter(ClcUrlParameter clcUrlParameter) {
		this.clcUrlParameter=clcUrlParameter;
	}
	
	public ClcUrlParameter getClcUrlParameter () {
		return clcUrlParameter;
	}
	
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only objectReference feeds the hash, matching equals; a copy built by the copy
		// constructor shares the reference, so it hashes and compares equal to its source.
		result = prime * result
				+ ((objectReference == null) ? 0 : objectReference.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Class equality is required, so a subclass instance never equals a plain CLCTreeItem.
		if (getClass() != obj.getClass())
			return false;
		CLCTreeItem other = (CLCTreeItem) obj;
		if (objectReference == null) {
			if (other.objectReference != null)
				return false;
		} else if (!objectReference.equals(other.objectReference))
			return false;
		return true;
	}

}
