/*
 * Describes one node of a tree sent to a GWT client: title, description, icon path and size, HTML,
 * access and recycled flags, export plugin references and an optional ClcUrlParameter, plus child
 * nodes held as an array. The node's identity lives in a CLCObjectReference: object id,
 * persistence model id and name are read and written through it, and equals and hashCode depend on
 * it alone. The constructors create or assign that reference before anything delegates to it. The
 * copy constructor gives the new node the same children array and the same reference object as the
 * source, so it is a shallow copy.
 */
package com.zalvevio.client.thin.model.tree;

import com.zalvevio.client.thin.model.CLCObjectReference;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.importexport.ExportPluginReference;
import com.google.gwt.user.client.rpc.IsSerializable;

public class CLCTreeItem implements IsSerializable {

    /**
     * Every constructor assigns this field, and the id, name and persistence-model accessors
     * dereference it, so setting it to null makes them throw NullPointerException.
     */
    private CLCObjectReference objectReference;

    private boolean recycled;

    private String title;
    private boolean isFolder;
    private boolean isUnknownClcFileObject;
    /**
     * Stays null unless set; the title-only and no-arg constructors leave it null, and only the
     * (text, children) constructor marks the node as a folder.
     */
    private CLCTreeItem[] children;
    private String description;

    private String iconPath;
    private int iconHeight;
    private int iconWidth;

    private String html;
    private boolean userHasAccess;
    private ExportPluginReference[] exportPluginReferences;

    private ClcUrlParameter clcUrlParameter;

    public ExportPluginReference[] getExportPluginReferences() {
        return exportPluginReferences;
    }

    public void setExportPluginReferences(ExportPluginReference[] exportPluginReferences) {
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

    public CLCTreeItem(String title) {
        this();
        setTitle(title);
    }

    public CLCTreeItem() {
        // Uses an empty title rather than null, and creates a fresh reference so the delegating
        // accessors work on a new node.
        setTitle("");
        setFolder(false);
        setObjectReference(new CLCObjectReference());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CLCTreeItem(CLCTreeItem treeItem) {
        // Assigns the source's children array itself, so changing an element through either node
        // changes both.
        setChildren(treeItem.children);
        // This must stay before setObjectId and setPersistenceModelId. This constructor does not
        // chain to this(), so objectReference is null until here. Both setters then write back
        // into the shared reference the values just read from it.
        setObjectReference(treeItem.getObjectReference());
        setFolder(treeItem.isFolder());
        setObjectId(treeItem.getObjectId());
        setTitle(treeItem.getTitle());
        setPersistenceModelId(treeItem.getPersistenceModelId());
        setDescription(treeItem.getDescription());
        setIconHeight(treeItem.getIconHeight());
        setIconPath(treeItem.getIconPath());
        setIconWidth(treeItem.getIconWidth());
        setExportPluginReferences(treeItem.getExportPluginReferences());
        setUserHasAccess(treeItem.isUserHasAccess());
        setHtml(treeItem.getHtml());
        setRecycled(treeItem.isRecycled());
        setUnknownClcFileObject(treeItem.isUnknownClcFileObject());
        setClcUrlParameter(treeItem.getClcUrlParameter());
    }

    /**
     * Builds a folder node. The title goes through this(text), so the reference already exists,
     * and then the given children are stored, which may be null or empty.
     */
    public CLCTreeItem(String text, CLCTreeItem[] children) {
        this(text);
        setChildren(children);
        setFolder(true);
    }

    /**
     * Reads from objectReference, so two nodes that share a reference, as after copying, report
     * the same id.
     */
    public String getObjectId() {
        return objectReference.getClcObjectId();
    }

    public void setObjectId(String objectId) {
         objectReference.setClcObjectId(objectId);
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

    public void setPersistenceModelId(String persistenceModelId) {
        objectReference.setPersistenceModelId(persistenceModelId);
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

    /**
     * The name is stored on the reference, not on this node, and is separate from the title.
     */
    public void setObjectName(String name) {
	objectReference.setObjectName(name);
    }

    public String getObjectName() {
	return objectReference.getObjectName();
    }

    public boolean isUnknownClcFileObject() {
        return isUnknownClcFileObject;
    }

    public void setUnknownClcFileObject(boolean isUnknownClcFileObject) {
        this.isUnknownClcFileObject = isUnknownClcFileObject;
    }

    public void setClcUrlParameter(ClcUrlParameter clcUrlParameter)
    {
        this.clcUrlParameter = clcUrlParameter;
    }

    public ClcUrlParameter getClcUrlParameter()
    {
        return clcUrlParameter;
    }

    /**
     * Uses instanceof, so subclasses can compare equal. Only the object references are compared,
     * so title, children and flags do not affect equality. Both nodes must have a reference set.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof CLCTreeItem)
        {
            CLCTreeItem item = (CLCTreeItem) obj;
            return item.getObjectReference().equals(getObjectReference());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Matches equals by hashing only the reference, so nodes with equal references hash alike
        // whatever their titles.
        return getObjectReference().hashCode();
    }
}
