/*
 * Checks the defaults of a new SystemInformationQuery and of Interval.createDefault. It also
 * checks the plain-text output of DiagnosticsReport.toStringNice and the toString and equality of
 * CrashedThreads.
 */
package com.zalvevio.client.thin.model.bugsubmission;

import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.client.thin.model.admin.maintenance.CrashedThread;
import com.zalvevio.client.thin.model.admin.maintenance.CrashedThreads;
import com.zalvevio.client.thin.model.log.LogQuery;
import com.zalvevio.client.thin.model.schedule.Interval;

import java.util.List;

import org.junit.jupiter.api.Test;

class SystemInformationDefaultsTest {

	/**
	 * One week in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
	 */
	private static final long WEEK = 7L * 24 * 60 * 60 * 1000;

	@Test
	void defaultsLookOneWeekBackForTheAuditLogAndRepeatWeekly() {
		// The clock is read before and after construction, so time-based defaults can be bounded
		// without a fixed clock.
		long before = System.currentTimeMillis();
		SystemInformationQuery query = new SystemInformationQuery();
		Interval interval = Interval.createDefault();
		long after = System.currentTimeMillis();

		LogQuery audit = query.getAuditLogQuery();
		assertEquals(0, audit.getWindowFrom());
		assertEquals(500, audit.getWindowTo());
		// The audit window runs from 0 to 500, and its start date lies one week before the moment
		// of construction, inside the before/after bounds.
		assertTrue(audit.getOnOrAfterThisDate() >= before - WEEK && audit.getOnOrAfterThisDate() <= after - WEEK);
		assertTrue(query.isQueryAuditlog() && query.isQueryConfigurations() && query.isQueryServerLogFiles()
				&& query.isQueryServerCheckSetupStatus());
		// The job-node query stays unset by default.
		assertNull(query.getJobnodesQuery());

		assertEquals(WEEK, interval.getMilisecondsBetweenExecutions());
		// The first execution is stamped with the current time at creation.
		assertTrue(interval.getMilisecondsToFirstExecution() >= before && interval.getMilisecondsToFirstExecution() <= after);
	}

	private static CrashedThread crashed(String threadName) {
		CrashedThread thread = new CrashedThread();
		thread.setThreadName(threadName);
		return thread;
	}

	@Test
	void diagnosticsAreReportedAsPlainText() {
		DiagnosticsReport ok = new DiagnosticsReport(DiagnosticsCheckType.INDEX_SERVER_STATUS);
		ok.setCheckOk(true);
		ok.getTestResultDescriptionsHtml().add("master: running");
		// Format: status, tab, check description, "\n\r", then each result line indented by a tab
		// and ended by "\n\r", then one closing "\n\r".
		assertEquals("OK:\tIndex server status\n\r\tmaster: running\n\r\n\r", ok.toStringNice());

		DiagnosticsReport failed = new DiagnosticsReport(DiagnosticsCheckType.GRID_SETUP_STATUS);
		// A new report counts as failed by default and, with no results, prints only its heading
		// and the closing line break.
		assertEquals("Error:\tGrid setup status\n\r\n\r", failed.toStringNice());

		CrashedThread a = crashed("Scheduler");
		CrashedThread b = crashed("Indexer");
		assertEquals("CrashedThreads [Scheduler, Indexer]", new CrashedThreads(List.of(a, b)).toString());
		assertEquals("CrashedThreads []", new CrashedThreads().toString());
		// Equality compares threads by content, since a fresh "Scheduler" thread matches a, but
		// order matters.
		assertEquals(new CrashedThreads(List.of(a, b)), new CrashedThreads(List.of(crashed("Scheduler"), b)));
		assertNotEquals(new CrashedThreads(List.of(a, b)), new CrashedThreads(List.of(b, a)));
	}
}
