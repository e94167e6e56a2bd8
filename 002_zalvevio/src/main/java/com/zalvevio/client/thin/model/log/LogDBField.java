package com.zalvevio.client.thin.model.log;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * these are all the fields for the server audit logging data base
 * 
 * 
 * 
 */
public enum LogDBField implements CommonBeanSerialization {
    // MUST CONTAIN ALL FIELDS IN LogDBTable.FIELDS
    // name(default prefix size value, value for "create" table string, whether
    // should be auto resized)

    level(1, " integer NOT NULL", false),
    logger(64, " varchar(64) NOT NULL", false),
    message(255, " varchar(255) NOT NULL", false),
    sourceClass(64, " varchar(64) NOT NULL", false),
    sourceMethod(32, " varchar(32) NOT NULL", false),
    threadName(255, " varchar(255) NOT NULL", false),
    timeEntered(1, " TIMESTAMP WITH TIME ZONE NOT NULL", false),
    timeEnteredOffsetInSeconds(1, " BIGINT", false),
    username(255, " varchar(255) NOT NULL", false),
    sessionID(255, " varchar(255) NOT NULL", false),
    iPAddress(255, " varchar(255) NOT NULL", false),
    /**
     * Length -1 with auto resize true marks the two binary columns; every other field has auto
     * resize false.
     */
    dataIn(-1, " longvarbinary", true),
    dataOut(-1, " longvarbinary", true),
    serverProcessId(255, " varchar(255) NOT NULL", false),
    status(1, " integer NOT NULL", false);

    public int length;
    private String createStr;
    public boolean columnSizeAutoAdjustment;

    /**
     * Gives the column definition used in CREATE and ALTER statements, e.g. logger gives "logger
     * varchar(64) NOT NULL". Renaming a constant renames its column.
     */
    public String createString() {
        return name() + createStr;
    }

    LogDBField(int length, String createString, boolean columnSizeAutoAdjustment) {
        this.length = length;
        this.createStr = createString;
        this.columnSizeAutoAdjustment = columnSizeAutoAdjustment;
    }

}
