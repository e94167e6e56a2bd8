package com.zalvevio.client.thin.api;

import com.zalvevio.client.thin.model.GwtWhitelist;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.google.gwt.user.client.rpc.RemoteService;

/**
 * 
 * Serializable container for GWT-Allowed types (those types which comprise the
 * ServiceApi (except main services interfaces)
 */

public interface SerializableGWTTypes extends RemoteService {

    /**
     * Provide a container to list all fields in an obligatory whitelist For
     * several purposes(serialization definition, reflection helpers, etc)
     * 
     * @param allFields
     *            containing everything
     */
    void types(GwtWhitelist allFields) throws ServiceException;

}
