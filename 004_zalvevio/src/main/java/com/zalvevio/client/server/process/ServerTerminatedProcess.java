/*
 * Represents a finished server process whose result is fetched from the server facade on first
 * demand and distilled into a cache of exceptions, output object URLs, messages, action parameters
 * and a log reference. getCachedoutput builds that cache: it asks the facade for the output type,
 * fetches the full output only for listed types and otherwise wraps just the session status, then
 * lets cacheOutput walk the output, recursing into master-process children. The tooltip and
 * termination reason are derived from the filled cache, and the log object is loaded from its URL
 * only when first asked for. Child processes live in a concurrent map keyed by process ID, where
 * running children are replaced by terminated ones once the server reports them done.
 */
package com.zalvevio.client.server.process;

import com.zalvevio.api.base.persistence.PersistenceException;
import com.zalvevio.api.base.persistence.accesscontrol.AuthenticationFailureException;
import com.zalvevio.api.base.persistence.model.PersistenceStructure;
import com.zalvevio.api.base.process.ClcProcess;
import com.zalvevio.api.base.process.HasChildProcesses;
import com.zalvevio.api.base.process.OutputReference;
import com.zalvevio.api.base.process.TerminatedProcess;
import com.zalvevio.api.base.session.ApplicationContext;
import com.zalvevio.api.base.util.clcurl.ClcObjectUrl;
import com.zalvevio.api.base.util.clcurl.ClcUrl;
import com.zalvevio.api.base.util.clcurl.ClcUrlFactory;
import com.zalvevio.api.base.util.clcurl.InvalidClcUrlException;
import com.zalvevio.api.clc.gui.process.ProcessActionProvider;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.datatypes.batch.AlgoLog;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.facade.impl.ServerFacadeImpl;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ProcessActionParameter;
import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.algo.AlgoOutputPosting;
import com.zalvevio.client.thin.model.command.algo.ServerAlgoChannelOutput;
import com.zalvevio.client.thin.model.command.algo.ServerCommandAlgoOutput;
import com.zalvevio.client.thin.model.command.batch.ServerWorkflowBatchCommandOutput;
import com.zalvevio.client.thin.model.command.clexe.master.CommandLineExecuterMasterOutput;
import com.zalvevio.client.thin.model.command.importer.ServerImporterOutput;
import com.zalvevio.client.thin.model.command.master.MasterCommandOutput;
import com.zalvevio.client.thin.model.command.workflow.WorkflowCommandOutput;
import com.zalvevio.client.thin.model.exceptions.ProcessNotFoundException;
import com.zalvevio.client.thin.model.exceptions.ThinException;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

public class ServerTerminatedProcess extends TerminatedProcess implements OutputReference, ServerProcessCommons, HasChildProcesses, ProcessActionProvider {

	private String processID;

	/**
	 * Set to false by the constructor and exposed through the getter and setter below; nothing
	 * else in this class reads it.
	 */
	private boolean isWorkbenchOrphaneServerProcess;
	private WorkbenchManager workbenchManager;

	/**
	 * Output types for which the full output is fetched from the server; isKnownType matches by
	 * exact class, so a subclass of one of these types is not matched.
	 */
	private enum KnownProcessesWithOutputToBeFetched {
		AlgoOutput(ServerCommandAlgoOutput.class),
		ImportOutput(ServerImporterOutput.class),
		WorkflowCommandOutput(WorkflowCommandOutput.class),

		BatchWorkflowCommandOutput(ServerWorkflowBatchCommandOutput.class),
		CommandLineExecuterMasterOutput(CommandLineExecuterMasterOutput.class),
		MasterCommandOutput(MasterCommandOutput.class);

		public Class<?> knownClass;

		KnownProcessesWithOutputToBeFetched(Class<?> known) {
			this.knownClass = known;
		}
	};

	public boolean isWorkbenchOrphaneServerProcess() {
		return isWorkbenchOrphaneServerProcess;
	}

	public void setWorkbenchOrphaneServerProcess(boolean isWorkbenchOrphaneServerProcess) {
		this.isWorkbenchOrphaneServerProcess = isWorkbenchOrphaneServerProcess;
	}

	/**
	 * Every field starts empty, so when fetching fails or the process is not found, the getters
	 * return empty lists and an empty tooltip rather than null.
	 */
	private class CachedDestilledOutput {
		List<ThinException> serverExceptions = new ArrayList<>();
		String descToolTip = "";
		List<String> outputObjectIds = new ArrayList<>();
		List<String> messages = new ArrayList<>();
		private AlgoLog log = null;
		ClcUrlParameter logUrl;

		List<ProcessActionParameter> processActionParameters = new ArrayList<>();

		/**
		 * getLogFrom never returns null, so after the first call the result is kept even when it
		 * is only an empty placeholder log, and a failed lookup is not retried.
		 */
		public AlgoLog getLog() {
			if(log == null) {
				log = getLogFrom(logUrl);
			}
			return log;
		}
	}

	/**
	 * Keyed by process ID so that updateChildren can recognise a child it already holds and swap
	 * it for its terminated form.
	 */
	private Map<String, ClcProcess> children = new ConcurrentHashMap<>();

	private CachedDestilledOutput cachedOutput;

	/**
	 * The cache is left null so that no server call happens until some getter needs the output.
	 */
	public ServerTerminatedProcess(ServerClcProcess originalProcess, WorkbenchManager applicationContext) {
		super(originalProcess, applicationContext);
		this.workbenchManager = applicationContext;
		this.setProcessID(originalProcess.getProcessID());
		cachedOutput = null;		
		this.setIcon(originalProcess.getIcon());
		this.isWorkbenchOrphaneServerProcess = false;
	}

	/**
	 * Reading the tooltip triggers the server fetch on first use.
	 */
	public String getDescToolTip() {
		return getCachedoutput().descToolTip;
	}

	@Override
	public String getProcessID() {
		return processID;
	}

	private void setProcessID(String processID) {
		this.processID = processID;
	}


	@Override
	public List<ThinException> getServerExceptions() {
		return getCachedoutput().serverExceptions;
	}

	/**
	 * The cache is assigned before the try block, so a failed or partial fetch leaves that cache
	 * in place and later calls return it without asking the server again.
	 */
	private CachedDestilledOutput getCachedoutput() {
		if(cachedOutput == null) {
			cachedOutput = new CachedDestilledOutput();
			try {
				ServerCommandOutput terminatedCommandOutputType = ServerFacadeImpl.getFacade().getProcessOutputType(processID);
				ServerCommandOutput terminatedCommandOutput = null;
				// For unlisted types only the session status is wrapped, so server exceptions are
				// still collected but no output IDs, messages or log URL are found.
				if(isKnownType(terminatedCommandOutputType)) {
					terminatedCommandOutput = ServerFacadeImpl.getFacade().getProcessOutput(processID);
				} else {
					ClcProcessReflection terminatedCommandStatus = ServerFacadeImpl.getFacade().getSessionProcess(processID);
					terminatedCommandOutput = new ServerCommandOutput();
					terminatedCommandOutput.setProcessStatus(terminatedCommandStatus);
				}

				if(terminatedCommandOutput != null) {
					cacheOutput(terminatedCommandOutput, cachedOutput, true);
					// The tooltip and reason are built after cacheOutput because both read the
					// collected exceptions and messages.
					cachedOutput.descToolTip = createCachedTooltip(cachedOutput);
					createTerminatedReason(cachedOutput);				
				}
			} catch (ProcessNotFoundException notFound) {
				// the cached output stays empty
			} catch (Exception e) {
				Logger.getLogger(this.getClass().getPackage().getName()).log(Level.INFO, "Could not get cached output for terminated server process, name=" + getDescription() + ", id=" + processID, e);
			}
		}
		return cachedOutput;
	}

	/**
	 * Overrides only a missing or normal-finish reason: any cached exception gives ERROR_OCCURRED,
	 * otherwise progress below 100 gives CANCELLED. For example, a run reported finished at
	 * progress 80 with no exceptions becomes CANCELLED, while an explicit reason from the
	 * superclass is kept.
	 */
	private void createTerminatedReason(CachedDestilledOutput cachedOutput) {
		ClcProcess.TerminationReason terminatedReason = getTerminatedReason();
		if(terminatedReason == null || terminatedReason.equals(ClcProcess.TerminationReason.FINISHED_NORMALLY)) {
			if(cachedOutput.serverExceptions.size() > 0) {
				setTerminationReason(ClcProcess.TerminationReason.ERROR_OCCURRED);			
			} else if(getProgress() < 100){
				setTerminationReason(ClcProcess.TerminationReason.CANCELLED);			
			}
		}
	}

	/**
	 * With exceptions the tooltip is HTML, for example messages "A" and "B" give
	 * "<html>A<br/>B<br/></html>"; otherwise it is the last message posted, and with no messages
	 * the process description.
	 */
	private String createCachedTooltip(CachedDestilledOutput cachedOutput2) {
		StringBuilder messageBuilder = new StringBuilder();
		if(cachedOutput2.serverExceptions.size() > 0) {
			messageBuilder.append("<html>");
			for (ThinException thinException : cachedOutput2.serverExceptions) {
				messageBuilder.append(thinException.getMessage()).append("<br/>");
			}
			messageBuilder.append("</html>");
		} else {
			List<String>messages = cachedOutput2.messages;
			if(messages.size()> 0) {
				String lastPosting = messages.get(messages.size()-1);
				messageBuilder.append(lastPosting);
			} else {
				messageBuilder.append(super.getDescription());
			}
		}
		return messageBuilder.toString();
	}

	@Override
	public List<String> getOutputReferences(ApplicationContext appContext) {
		return getCachedoutput().outputObjectIds;
	}

	/**
	 * Keeps only the URL string of each reference, in list order.
	 */
	private List<String> toIDList(List<ClcUrlParameter> objRefList) {
		return objRefList.stream().map(ClcUrlParameter::getClcUrl).collect(Collectors.toList());
	}

	/**
	 * Returns a persistence structure only for object URLs; a non-object URL or one of the three
	 * caught exceptions is logged as a warning and yields null.
	 */
	private PersistenceStructure getFrom(ClcUrlParameter clcUrlParameter) {
		try {
			ClcUrl<?> url = ClcUrlFactory.createClcUrl(clcUrlParameter.getClcUrl());
			if(url instanceof ClcObjectUrl) {
				PersistenceStructure ps = ClcUrlFactory.getPersistenceStructureFrom(workbenchManager, (ClcObjectUrl) url);
				return ps;
			} else {
				log(clcUrlParameter);			
			}
		} catch (InvalidClcUrlException e) {
			log(clcUrlParameter);			
		} catch (PersistenceException e) {
			log(clcUrlParameter);			
		} catch (AuthenticationFailureException e) {
			log(clcUrlParameter);			
		}
		return null;
	}

	private void log(ClcUrlParameter clcUrlParameter) {
		Logger.getLogger(this.getClass().getPackage().getName()).log(Level.WARNING, "The ClcURL  \"" + clcUrlParameter.getClcUrl() + "\" for the object \"" + clcUrlParameter.getResourceName() + "\" could not be interpreted as an Object URL.");
	}

	/**
	 * Never returns null, so callers can use the log directly.
	 */
	public AlgoLog getLogs(ApplicationContext appContext) {
		AlgoLog log = getCachedoutput().getLog();
		if(log == null) {
			return new AlgoLog();
		}
		return log;
	}

	/**
	 * A missing or empty URL, an unresolvable URL or an object that is not an AlgoLog all yield a
	 * fresh empty log.
	 */
	private AlgoLog getLogFrom(ClcUrlParameter logUrl) {
		if(logUrl == null || logUrl.getClcUrl() == null || logUrl.getClcUrl().length() <= 0) {
			return new AlgoLog();
		}
		PersistenceStructure ps = getFrom(logUrl);
		if(ps != null) {
			ClcObject object = ps.getObject();
			if(object instanceof AlgoLog) {
				AlgoLog logObject = (AlgoLog) object;
				return logObject;
			}
		}
		return new AlgoLog();
	}

	public List<String> getMessages(ApplicationContext appContext) {
		return getCachedoutput().messages;
	}

	/**
	 * Appends into the given cache instead of replacing it, so recursion over master children
	 * gathers everything into one cache. The log URL is taken only while still unset and cacheLog
	 * is true, so the first non-empty log reference found wins.
	 */
	private void cacheOutput(ServerCommandOutput terminatedCommandOutput, CachedDestilledOutput cachedOutput2, boolean cacheLog) {
		List<ProcessActionParameter> processActionParameters = terminatedCommandOutput.getProcessActionParameters();
		if(processActionParameters != null) {
			cachedOutput2.processActionParameters.addAll(processActionParameters);
		}

		ClcProcessReflection processStatus = terminatedCommandOutput.getProcessStatus();
		if(processStatus != null) {
			List<ThinException> processExceptions = processStatus.getProcessExceptions();
			if(processExceptions != null) {
				cachedOutput2.serverExceptions.addAll(processExceptions);
			}
		}

		// This chain and the batch/master chain below are separate, so a single output can
		// contribute through one branch of each.
		if(terminatedCommandOutput instanceof WorkflowCommandOutput) {
			WorkflowCommandOutput workflowOut = (WorkflowCommandOutput) terminatedCommandOutput;
			if(cachedOutput2.logUrl == null && cacheLog){
				ClcUrlParameter logRef = workflowOut.getWorkflowLog();
				if(logRef != null && logRef.getClcUrl() != null && logRef.getClcUrl().length() > 0) {
					cachedOutput2.logUrl = logRef;
				}
			}
			ClcUrlParameter resultMetadataRef = workflowOut.getResultMetadata();
			if(resultMetadataRef != null){
				cachedOutput2.outputObjectIds.add(resultMetadataRef.getClcUrl());
			}
		} else if(terminatedCommandOutput instanceof ServerCommandAlgoOutput) {
			ServerCommandAlgoOutput algoOut = (ServerCommandAlgoOutput) terminatedCommandOutput;
			List<ServerAlgoChannelOutput> channels = algoOut.getServerAlgoOutputChannels();
			if(channels != null) {
				for (ServerAlgoChannelOutput channel : channels) {
					cachedOutput2.outputObjectIds.addAll(toIDList(channel.getChannelOutputObjectReferences()));
				}
			}

			if(cachedOutput2.logUrl == null && cacheLog){
				ClcUrlParameter logRef = algoOut.getLogObjRef();
				if(logRef != null && logRef.getClcUrl() != null && logRef.getClcUrl().length() > 0) {
					cachedOutput2.logUrl = logRef;
				}
			}

			// Postings are copied only while the message list is empty, so only the first algo
			// output that has any postings supplies the messages used by the tooltip.
			if(cachedOutput2.messages.isEmpty()) {
				List<AlgoOutputPosting> out = algoOut.getMessages();
				Iterator<AlgoOutputPosting> algoOutputPostingIterator = out.iterator();
				while(algoOutputPostingIterator.hasNext()) {
					AlgoOutputPosting algoOutputPosting = algoOutputPostingIterator.next();
					cachedOutput2.messages.add(algoOutputPosting.getPosting());
				}
			}
		} else if(terminatedCommandOutput instanceof ServerImporterOutput) {
			ServerImporterOutput impOut = (ServerImporterOutput) terminatedCommandOutput;
			List<ClcUrlParameter> objRefList = impOut.getImportedObjectReferences();
			cachedOutput2.outputObjectIds.addAll(toIDList(objRefList));
		}
		if (terminatedCommandOutput instanceof ServerWorkflowBatchCommandOutput) {
			ClcUrlParameter resultMetadata = ((ServerWorkflowBatchCommandOutput) terminatedCommandOutput).getResultMetadata();
			if (resultMetadata != null) {
				cachedOutput2.outputObjectIds.add(resultMetadata.getClcUrl());
			}
		} else if (terminatedCommandOutput instanceof MasterCommandOutput) {
			MasterCommandOutput mo = (MasterCommandOutput) terminatedCommandOutput;
			List<ServerCommandOutput> childOutput = mo.getChildProcessesOutput();
			if(childOutput != null) {
				// The classification is read from the parent's status, so every child of one
				// master gets the same cacheLog value, and the parent status must be present here.
				for (ServerCommandOutput serverCommandOutput : childOutput) {
					// children of a batch master process do not set the log URL
					if(terminatedCommandOutput.getProcessStatus().getCommandClassification().equals("ServerCommandReference:ServerBatchCommandParameters")) {
						cacheOutput(serverCommandOutput, cachedOutput2, false);
					} else {
						cacheOutput(serverCommandOutput, cachedOutput2, true);
					}
				}
			}
		}
	}

	/**
	 * A null type throws here; inside getCachedoutput that lands in the general exception handler
	 * and leaves the cache empty.
	 */
	private static boolean isKnownType(ServerCommandOutput type) {
		for(int i=0;i<KnownProcessesWithOutputToBeFetched.values().length;i++) {
			if(KnownProcessesWithOutputToBeFetched.values()[i].knownClass == type.getClass()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * When the superclass ordering ties and the other process also has a process ID, the IDs are
	 * compared as strings, so only equal IDs give 0.
	 */
	@Override
	public int compareTo(ClcProcess other) {
		int superCompare = super.compareTo(other);
		if(superCompare == 0) {
			if(other instanceof ServerProcessCommons) {
				ServerProcessCommons otherS = (ServerProcessCommons) other;
				if(getProcessID().equals(otherS.getProcessID())) {
					return 0;
				}
				return getProcessID().compareTo(otherS.getProcessID());
			}
		}
		return superCompare;
	}

	/**
	 * Unknown IDs are added as terminated or running processes according to isDone; a known
	 * running child is replaced by a terminated one once done. Children already terminated are
	 * left untouched, and children missing from the set are not removed.
	 */
	public void updateChildren(Set<ClcProcessReflection> children) {
		for (ClcProcessReflection childProcessReflection : children) {
			 ClcProcess localProcess = this.children.get(childProcessReflection.getProcessID());
			 if(localProcess == null) {
				 ServerClcProcess childClcProcess = new ServerClcProcess(workbenchManager, childProcessReflection, null);
				if(childProcessReflection.isDone()) {
					ServerTerminatedProcess terminatedProcess = childClcProcess.createTerminatedProcess(workbenchManager);
					this.children.put(childClcProcess.getProcessID(), terminatedProcess);
				} else {
					this.children.put(childClcProcess.getProcessID(), childClcProcess);
				}
			 } else {
				 if(localProcess instanceof ServerClcProcess && childProcessReflection.isDone()) {
					 ServerClcProcess childClcProcess = new ServerClcProcess(workbenchManager, childProcessReflection, null);
					 ServerTerminatedProcess createTerminatedProcess = childClcProcess.createTerminatedProcess(workbenchManager);
					 this.children.put(childClcProcess.getProcessID(), createTerminatedProcess);
				 }
			 }
		}
	}

	/**
	 * A process with an ID already present replaces the stored entry.
	 */
	public void addChildren(List<ServerTerminatedProcess> children) {
		for (ServerTerminatedProcess process : children) {
			this.children.put(process.getProcessID(), process);
		}
	}

	/**
	 * A copy, so callers can iterate while updateChildren changes the map.
	 */
	public List<? extends ClcProcess> getChildProcesses() {
		return new LinkedList<>(children.values());
	}

	/**
	 * equals and hashCode both combine start time, identity hash and process ID, so two separate
	 * instances describing the same server process normally compare unequal, while compareTo can
	 * still return 0 for them.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(getStartTime(), System.identityHashCode(this), getProcessID());
	}

	@Override
	public boolean equals(Object other) {
		if(!(other instanceof ClcProcess && other instanceof ServerProcessCommons)) {
			return false;
		}
		ClcProcess otherProcess = (ClcProcess) other;
		ServerProcessCommons otherS = (ServerProcessCommons) other;
		return (otherProcess.getStartTime() == this.getStartTime()
				&& System.identityHashCode(other) ==System.identityHashCode(this)
				&& this.getProcessID().equals(otherS.getProcessID()));
	}

	/**
	 * Despite its name, returns the cached action parameter list, fetching the output on first
	 * use.
	 */
	public List<ProcessActionParameter> hasProcessActionParameters() {
		return getCachedoutput().processActionParameters;
	}
}
