/*
 * GWT RPC counterpart of CLCServerApiData: each method returns void and ends with an AsyncCallback
 * that receives the synchronous method's result or its ServiceException. Parameter names differ
 * from the synchronous interface; only parameter types and their order count for matching.
 * Callbacks are raw where no type argument is given, so results must be cast to the synchronous
 * return type.
 */
package com.zalvevio.client.thin.api;

import com.zalvevio.client.thin.model.CLCObjectPath;
import com.zalvevio.client.thin.model.CLCObjectReference;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.constrain.ClcObjectTypeConstraints;
import com.zalvevio.client.thin.model.editor.elementinfo.EditableCLCObject;
import com.zalvevio.client.thin.model.importexport.ExportPluginReference;
import com.zalvevio.client.thin.model.importexport.ImportPluginReference;
import com.zalvevio.client.thin.model.legacy.CLCObjectReferences;
import com.zalvevio.client.thin.model.tree.CLCTreeItem;
import com.zalvevio.client.thin.model.viewer.ClcObjectThin;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

public interface CLCServerApiDataAsync extends SerializableGWTTypesAsync {

	void query(String query, String workspaceSessionID, AsyncCallback callback);

	/**
	 * Typed callback carrying the list of tree items.
	 */
	void getTreeItem(List<ClcUrlParameter> initialPath,
			String workspaceSessionID, AsyncCallback<List<CLCTreeItem>> callback);

	/**
	 * Typed callback delivering the single CLCTreeItem.
	 */
	void getTreeItems(CLCObjectReference parent,
			ClcObjectTypeConstraints containerTypeConstraints,
			String workspaceSessionID, AsyncCallback<CLCTreeItem> callback);

	void getTreeItemPath(ClcUrlParameter targetUrl,
			String workspaceSessionID, AsyncCallback<CLCObjectPath> callback);

	/**
	 * Callbacks for both plugin listings are typed to arrays, matching the synchronous return
	 * types.
	 */
	void getImportPluginReferences(String workspaceSessionID,
			AsyncCallback<ImportPluginReference[]> callback);

	void getExportPluginReferences(String workspaceSessionID, AsyncCallback<ExportPluginReference[]>  callback);

	/**
	 * Raw callback; the result is an ExportPluginReference array.
	 */
	void getExportPluginReferencesSuitable(List<CLCObjectReference> list,
			String workspaceSessionID, AsyncCallback callback);

	void getClcObjectThin(CLCObjectReference reference,
			String workspaceSessionID, AsyncCallback<ClcObjectThin> callback);

	/**
	 * Raw callback; the result is the EditableCLCObject returned by the synchronous method.
	 */
	void updateObject(EditableCLCObject newEditableObject,
			String workspaceSessionID, AsyncCallback callback);

	void createContainerBefore(String containerType, CLCObjectReference parent,
			CLCObjectReference before, String workspaceSessionID,
			AsyncCallback callback);

	/**
	 * For void synchronous methods like this one, onSuccess receives null.
	 */
	void removeContainers(CLCObjectReferences clcObjectReferences,
			String workspaceSessionID, AsyncCallback callback);

	void emptyRecycleBin(String workspaceSessionID, String recycleBinId,
			AsyncCallback callback);

	void getPermissions(String targetObjectId, String targetModelId,
			String sessionTicket, AsyncCallback callback);

	/**
	 * The three permission flags travel as primitive booleans before the session identifier.
	 */
	void setPermissions(String targetObjectId, String targetModelId,
			String groupName, boolean read, boolean write,
			boolean execute, String workspaceSessionID, AsyncCallback callback);

	void getGroups(String userName, String workspaceSessionID, AsyncCallback callback);

	/**
	 * Typed callback carrying the list of group names.
	 */
	void getAllGroups(String workspaceSessionID,  AsyncCallback<List<String>> callback);

	void getUsersInGroup(String groupName, String sessionTicket,AsyncCallback callback);

	void getUsers(String workspaceSessionID, AsyncCallback callback);

	/**
	 * Takes no session identifier, only the callback.
	 */
	void getServerInformation(AsyncCallback callback);

}
