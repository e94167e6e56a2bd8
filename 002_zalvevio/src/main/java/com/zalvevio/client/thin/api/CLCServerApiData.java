/*
 * Declares the blocking form of the remote calls a thin client uses to query and browse models,
 * fetch plugin lists, edit objects and containers, empty recycle bins, manage permissions, users
 * and groups, and convert model data between packed formats. Every method declares the same three
 * checked exceptions, NotAuthorizedException, ServiceException and MaintenanceModeException, so
 * callers handle one failure set for the whole interface. All methods take a sessionKey as their
 * last argument except getTreeItems, getTreeItemPath and getServerInformation. Each method has a
 * same-named counterpart in CLCServerApiDataAsync.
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

import java.util.List;

/**
 * Under GWT RPC this interface and CLCServerApiDataAsync are matched by method name and argument
 * list, so adding, removing or reordering a parameter here needs the same change there.
 */
public interface CLCServerApiData extends SerializableGWTTypes {

    // sessionKey based methods:

    // Querying, list, fetching etc. information

    ModelQueryResults query(String query, String sessionKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Takes a list of URL parameters and returns a list of tree items, the reverse of getTreeItems
     * below, which returns a single CLCTreeItem.
     */
    List<CLCTreeItem> getTreeItem(List<ClcUrlParameter> params, String sessionKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Has no sessionKey parameter, so nothing in this signature ties the call to a session; the
     * container, type constraints and annotation key are the only inputs.
     */
    CLCTreeItem getTreeItems(CLCObjectReference containerReference, ClcObjectTypeConstraints constraints,
            String onlyHasAnnotationWithKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Like getTreeItems it takes an annotation-key filter and no sessionKey, but resolves one URL
     * parameter to a CLCObjectPath.
     */
    CLCObjectPath getTreeItemPath(ClcUrlParameter param, String onlyHasAnnotationWithKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    ImportPluginReference[] getImportPluginReferences(String sessionKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    ExportPluginReference[] getExportPluginReferences(String sessionKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Same result type as getExportPluginReferences, narrowed by the list of source references
     * passed in.
     */
    ExportPluginReference[] getExportPluginReferencesSuitable(List<CLCObjectReference> sources, String sessionKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    ClcObjectThin getClcObjectThin(CLCObjectReference ref, String sessionKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    // Update/change of information

    EditableCLCObject updateObject(EditableCLCObject eco, String sessionKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * The new container is positioned relative to beforeChild inside targetContainer.
     */
    CLCObjectReference createContainerBefore(String name, CLCObjectReference targetContainer, CLCObjectReference beforeChild, String sessionKey)
            throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Same parameters and return type as createContainerBefore, so a caller can switch between the
     * two without other changes.
     */
    CLCObjectReference createContainerBeforeIfNotExist(String name, CLCObjectReference targetContainer, CLCObjectReference beforeChild, String sessionKey)
            throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Takes the CLCObjectReferences wrapper rather than a List of references.
     */
    void removeContainers(CLCObjectReferences references, String sessionKey)
            throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * The three recycle-bin calls differ only in scope: this one takes a model id,
     * emptyRecycleBinById also names a bin, and emptyAllRecycleBins targets every bin of the
     * model.
     */
    void emptyRecycleBin(String modelId, String sessionKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    void emptyRecycleBinById(String modelId, String bin, String sessionKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    void emptyAllRecycleBins(String modelId, String sessionKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Reads permissions for one object within a model, while setPermissions below takes a model id
     * but no object id.
     */
    List<TransportPermissionObject> getPermissions(String modelId, String objectId, String sessionKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * The three boolean flags r, w and a are positional and of the same type, so swapping them
     * still compiles.
     */
    void setPermissions(String user, String group, String modelId, boolean r, boolean w, boolean a, String sessionKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * getGroups is scoped to a model, getAllGroups is not.
     */
    List<String> getGroups(String modelId, String sessionKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    List<String> getAllGroups(String sessionKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    List<String> getUsersInGroup(String group, String sessionKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    List<String> getUsers(String sessionKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Takes no arguments at all, not even a session key.
     */
    ServerInformation getServerInformation()
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;
    
    List<TransportPersistenceModelFeature> getFeatureSupportForPersistenceModel(String modelId, String sessionKey) 
    		throws NotAuthorizedException, ServiceException, MaintenanceModeException;
    
    /**
     * Returns a primitive boolean, which the async counterpart delivers as Boolean.
     */
    boolean isPersistenceModelActive(String modelId, String sessionKey)
    		throws NotAuthorizedException, ServiceException, MaintenanceModeException;
    
    // Convert data files between the various supported formats
    
    void convertToCompressedPackedFile(String modelId, String destinationModelId, String sessionKey) 
    		throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Mirrors convertToCompressedPackedFile: reads from modelId, writes to destinationModelId, and
     * returns nothing.
     */
    void convertToUncompressedPackedFile(String modelId, String destinationModelId, String sessionKey) 
    		throws NotAuthorizedException, ServiceException, MaintenanceModeException;

}
