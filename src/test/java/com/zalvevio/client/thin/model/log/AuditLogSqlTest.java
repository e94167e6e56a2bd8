package com.zalvevio.client.thin.model.log;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AuditLogSqlTest {

	@AfterEach
	void resetSuffix() {
		LogDBTable.setTableNameSuffix("");
	}

	@Test
	void insertStatementBindsOneValuePerAuditField() {
		String insert = LogDBTable.getInsertSQL();
		assertTrue(insert.startsWith("insert into CLCServerAuditLog (level,logger,message,"));
		long placeholders = insert.chars().filter(c -> c == '?').count();
		assertEquals(LogDBTable.FIELDS.size(), placeholders);
		String csv = insert.substring(insert.indexOf('(') + 1, insert.indexOf(')'));
		assertEquals(LogDBTable.FIELDS.size(), csv.split(",").length);
		// every field of the enum is a column of the table
		assertEquals(new HashSet<>(Arrays.asList(LogDBField.values())), new HashSet<>(LogDBTable.FIELDS));
	}

	@Test
	void createAlterAndClearUseTheSuffixedTableName() {
		LogDBTable.setTableNameSuffix("_2");
		assertEquals("CLCServerAuditLog_2", LogDBTable.getTableName());
		String create = LogDBTable.getCreateSql("CACHED");
		assertTrue(create.startsWith("CREATE CACHED TABLE CLCServerAuditLog_2 ( level integer NOT NULL, logger varchar(64) NOT NULL"), create);
		assertTrue(create.endsWith("status integer NOT NULL)"), create);
		assertEquals("ALTER TABLE CLCServerAuditLog_2 ALTER COLUMN dataIn longvarbinary", LogDBTable.getAlterColumnSql(LogDBField.dataIn));
		assertEquals("delete from CLCServerAuditLog_2;", LogDBTable.getClearSQL());
		assertTrue(LogDBField.dataOut.columnSizeAutoAdjustment);
		assertFalse(LogDBField.message.columnSizeAutoAdjustment);
	}

	@Test
	void loggedOperationsAreFoundByNameAndShowReadableText() {
		assertEquals(Operations.OperationsLogged.executeQueue, Operations.getOperationByName("executeQueue"));
		assertEquals("Command queued", Operations.getOperationByName("executeQueue").toString());
		assertNull(Operations.getOperationByName("Command queued"));
		assertNull(Operations.getOperationByName("unknown"));
	}
}
