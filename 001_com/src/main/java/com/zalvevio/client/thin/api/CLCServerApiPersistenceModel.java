/*
 * Declares synchronous persistence calls for model storage: allocating ids, creating containers,
 * inserting, updating, moving, renaming, copying, recycling, attributes, lazily loaded byte data,
 * export, search and index waiting. Most calls take a sessionTicket first, and
 * listPersistenceModels is the only one taking a user name instead. Inserts and updates are split
 * into separate start and commit methods. Binary payloads travel as byte arrays together with an
 * int dataVersion and a model id. No async counterpart appears alongside this interface.
 */
package com.zalvevio.client.thin.api;

import com.zalvevio.client.thin.model.ThinBinaryData;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.persistence.TransportInsertResult;
import com.zalvevio.client.thin.model.persistence.TransportPersistenceContainer;
import com.zalvevio.client.thin.model.persistence.TransportPersistenceElement;
import com.zalvevio.client.thin.model.persistence.TransportPersistenceStructure;
import com.zalvevio.client.thin.model.persistence.TransportPersistenceStructureScore;
import com.zalvevio.client.thin.model.persistence.TransportRecycleBin;

import java.util.List;

public interface CLCServerApiPersistenceModel extends SerializableGWTTypes {
	
	/**
	 * Stores lazy bytes under an element key, data version and model id; fetchLazyByteArray reads
	 * them back by the same three kinds of value.
	 */
	void addLazyObject(String sessionTicket, byte[] lazyData, String elementKey, int dataVersion,	String modelId) throws ServiceException;
	/**
	 * Returns the allocated id as a plain int.
	 */
	int  allocateObjectId(String sessionTicket, String objType, String parent, String child) throws ServiceException;;
	/**
	 * commitInsert and commitUpdate take the same argument list: session ids, model id, the
	 * serialized bytes with their version, and the root element id.
	 */
	void commitInsert(String sessionTicket, String sessionId, String modelId, byte[] data,	int dataVersion, String rootElementId) throws ServiceException ;;
	void commitUpdate(String sessionTicket, String sessionId, String modelId, byte[] data,	int dataVersion, String rootElementId) throws ServiceException ;
	/**
	 * Returns the created container as a TransportPersistenceContainer, the same type
	 * listPersistenceModels returns.
	 */
	TransportPersistenceContainer createContainer(String sessionTicket, String sessionId, String parent, String child, String serverTypeString) throws ServiceException ;
	boolean exists(String sessionTicket, String dbKey, String ticket) throws ServiceException;
	ThinBinaryData export(String sessionTicket, String dbKey, String ticket, String format) throws ServiceException ;
	List<TransportPersistenceStructure> fetch(String sessionTicket, String sessionId, String mId) throws ServiceException;
	byte[] fetchLazyByteArray(String sessionTicket, String guid, int dataVersion, String modelId) throws ServiceException ;
	byte[] getAttribute(String sessionTicket, String dbKey, String ticket) throws ServiceException ;
	/**
	 * Returns every attribute of a model as one byte array.
	 */
	byte[] getAllAttributes(String sessionTicket, String modelId) throws ServiceException ;
	TransportRecycleBin getRecycleBin(String sessionTicket, String dbKey) throws ServiceException  ;
	void insertAttribute(String sessionTicket, byte[] data, String holderId) throws ServiceException ;
	/**
	 * The boolean newGuid is the only flag; the three guid strings follow it.
	 */
	TransportPersistenceStructure insertCopyBefore(String sessionTicket, String sessionId, String modelId, boolean newGuid, String guid, String guid2, String guid3) throws ServiceException ;
	/**
	 * Takes the file content as ThinBinaryData and returns the stored element.
	 */
	TransportPersistenceElement insertFileObjectBefore(String sessionTicket, String dbKey, ThinBinaryData data, String holderId, String holderId2) throws ServiceException ;
	/**
	 * The boolean globalKey comes before the model id.
	 */
	List<TransportPersistenceStructure> list(String sessionTicket, String sessionId,  boolean globalKey , String modelId) throws ServiceException ;
	/**
	 * The only call here taking a user name instead of a session ticket.
	 */
	List<TransportPersistenceContainer> listPersistenceModels(String userName) throws ServiceException ;
	/**
	 * The moveToRecycleBin flag is passed together with the target object id; the result is a
	 * String.
	 */
	String moveBefore(String sessionTicket, String sessionId, String modelKey, String holderId, String holderId2, boolean moveToRecycleBin, String targetObjectId) throws ServiceException ;
	boolean permissionsSupport(String sessionTicket, String id) throws ServiceException ;
	void removeAttribute(String sessionTicket, byte[] data, String holderId) throws ServiceException ;
	void removeFromRecycleBin(String sessionTicket, String dbKey, String ticket) throws ServiceException ;
	String renameChild(String sessionTicket, String dbKey, String ticket, String newName, String holderId2) throws ServiceException ;
	/**
	 * Paging is given by a maximum hit count and an offset; each hit carries a score.
	 */
	List<TransportPersistenceStructureScore> searchWithScore(final String sessionTicket,final String modelId, final int searchMaxNumberOfHits, final int searchOffset, final String searchQuery) throws ServiceException ;
	void sort(String sessionTicket, String dbKey, String ticket) throws ServiceException ;
	/**
	 * Returns a TransportInsertResult for an element placed under parentId before beforeId.
	 */
	TransportInsertResult startInsertBefore(String sessionTicket,	String sessionId, TransportPersistenceElement element,	String parentId, String beforeId) throws ServiceException ;;
	/**
	 * Returns nothing; the update takes the element and the root element id.
	 */
	void startUpdate(String sessionTicket, String mId,	TransportPersistenceElement element, String rootElementId) throws ServiceException ;;
	/**
	 * Blocks the call until index threads for the given id finish, or until a ServiceException is
	 * thrown.
	 */
	void waitForIndexThreadsToFinish(String sessionTicket,String id) throws ServiceException;
	
}
