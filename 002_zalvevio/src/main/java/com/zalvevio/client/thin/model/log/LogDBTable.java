package com.zalvevio.client.thin.model.log;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Arrays;
import java.util.List;

/**
 * Exists as a place to keep SQL code for the service audit logging table
 * 
 * 
 */

public class LogDBTable implements CommonBeanSerialization {

    private static final long serialVersionUID = 1L;

    private static String tableNameSuffix = "";
    private static String name = "CLCServerAuditLog";
    /**
     * The fields that we keep in the table. This list must contain all db
     * fields
     */
    public final static List<LogDBField> FIELDS = Arrays.asList(
            LogDBField.level, LogDBField.logger, LogDBField.message,
            LogDBField.sourceClass, LogDBField.sourceMethod,
            LogDBField.threadName, LogDBField.timeEntered, 
            LogDBField.timeEnteredOffsetInSeconds, 
            LogDBField.username, LogDBField.sessionID,
            LogDBField.iPAddress, LogDBField.dataIn, LogDBField.dataOut,
            LogDBField.serverProcessId, LogDBField.status);

    /**
     * @return csv for all the logged audit entry db fields
     */
    public static String fieldsToCSV() {
        String csv = "";
        for (int i = 0; i < FIELDS.size(); i++) {
            csv += "," + FIELDS.get(i).name();
        }
        // Drops the leading comma, e.g. "level,logger,...,status". An empty FIELDS list yields "".
        return csv.replaceFirst(",", "");
    }

    /**
     * allows setting a suffix for the table name. Also important to call this
     * method with an empty string to make sure that tables will always be
     * either empty or have that suffix
     * 
     * @param newTableNameSuffix
     */
    public static void setTableNameSuffix(String newTableNameSuffix) {
        // The suffix is static, so it changes the table name for every caller in the JVM. A null
        // suffix would give the name "CLCServerAuditLognull".
        tableNameSuffix = newTableNameSuffix;
    }

    /**
     * @return the suffix for the table name
     */
    public static String getTableNameSuffix() {
        return tableNameSuffix;
    }

    public static String getCreateSql(String tablePrefix) {
        String createFields = "";
        for (int i = 0; i < FIELDS.size(); i++) {
            createFields += ", " + FIELDS.get(i).createString();
        }
        // clean up SQL just a bit by removing first comma
        createFields = createFields.replaceFirst(",", "");
        // With tablePrefix "CACHED" and no suffix this gives "CREATE CACHED TABLE
        // CLCServerAuditLog ( level integer NOT NULL, logger ...)", and the space left by the
        // removed comma is kept.
        return "CREATE " + tablePrefix + " TABLE " + getTableName() + " ("
                + createFields + ")";
    }
    

    /**use sql alter table statement to redefine columns if need be
     * 
     * @param dbField the database field (and column) to redefine
     * @return the alter table statement
     */
    public static String getAlterColumnSql(LogDBField dbField){

        // For example, dataIn with no suffix gives "ALTER TABLE CLCServerAuditLog ALTER COLUMN
        // dataIn longvarbinary".
        return "ALTER TABLE " + getTableName() + " ALTER COLUMN " + dbField.createString();

    } 

    /**
     * DB entries for server logging may or may not have a suffix.
     * 
     * @return Table according to the given suffix but with always exactly the
     *         same fields
     */
    public static String getTableName() {
        return name + tableNameSuffix;
    }

    public static String getInsertSQL() {

        // Needs exactly one placeholder for each entry in FIELDS, currently 15. Adding a field
        // means adding a "?" here.
        return "insert into " + LogDBTable.getTableName() + " ("
                + LogDBTable.fieldsToCSV() + ")values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public static String getClearSQL() {
        return "delete from " + LogDBTable.getTableName() + ";";
    }

   

}
