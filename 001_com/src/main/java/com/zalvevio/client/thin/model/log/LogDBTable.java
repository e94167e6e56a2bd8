/*
 * Builds the SQL text for the audit log table from the ordered FIELDS list. The table name is a
 * fixed base plus a static suffix, shared state that changes the table named by every statement
 * built after it is set.
 */
package com.zalvevio.client.thin.model.log;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Arrays;
import java.util.List;

public class LogDBTable implements IsSerializable {

	private static String tableNameSuffix = "";
	
	private static String name = "CLCServerAuditLog";
	
	public final static  List<LogDBField> FIELDS = Arrays.asList(
														LogDBField.level, LogDBField.logger, LogDBField.message,
														LogDBField.sourceClass, LogDBField.sourceMethod,
														LogDBField.threadName, LogDBField.timeEntered, LogDBField.username,
														LogDBField.sessionID,
														LogDBField.iPAddress, LogDBField.dataIn, LogDBField.dataOut,
														LogDBField.serverProcessId
													);
	
	/**
	 * Puts a comma before each name, then drops the first one: level and logger give
	 * ",level,logger", then "level,logger".
	 */
	public static String FieldsToCSV() {
		String csv = "";
		for (int i=0; i< FIELDS.size(); i++) {
			csv = csv+ ","+ FIELDS.get(i).name();
		}
		//remove first ","
		return csv.replaceFirst(",","");
	}
	
	public static void setTableNameSuffix(String newTableNameSuffix) {
		tableNameSuffix = newTableNameSuffix;
	}
	
	public static String getTableNameSuffix() {
		return tableNameSuffix;
	}
	
	public static String getCreateSql(String tablePrefix){
		String createFields = "";
		for (int i=0; i< FIELDS.size(); i++) {
			createFields = createFields+ ", "+ FIELDS.get(i).createString();
		}
		//remove first ","
		createFields = createFields.replaceFirst(",","");
		// Only the first comma is dropped and its space stays, so the list begins " level integer
		// NOT NULL, logger varchar(64) NOT NULL". tablePrefix sits between CREATE and TABLE.
		return 
				"CREATE "+ tablePrefix +" TABLE "+ getTableName()+ " ("+ createFields +")";
	}
	
	public static String getAlterColumnSql(LogDBField dbField){
		return  "ALTER TABLE "+ getTableName()+ " ALTER COLUMN "+ dbField.createString();
	}
	
	/**
	 * The thirteen placeholders match the thirteen FIELDS in order. Adding a field needs another
	 * '?', and values must be bound in FIELDS order.
	 */
	public static String getInsertSQL() {
		return new StringBuilder()
		.append("insert into ")
		.append(getTableName())
		.append(" ("+ FieldsToCSV() +")")
		.append("values(?,?,?,?,?,?,?,?,?,?,?,?,?)")
		.toString();
	}
	
	public static String getClearSQL() {
		return 
				"delete from "+ getTableName() + ";"
				;
	}

	public static String getTableName() {
		return name + tableNameSuffix ;
	}
	
}
