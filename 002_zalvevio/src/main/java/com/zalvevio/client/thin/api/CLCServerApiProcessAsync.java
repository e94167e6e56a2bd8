/*
 * Client-side asynchronous twin of CLCServerApiProcess, paired with it by GWT RPC. For each method
 * there, a method here has the same name and leading parameters, adds a final AsyncCallback typed
 * to the synchronous return type, and returns void. When a call finishes, GWT passes the result to
 * onSuccess, or passes any thrown exception, including the checked ones the synchronous interface
 * declares, to onFailure. The client gets an instance through GWT.create on the synchronous
 * interface, and GWT rejects the pair if their methods do not line up.
 */
package com.zalvevio.client.thin.api;

import com.zalvevio.client.thin.model.ApiCacheId;
import com.zalvevio.client.thin.model.ClcUrlParsed;
import com.zalvevio.client.thin.model.CloneTransport;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.templatecommand.InstalledTemplateCommand;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.InstalledWorkflowPlugin;
import com.zalvevio.client.thin.model.admin.workflow.InstalledWorkflows;
import com.zalvevio.client.thin.model.bulk.BulkInvocationRequest;
import com.zalvevio.client.thin.model.bulk.BulkInvocationResult;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.command.workflow.MigrationResults;
import com.zalvevio.client.thin.model.command.workflow.MigrationType;
import com.zalvevio.client.thin.model.executionenvironment.ServerExecutionEnvironment;
import com.zalvevio.client.thin.model.plugin.settings.PluginSettings;
import com.zalvevio.client.thin.model.plugin.settings.PluginSettingsId;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;
import com.zalvevio.client.thin.model.processes.UserProcesses;
import com.zalvevio.client.thin.model.qualification.QualificationReport;
import com.zalvevio.client.thin.model.qualification.QualificationReportWorkflow;
import com.zalvevio.client.thin.model.schedule.CommandExecutionLog;
import com.zalvevio.client.thin.model.schedule.JobScheduleManifest;
import com.zalvevio.client.thin.model.schedule.ScheduledCommand;
import com.zalvevio.client.thin.model.schedule.ScheduledCommandReferences;
import com.zalvevio.client.thin.model.schedule.ScheduledCommands;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

/**
 * GWT RPC framework pattern implementation for the API {@link CLCServerApiProcess CLCServerApiProcess} - all methods within the original interface
 * that throws exceptions has their asynchronous counterpart here, with the exception that the exception specifications have been removed.
 * 
 */
public interface CLCServerApiProcessAsync extends SerializableGWTTypesAsync {


	/**
	 * Internal
	 */
	public void getServerCommandRefsLoaded(String sessionId, AsyncCallback<ServerCommandReference[]> callback);


	
	/**
	 * Internal
	 */
	public void getServerCommandRefLoaded(String sessionId, String fqn, AsyncCallback<ServerCommandReference> callback);

	/**
	 * Internal
	 */
	public void getImportServerCommandRefLoaded(String sessionId, String [][] importerParameters, AsyncCallback<ServerCommandReference> callback);

	
	/**
	 * Internal
	 */
	public void getServerCommandRefsRegistered(String sessionId, AsyncCallback<ServerCommandReference[]> callback);


	/**
	 * Internal
	 */
	public void queueExecute(String sessionId, ServerCommandReference commandCall, AsyncCallback<String> callback);


	/**
	 * onSuccess receives the ClcProcessReflection. A ProcessNotFoundException from the server
	 * reaches onFailure, where callers can tell it apart with instanceof.
	 */
	public void getSessionProcess(String sessionId, String processId, AsyncCallback<ClcProcessReflection> callback);


	/**
	 * The callback type parameter must match the synchronous UserProcesses return type.
	 */
	public void getSessionProcesses(String sessionId, AsyncCallback<UserProcesses> callback);


	/**
	 * With AsyncCallback<Void>, onSuccess receives null, and completion alone signals that the
	 * stop succeeded.
	 */
	public void doStopProcess(String sessionId, String processId, AsyncCallback<Void> callback);


	/**
	 * Declared in the same order as the synchronous interface, but GWT pairs methods by name and
	 * parameters, so order does not matter.
	 */
	public void doSuspendProcess(String sessionId, String processId, AsyncCallback<Void> callback);


	/**
	 * Completion arrives as a null Void value in onSuccess.
	 */
	public void doResumeProcess(String sessionId, String processId, AsyncCallback<Void> callback);


	/**
	 * Failures, including ProcessNotFoundException, arrive through onFailure.
	 */
	public void doAbort(String sessionId, String processId, AsyncCallback<Void> callback);


	/**
	 * Receives the same ServerCommandOutput type as getProcessOutput.
	 */
	public void getProcessOutputType(String sessionId, String processId, AsyncCallback<ServerCommandOutput> callback);


	/**
	 * A MaintenanceModeException thrown by the server is delivered to onFailure.
	 */
	public void getProcessOutput(String sessionId, String processId, AsyncCallback<ServerCommandOutput> callback);


	/**
	 * A ProcessStillRunningException from the server reaches onFailure.
	 */
	public void doRemoveTerminatedProcess(String sessionId, String processId, AsyncCallback<Void> callback);


	/**
	 * Same callback shape as doStopProcess.
	 */
	public void doStopRequeueProcess(String sessionId, String processId, AsyncCallback<Void> callback);


	/**
	 * The parameter is named parameter here and clcUrl in the synchronous interface, but only the
	 * types have to match.
	 */
	public void parseClcUrl(String sessionId, ClcUrlParameter parameter, AsyncCallback<ClcUrlParsed> callback);


	/**
	 * The generic callback type carries the full List<ServerExecutionEnvironment> return type.
	 */
	public void getExecutionEnvironments(String sessionId, AsyncCallback<List<ServerExecutionEnvironment>> callback);


	/**
	 * PluginManagementException failures arrive through onFailure.
	 */
	public void workflowManagerList(String sessionId, AsyncCallback<InstalledWorkflows> callback);


	/**
	 * Receives the same QualificationReportWorkflow type that workflowManagerUpdate returns.
	 */
	public void workflowManagerInstall(String sessionId, InstalledWorkflowPlugin workflowCandidate, AsyncCallback<QualificationReportWorkflow> callback);


	/**
	 * MigrationType is passed through unchanged to the synchronous method.
	 */
	public void workflowManagerMigrate(String sessionId, String workflowId, MigrationType migrationType, AsyncCallback<MigrationResults> callback);


	/**
	 * onSuccess receives null once the workflow has been removed.
	 */
	public void workflowManagerUnInstall(String sessionId, String workflowId, AsyncCallback<Void> callback);


	/**
	 * The parameters match the synchronous workflowManagerUpdate in order and type.
	 */
	public void workflowManagerUpdate(String sessionId, String workflowId, InstalledTemplateCommand modifiedWorkflow, AsyncCallback<QualificationReportWorkflow> callback);


	/**
	 * Receives the QualificationReport for the given command.
	 */
	public void qualify(String sessionId, ServerCommandReference command, AsyncCallback<QualificationReport> callback);


	/**
	 * Receives a CloneTransport, the same type as the one sent.
	 */
	public void remoteClone(String sessionId, CloneTransport cloneTransport, AsyncCallback<CloneTransport> callback);

	/**
	 * Receives the ScheduledCommand that the server returns.
	 */
	public void scheduleManagerAdd(String sessionId, ServerCommandReference commandCall, JobScheduleManifest manifest, AsyncCallback<ScheduledCommand> callback);

	/**
	 * Receives the String that the synchronous scheduleManagerRun returns.
	 */
	public void scheduleManagerRun(String sessionId, String commandId, AsyncCallback<String> callback);
	/**
	 * onSuccess receives null when the removal finishes.
	 */
	public void scheduleManagerRemove(String sessionId, String commandId, AsyncCallback<Void> callback);

	/**
	 * Kept alongside its deprecated synchronous counterpart. It takes the same arguments as
	 * scheduleManagerListRefs but delivers full ScheduledCommands.
	 */
	@Deprecated
	public void scheduleManagerList(String sessionId, ApiCacheId since, AsyncCallback<ScheduledCommands> callback);

	/**
	 * A ConcurrentUpdateException reaches onFailure.
	 */
	public void scheduleManagerUpdate(String sessionId, ScheduledCommand command, AsyncCallback<ScheduledCommand> callback);

	/**
	 * Receives a CommandExecutionLog for the commandId.
	 */
	public void scheduleManagerGetLog(String sessionId, String commandId, AsyncCallback<CommandExecutionLog> callback);

	/**
	 * An unknown id reaches onFailure as CommandNotFoundException.
	 */
	public void scheduleManagerGet(String sessionId, String commandId, AsyncCallback<ScheduledCommand> callback);

	/**
	 * Async form of the non-deprecated listing call.
	 */
	public void scheduleManagerListRefs(String sessionId, ApiCacheId since, AsyncCallback<ScheduledCommandReferences> callback);

	/**
	 * Receives a ClcProcessReflection.
	 */
	public void scheduleManagerGetLogStat(String sessionId, String commandId, AsyncCallback<ClcProcessReflection> callback);

	/**
	 * All batched results come back through this single callback.
	 */
	public void bulkServerApiInvocation(String sessionId, BulkInvocationRequest calls, AsyncCallback<BulkInvocationResult> callback);

	// Plugin Settings service 

	public void settingWrite(String sessionId, PluginSettings settings, AsyncCallback<PluginSettings> callback);

	/**
	 * An ObjectNotFoundException reaches onFailure.
	 */
	public void settingRead(String sessionId, PluginSettingsId id, AsyncCallback<PluginSettings> callback);

	/**
	 * Receives the PluginSettings object that the synchronous method returns.
	 */
	public void settingRemove(String sessionId, PluginSettingsId id, AsyncCallback<PluginSettings> callback);

	/**
	 * Receives the whole settings list in one callback.
	 */
	public void settingsList(String sessionId, AsyncCallback<List<PluginSettings>> callback);

}
