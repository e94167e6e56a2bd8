package com.zalvevio.client.thin.model.log;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/** What type of data base. Whether it's an in process database or whether it's an external database */
public enum DataBaseType implements CommonBeanSerialization{
    /**Database is embedded in this process*/
    IN_PROCESS,
    /**Database is an external DB expecting it to be managed separately (i.e. this function does not start or stop the DB) */
    EXT_DB        
}
