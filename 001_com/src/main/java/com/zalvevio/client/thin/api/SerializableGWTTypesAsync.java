package com.zalvevio.client.thin.api;

import com.zalvevio.client.thin.model.GwtWhitelist;
import com.google.gwt.user.client.rpc.AsyncCallback;

/**
 * Container for GWT-Allowed types (those types which comprise the ServiceApi
 * (except main services interfaces)
 */

public interface SerializableGWTTypesAsync {

    /**
     * Provide a container to list all fields in an obligatory whitelist For
     * several purposes, (serialization definition, reflection helpers, etc)
     * 
     * @param allFields
     *            that contains everything
     */
    void types(GwtWhitelist allFields, AsyncCallback<?> callback);

}
