/*
 * Declares the callback form of CLCServerApiData for GWT RPC: each method has the same name and
 * leading arguments as its blocking counterpart, returns void, and takes an AsyncCallback typed
 * with the blocking method's result as its last argument. The call returns at once and the result
 * or failure arrives later through the callback's onSuccess or onFailure. Primitive and void
 * results are boxed in the callback type, as Boolean and Void. Checked exceptions thrown by the
 * server side reach the client through onFailure rather than from the call itself.
 */
package com.zalvevio.client.thin.api;

import com.zalvevio.client.thin.model.CLCObjectPath;
import com.zalvevio.client.thin.model.CLCObjectReference;
import com.zalvevio.client.thin.model.ServerInformation;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.constrain.ClcObjectTypeConstraints;
import com.zalvevio.client.thin.model.editor.elementinfo.EditableCLCObject;
import com.zalvevio.client.thin.model.exceptions.MaintenanceModeException;
import com.zalvevio.client.thin.model.exceptions.NotAuthorizedException;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.importexport.ExportPluginReference;
import com.zalvevio.client.thin.model.importexport.ImportPluginReference;
import com.zalvevio.client.thin.model.legacy.CLCObjectReferences;
import com.zalvevio.client.thin.model.persistence.TransportPermissionObject;
import com.zalvevio.client.thin.model.persistence.TransportPersistenceModelFeature;
import com.zalvevio.client.thin.model.query.ModelQueryResults;
import com.zalvevio.client.thin.model.tree.CLCTreeItem;
import com.zalvevio.client.thin.model.viewer.ClcObjectThin;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

/**
 * Kept in step with CLCServerApiData by hand; a method present in one and missing or differently
 * typed in the other breaks the GWT RPC pairing.
 */
public interface CLCServerApiDataAsync extends SerializableGWTTypesAsync {

    // sessionKey based methods:

    void query(String query, String sessionKey, AsyncCallback<ModelQueryResults> callback);

    /**
     * The callback's type argument must match getTreeItem's return type in CLCServerApiData, here
     * List of CLCTreeItem.
     */
    void getTreeItem(List<ClcUrlParameter> params, String sessionKey, AsyncCallback<List<CLCTreeItem>> callback);

    /**
     * Like its blocking counterpart, no sessionKey is passed; the callback directly follows the
     * annotation-key filter.
     */
    void getTreeItems(CLCObjectReference containerReference, ClcObjectTypeConstraints constraints,
            String onlyHasAnnotationWithKey, AsyncCallback<CLCTreeItem> callback);

    void getTreeItemPath(ClcUrlParameter param, String onlyHasAnnotationWithKey,
            AsyncCallback<CLCObjectPath> callback);

    void getImportPluginReferences(String sessionKey, AsyncCallback<ImportPluginReference[]> callback);

    void getExportPluginReferences(String sessionKey, AsyncCallback<ExportPluginReference[]> callback);

    /**
     * Returns through the callback the same array type as getExportPluginReferences, filtered by
     * the given sources.
     */
    void getExportPluginReferencesSuitable(List<CLCObjectReference> sources, String sessionKey,
            AsyncCallback<ExportPluginReference[]> callback);

    void getClcObjectThin(CLCObjectReference ref, String sessionKey, AsyncCallback<ClcObjectThin> callback);

    void updateObject(EditableCLCObject eco, String sessionKey, AsyncCallback<EditableCLCObject> callback);

    /**
     * Argument order matches the blocking createContainerBefore with the callback appended.
     */
    void createContainerBefore(String name, CLCObjectReference targetContainer, CLCObjectReference beforeChild,
            String sessionKey, AsyncCallback<CLCObjectReference> callback);

    void createContainerBeforeIfNotExist(String name, CLCObjectReference targetContainer,
            CLCObjectReference beforeChild, String sessionKey, AsyncCallback<CLCObjectReference> callback);

    /**
     * Void callbacks receive no value on success; onSuccess only signals that the call finished.
     */
    void removeContainers(CLCObjectReferences references, String sessionKey, AsyncCallback<Void> callback);

    void emptyRecycleBin(String modelId, String sessionKey, AsyncCallback<Void> callback);

    void emptyRecycleBinById(String modelId, String bin, String sessionKey, AsyncCallback<Void> callback);

    void emptyAllRecycleBins(String modelId, String sessionKey, AsyncCallback<Void> callback);

    void getPermissions(String modelId, String objectId, String sessionKey,
            AsyncCallback<List<TransportPermissionObject>> callback);

    /**
     * Callback is appended after sessionKey, keeping the r, w and a flags in the same positions as
     * the blocking method.
     */
    void setPermissions(String user, String group, String modelId, boolean r, boolean w, boolean a, String sessionKey,
            AsyncCallback<Void> callback);

    void getGroups(String modelId, String sessionKey, AsyncCallback<List<String>> callback);

    void getAllGroups(String sessionKey, AsyncCallback<List<String>> callback);

    void getUsersInGroup(String group, String sessionKey, AsyncCallback<List<String>> callback);

    void getUsers(String sessionKey, AsyncCallback<List<String>> callback);

    /**
     * The only method here whose sole argument is the callback.
     */
    void getServerInformation(AsyncCallback<ServerInformation> callback);

    void getFeatureSupportForPersistenceModel(String modelId, String sessionKey, AsyncCallback<List<TransportPersistenceModelFeature>> callback);
    
    /**
     * Boolean is the boxed form of the blocking method's boolean result.
     */
    void isPersistenceModelActive(String modelId, String sessionKey, AsyncCallback<Boolean> callback);
    
    /**
     * The conversion result is Void, so completion is known only when onSuccess or onFailure is
     * invoked.
     */
    void convertToCompressedPackedFile(String modelId, String destinationModelId, String sessionKey, AsyncCallback<Void> callback) 
    		throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    void convertToUncompressedPackedFile(String modelId, String destinationModelId, String sessionKey, AsyncCallback<Void> callback) 
    		throws NotAuthorizedException, ServiceException, MaintenanceModeException;

}
