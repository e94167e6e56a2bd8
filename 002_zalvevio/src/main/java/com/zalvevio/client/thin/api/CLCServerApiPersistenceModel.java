/*
 * Declares the low-level persistence calls a thin client makes against server-side models,
 * addressing objects by string locations, model ids, lock ids and integer object or byte-array
 * ids, and moving content mostly as raw byte arrays or transport objects. Object creation and
 * change are exposed as separate start and commit calls that each take a lock id. Other groups
 * cover containers, attributes, lazy byte arrays, copy, move and rename, search, recycle bins and
 * file upload. All methods declare NotAuthorizedException, ServiceException and
 * MaintenanceModeException; insertFileObjectBefore adds NoSpaceLeftOnServerDeviceException and
 * uploadToSafeFileLocation adds SafeFileAlreadyExistsException. The session key comes first in
 * every signature except getObjectFromPath, where it is last.
 */
package com.zalvevio.client.thin.api;

import com.zalvevio.client.thin.model.ThinBinaryData;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.exceptions.MaintenanceModeException;
import com.zalvevio.client.thin.model.exceptions.NoSpaceLeftOnServerDeviceException;
import com.zalvevio.client.thin.model.exceptions.NotAuthorizedException;
import com.zalvevio.client.thin.model.exceptions.SafeFileAlreadyExistsException;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.persistence.TransportInsertResult;
import com.zalvevio.client.thin.model.persistence.TransportNeighborhoodMap;
import com.zalvevio.client.thin.model.persistence.TransportObjectByteArray;
import com.zalvevio.client.thin.model.persistence.TransportPersistenceContainer;
import com.zalvevio.client.thin.model.persistence.TransportPersistenceElement;
import com.zalvevio.client.thin.model.persistence.TransportPersistenceModel;
import com.zalvevio.client.thin.model.persistence.TransportPersistenceStructure;
import com.zalvevio.client.thin.model.persistence.TransportPersistenceStructureScore;
import com.zalvevio.client.thin.model.persistence.TransportRecycleBin;
import com.zalvevio.client.thin.model.persistence.TransportSearchResult;
import com.zalvevio.client.thin.model.safefile.SafeFileCopyOption;
import com.zalvevio.client.thin.model.safefile.SafeFileLocation;
import com.zalvevio.server.model.ClcUrlParameterWithAttachment;

import java.util.Date;
import java.util.List;

/**
 * Many parameters here are adjacent Strings, so a wrong argument order compiles silently; check
 * names at each call site.
 */
public interface CLCServerApiPersistenceModel extends SerializableGWTTypes {

    /**
     * The object arrives as a serialized byte array, placed by an int structure id and a location
     * string.
     */
    void addLazyObject(String sessionKey, byte[] data, String modelId, int structureId, String location)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Returns an int id, the same type that commitInsert and commitUpdate take as their id
     * argument.
     */
    int allocateObjectId(String sessionKey, String objectLocation, String modelId, String lockId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Takes the lock id, location, serialized bytes and id that the insert is committed under.
     */
    void commitInsert(String sessionKey, String lockId, String objectLocation, byte[] serialized,
            int id, String modelId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Has exactly the same parameter list as commitInsert, so calling the wrong one still
     * compiles.
     */
    void commitUpdate(String sessionKey, String lockId, String objectLocation, byte[] serialized,
            int id, String modelId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * createContainerIfNotExist shares this signature and result type.
     */
    TransportPersistenceContainer createContainer(String sessionKey, String containerLocation, String containerName,
            String lockId, String modelId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    TransportPersistenceContainer createContainerIfNotExist(String sessionKey, String containerLocation,
            String containerName, String lockId, String modelId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    boolean exists(String sessionKey, String objectLocation, String modelId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Returns ThinBinaryData, the same type insertFileObjectBefore accepts as input.
     */
    ThinBinaryData export(String sessionKey, String objectLocation, String modelId, String lockId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Unlike its neighbours, the session key is the last parameter and the location is a pre-split
     * array of path segments.
     */
    TransportPersistenceStructure getObjectFromPath(String[] objectLocationPathArray, String lockId, String modelId, String sessionKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * fetch and list both return TransportPersistenceStructure lists for a location; list
     * additionally takes a traversable flag.
     */
    List<TransportPersistenceStructure> fetch(String sessionKey, String location, String modelId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * The lazy byte-array calls address data by an int byteArrayId under a lock id; this one
     * returns the raw bytes, fetchLazyObjectByteArray wraps them in a transport object.
     */
    byte[] fetchLazyByteArray(String sessionKey, String lockId, int byteArrayId, String modelId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    TransportObjectByteArray fetchLazyObjectByteArray(String sessionKey, String lockId, int byteArrayId, String modelId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Takes a long length alongside the int id and returns a neighborhood map instead of the data
     * itself.
     */
    TransportNeighborhoodMap fetchLazyByteArrayNeighborhood(String sessionKey, String lockId,
            int byteArrayId, long length, String modelId)
    			    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Attribute names are Strings here but byte arrays in removeAttribute, and insertAttribute
     * takes only a data array with no separate name.
     */
    byte[] getAttribute(String sessionKey, String name, String modelId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    byte[] getAllAttributes(String sessionKey, String modelId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Returns one recycle bin for the model, whereas listRecycleBins returns all of them.
     */
    TransportRecycleBin getRecycleBin(String sessionKey, String modelId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    void insertAttribute(String sessionKey, byte[] data, String modelId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Source and target arguments are interleaved, sourceModelId second and sourceLocation last,
     * so all-String swaps are easy to make.
     */
    TransportPersistenceStructure insertCopyBefore(String sessionKey, String sourceModelId, String targetLocation,
            boolean deepCopy, String beforeId, String targetModelId, String sourceLocation)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * The only method that can throw NoSpaceLeftOnServerDeviceException.
     */
    TransportPersistenceElement insertFileObjectBefore(String sessionKey, String lockId, ThinBinaryData data, String beforeId, String modelId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException, NoSpaceLeftOnServerDeviceException;

    List<TransportPersistenceStructure> list(String sessionKey, String containerLocation, boolean traversable, String modelId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    List<TransportPersistenceModel> listPersistenceModels(String sessionKey)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Removal is keyed by location, target model and a version id.
     */
    void removeDirect(String sessionKey, String removeObjectLocation, String targetModelId, String versionId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Returns a String result; takes a force flag between the new parent model id and the target
     * location.
     */
    String moveBefore(String sessionKey, String versionId, String containerLocation, String newParentContainerLocation, String newParentModelId, boolean force, String targetLocation)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    boolean permissionsSupport(String sessionKey, String modelId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    void removeAttribute(String sessionKey, byte[] name, String modelId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    void removeFromRecycleBin(String sessionKey, String lockId, String modelId, String objectLocation)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Returns a String rather than void after renaming oldName to newName inside the container.
     */
    String renameChild(String sessionKey, String newName, String containerLocation, String oldName, String modelId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Neither search method takes a model id; both scope by object location and int levels, with
     * this one also filtering by an int score threshold.
     */
    List<TransportPersistenceStructureScore> searchWithScore(String sessionKey, String objectLocation, int publicization_level, int scoreThreshold, String query)
            throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    List<TransportSearchResult> searchForProperties(String sessionKey, String objectLocation, int publicizationLevel, int langid_posed, String q)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Takes a lock id but no model id.
     */
    void sort(String sessionKey, String locationToSort, String lockId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Identifies the model through rootId rather than a modelId parameter and returns a
     * TransportInsertResult.
     */
    TransportInsertResult startInsertBefore(String sessionKey, String beforeId, TransportPersistenceElement trobj, String lockId, String rootId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Its lock parameter is named actorLockId; it returns nothing.
     */
    void startUpdate(String sessionKey, String actorLockId, TransportPersistenceElement trobj, String objLocation)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    void waitForIndexThreadsToFinish(String sessionKey, String modelId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Uses the server-side ClcUrlParameterWithAttachment as its input and is the only method that
     * can throw SafeFileAlreadyExistsException.
     */
    ClcUrlParameter uploadToSafeFileLocation(String sessionKey, ClcUrlParameterWithAttachment parm, SafeFileLocation location, SafeFileCopyOption option)
            throws NotAuthorizedException, ServiceException, MaintenanceModeException, SafeFileAlreadyExistsException;

    /**
     * Counts under a location with the same traversable flag as list, scoped by lock id rather
     * than model id.
     */
    int getCount(String sessionKey, String objectLocation, boolean traversable, String lockId)
    throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    String recycleBinGetUser(String sessionKey, String binId, String binParentLocation, String modelId)
    		   throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Returns a Date, while recycleBinEmptyStructuresOlderThan takes its cutoff as a long
     * timestamp.
     */
    Date recycleBinGetRemoveTime(String sessionKey, String lockId, String binId, String modelId)
    	   throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    TransportPersistenceContainer recycleBinGetOriginalContainer(String sessionKey, String binId, String containerLocation, String modelId)
    		   throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Empties recycle-bin structures older than the given long timestamp within one model and
     * container.
     */
    void recycleBinEmptyStructuresOlderThan(String sessionKey, long removeTimestamp, String modelId, String containerLocation)
  		   throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    List<TransportRecycleBin> listRecycleBins(String sessionKey, String modelId)
    		   throws NotAuthorizedException, ServiceException, MaintenanceModeException;

}
