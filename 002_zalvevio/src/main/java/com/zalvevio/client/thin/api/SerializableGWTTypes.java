package com.zalvevio.client.thin.api;

import com.zalvevio.client.thin.model.GwtWhitelist;
import com.zalvevio.client.thin.model.exceptions.MaintenanceModeException;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.google.gwt.user.client.rpc.RemoteService;

/**
 * This interface is just for getting the GWT Whitelist used by dependent applications to work.
 * 
 *
 */
public interface SerializableGWTTypes extends RemoteService {


	/**
	 * Naming GwtWhitelist as a parameter makes GWT RPC count its types as serializable for
	 * dependent applications; the call itself need not be made.
	 */
	public void types(GwtWhitelist types) throws ServiceException, MaintenanceModeException;
	
}
