/*
 * Declares synchronous calls for browsing, querying, editing and securing model content: queries,
 * tree navigation, import and export plugin lookups, object fetch and update, container creation
 * and removal, permissions, and user and group lookups. Unlike the admin interface, the session
 * ticket is usually the last argument here. emptyRecycleBin takes its credential string first, and
 * getServerInformation takes no ticket at all. CLCServerApiDataAsync mirrors these methods for GWT
 * RPC.
 */
package com.zalvevio.client.thin.api;

import com.zalvevio.client.thin.model.CLCObjectPath;
import com.zalvevio.client.thin.model.CLCObjectReference;
import com.zalvevio.client.thin.model.ServerInformation;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.constrain.ClcObjectTypeConstraints;
import com.zalvevio.client.thin.model.editor.elementinfo.EditableCLCObject;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.importexport.ExportPluginReference;
import com.zalvevio.client.thin.model.importexport.ImportPluginReference;
import com.zalvevio.client.thin.model.legacy.CLCObjectReferences;
import com.zalvevio.client.thin.model.persistence.TransportPermissionObject;
import com.zalvevio.client.thin.model.query.ModelQueryResults;
import com.zalvevio.client.thin.model.tree.CLCTreeItem;
import com.zalvevio.client.thin.model.viewer.ClcObjectThin;

import java.util.List;

public interface CLCServerApiData extends SerializableGWTTypes {
	ModelQueryResults query(String sessionTicket, String query) throws ServiceException;
	/**
	 * Takes a path made of URL parameters and returns a list of tree items.
	 */
	List<CLCTreeItem> getTreeItem(List<ClcUrlParameter> initialPath, String sessionTicket) throws ServiceException ;
	/**
	 * Takes one reference and type constraints and returns a single CLCTreeItem.
	 */
	CLCTreeItem getTreeItems(CLCObjectReference reference,	ClcObjectTypeConstraints constraints, String sessionTicket)  throws ServiceException;
	CLCObjectPath getTreeItemPath(ClcUrlParameter initialPath,	String sesssionTicket)  throws ServiceException;
	ImportPluginReference[] getImportPluginReferences(String sessionTicket) throws ServiceException;
	ExportPluginReference[]  getExportPluginReferences(String sessionTicket) throws ServiceException;
	/**
	 * Takes the chosen references and returns an array of export plugin references for them.
	 */
	ExportPluginReference[] getExportPluginReferencesSuitable(List<CLCObjectReference> references, String sessionTicket)  throws ServiceException;
	ClcObjectThin getClcObjectThin(CLCObjectReference reference, String sessionTicket)  throws ServiceException;
	/**
	 * Returns an EditableCLCObject, the same type that is submitted.
	 */
	EditableCLCObject updateObject(EditableCLCObject newEditableObject, String sessionTicket)  throws ServiceException;
	/**
	 * Creates a container of the given extension under parent, placed before the given sibling,
	 * and returns a reference to it.
	 */
	CLCObjectReference createContainerBefore(String containerExtension, CLCObjectReference parent, CLCObjectReference before, 	String sessionTicket)   throws ServiceException;
	void removeContainers(CLCObjectReferences references, String sessionTicket)  throws ServiceException;
	/**
	 * The credential string is the first argument here, not the last.
	 */
	void emptyRecycleBin(final String credentials, final String recycleBinModelId)  throws ServiceException;
	List<TransportPermissionObject> getPermissions(String targetObjectId, String targetModelId, String sessionTicket)   throws ServiceException;
	/**
	 * Sets read, write and execute together for one group on one object in one call.
	 */
	void setPermissions(String targetObjectId, String targetModelId, String groupName, boolean read, boolean write,
			boolean execute, String sessionTicket)  throws ServiceException;
	List<String> getGroups(String userName, String sessionTicket)  throws ServiceException;
	List<String> getAllGroups(String sessionTicket)  throws ServiceException;
	List<String> getUsersInGroup(String group, String sessionTicket)   throws ServiceException;
	List<String> getUsers(String sessionTicket)  throws ServiceException;
	/**
	 * Takes no session ticket.
	 */
	ServerInformation getServerInformation()  throws ServiceException;
}
