/*
 * Extends the bug-report wizard model so that, when the client is logged in to a server, a system
 * information archive fetched from that server is added to the report's attachments. The login
 * state is read once, in the constructor. While attachments are built, a background thread asks
 * the server facade for the archive and shares its result through fields, and the calling thread
 * polls until it finishes. cleanup closes the streamed archive after the report is done.
 */
package com.zalvevio.client.server.bugsubmit;

import com.zalvevio.api.base.logging.ClcLogger;
import com.zalvevio.api.free.util.bugsubmission.AttachMent;
import com.zalvevio.api.free.util.bugsubmission.BugSubmitWizardModel;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.facade.impl.ServerFacadeImpl;
import com.zalvevio.api.server.facade.model.CLCServerFacade;
import com.zalvevio.client.thin.model.bugsubmission.SystemInformationQuery;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.server.model.SOAPBinaryData;
import com.sun.xml.ws.developer.StreamingDataHandler;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;

/**
 * Extends BugSubmitWizardModel to add server attachments.
 * 
 * The server attachment is only added if it is possible to get one from the connected server. In other words, if you are connected to a server while sending a bug report, an extra system report file is retrieved from
 * the server and added to the zip attachement.
 */
public class ServerAwareBugSubmitWizardModel extends BugSubmitWizardModel {

	public static final Logger LOGGER = ClcLogger.getLogger(ClcLogger.Plugin, ServerAwareBugSubmitWizardModel.class);

	/**
	 * Captured once at construction; logging in or out later does not change whether the archive
	 * is requested.
	 */
	private boolean getServerArchiveEnabled;
	/**
	 * Set by the worker thread's constructor and cleared in its finally block; the polling loop
	 * waits on it.
	 */
	private boolean isFetchingServerArchive;

	/**
	 * Filled by the worker thread on success and read by addAttachments and cleanup; stays null if
	 * retrieval failed.
	 */
	public SOAPBinaryData serverArchive;
	/**
	 * Holds the ServiceException or RuntimeException from the worker so the waiting thread can
	 * rethrow it.
	 */
	public Exception retrievalException = null;

	public ServerAwareBugSubmitWizardModel(WorkbenchManager manager, String helpPropertyId, List<? extends Throwable> throwables) {
		super(manager, helpPropertyId, throwables);
		this.getServerArchiveEnabled = ServerFacadeImpl.getFacade().getLoginManager().isLoggedIn();
	}

	@Override
	protected void addAttachments(List<AttachMent> attachments) throws Exception {
		// The base attachments are added first, so a failed server fetch still leaves them in the
		// list before the exception is thrown.
		super.addAttachments(attachments);

		if (getServerArchiveEnabled) {

			// The fetch flag is set in the thread's constructor, before start, so the loop below
			// cannot see a stale false and skip waiting.
			ServerArchiveThread workerThread = new ServerArchiveThread();
			workerThread.start();

			// Each attempt sleeps 1000 ms, so 2000 attempts bound the wait at about 2000 seconds.
			int initAttemps = 2000;
			int attemps = initAttemps;
			
			while (isFetchingServerArchive && attemps > 0) { 
				attemps--;
				Thread.sleep(1000);
			}

			// Reached on timeout or when the worker finished without an archive; a stored worker
			// exception is rethrown as is, otherwise a generic message quotes the 2000 value as
			// seconds.
			if(attemps <= 0 || serverArchive == null){
				if (retrievalException != null) {
					throw retrievalException;
				}
				throw new Exception("Failed to get server attachment for bug submission after trying for " + initAttemps + "s");
			}
			
			// The archive is attached as the data handler's input stream under the name the server
			// gave it.
			AttachMent attachMent = new AttachMent(serverArchive.dataHandler.getInputStream(), serverArchive.getDataName());
			attachments.add(attachMent);
		}
	}

	private class ServerArchiveThread extends Thread{
		private ServerArchiveThread() {
			super("ServerArchiveThread");
			isFetchingServerArchive = true;
		}

		@Override
		public void run() {
			super.run();
			CLCServerFacade serverFacade = ServerFacadeImpl.getFacade();
			SystemInformationQuery q = createQuery();
			try {
				// The facade result is cast to SOAPBinaryData so its data handler and name can be
				// read later.
				serverArchive = (SOAPBinaryData) serverFacade.generateSystemInformationArchive(q);
			} catch (ServiceException | RuntimeException e) {
				retrievalException = e;

				LOGGER.error("Generating system information archive: ", e);
			} finally {
				// Cleared in finally so the waiting loop ends whether the call succeeded or threw.
				isFetchingServerArchive = false;
			}
		}

		/**
		 * Builds a query for audit log, configurations and server log files, with a nested query
		 * asking the same of the job nodes.
		 */
		private SystemInformationQuery createQuery() {
			SystemInformationQuery masterQuery = new SystemInformationQuery();
			SystemInformationQuery nodesQuery = new SystemInformationQuery();
			masterQuery.setJobnodesQuery(nodesQuery);
			masterQuery.setQueryAuditlog(true);
			masterQuery.setQueryConfigurations(true);
			masterQuery.setQueryServerLogFiles(true);
			// TODO: should we exclude activity log?
			nodesQuery.setQueryAuditlog(true);
			nodesQuery.setQueryConfigurations(true);
			nodesQuery.setQueryServerLogFiles(true);
			return masterQuery;
		}
	}

	@Override public void cleanup()
	{
		super.cleanup();
		if(serverArchive != null) {
			// The handler is cast to the streaming type so its close method can release the
			// streamed archive.
			StreamingDataHandler dh = (StreamingDataHandler)serverArchive.dataHandler;
			try {
				dh.close();
			} catch (IOException e) {
				// A failure to close is logged, not rethrown, so cleanup of the base model has
				// already finished.
				LOGGER.error("cleanup(): closing streaming data handler: ", e);
			}
		}
	}
}
