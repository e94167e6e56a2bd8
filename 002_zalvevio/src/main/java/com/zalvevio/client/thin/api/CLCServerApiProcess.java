/*
 * Declares the GWT RPC service contract for process-related server work: loading and registering
 * command references, queueing command runs, inspecting and controlling running processes,
 * scheduling commands, managing workflows, qualifying commands, cloning, batching several calls,
 * and storing plugin settings. Every method takes the session id as its first argument. Because
 * the interface extends SerializableGWTTypes, which extends RemoteService, GWT can build a client
 * proxy for it. CLCServerApiProcessAsync must mirror each method here, so adding, removing or
 * retyping a method means changing both interfaces together.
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
import com.zalvevio.client.thin.model.exceptions.CommandNotFoundException;
import com.zalvevio.client.thin.model.exceptions.ConcurrentUpdateException;
import com.zalvevio.client.thin.model.exceptions.MaintenanceModeException;
import com.zalvevio.client.thin.model.exceptions.NotAuthorizedException;
import com.zalvevio.client.thin.model.exceptions.ObjectNotFoundException;
import com.zalvevio.client.thin.model.exceptions.PluginManagementException;
import com.zalvevio.client.thin.model.exceptions.ProcessNotFoundException;
import com.zalvevio.client.thin.model.exceptions.ProcessStillRunningException;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.exceptions.SessionInvalidatedByAdminException;
import com.zalvevio.client.thin.model.executionenvironment.ServerExecutionEnvironment;
import com.zalvevio.client.thin.model.plugin.settings.PluginSettingValidationException;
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

import java.util.List;

/**
 * Server API for some process related tasks
 *
 */
public interface CLCServerApiProcess extends SerializableGWTTypes {

    /**
     * Internal
     */
    public ServerCommandReference[] getServerCommandRefsLoaded(final String sessionId) throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Internal
     */
    public ServerCommandReference getServerCommandRefLoaded(final String sessionId, final String fqn) throws
            NotAuthorizedException, ServiceException, CommandNotFoundException, MaintenanceModeException;

    /**
     * Internal
     *
     * Lets the server try to re-use any loaded command/importer so that we can use its view options.
     * Importer parameters can still be specified and will override any previous values.
     * Note that if no parameters are set, then no values will be cached.
     *
     * @param importerParameters - array of values typically comsisting of: file, delimiters, import type, column mappings
     */
    public ServerCommandReference[] getImportServerCommandRefLoaded(final String sessionId, final String[][] importerParameters) throws NotAuthorizedException, ServiceException, CommandNotFoundException, MaintenanceModeException;

    /**
     * Internal
     */
    public ServerCommandReference[] getServerCommandRefsRegistered(final String sessionId) throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Internal
     */
    public String queueExecute(String sessionId, ServerCommandReference commandCall) throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Returns the processes for the given session as one UserProcesses object. It declares
     * SessionInvalidatedByAdminException as well as NotAuthorizedException, so callers have to
     * handle the two exceptions separately.
     */
    public UserProcesses getSessionProcesses(String sessionId) throws ServiceException, NotAuthorizedException, SessionInvalidatedByAdminException, MaintenanceModeException;

    /**
     * Looks up a single process by processId. The process-control and output methods below take
     * the same (sessionId, processId) pair and declare ProcessNotFoundException when the id
     * matches nothing.
     */
    public ClcProcessReflection getSessionProcess(String sessionId, String processId) throws NotAuthorizedException, ServiceException, ProcessNotFoundException, NotAuthorizedException, SessionInvalidatedByAdminException, MaintenanceModeException;

    /**
     * Also declares MaintenanceModeException, while the suspend, resume and abort calls below do
     * not.
     */
    public void doStopProcess(final String sessionId, final String processId) throws NotAuthorizedException, ProcessNotFoundException, ServiceException, MaintenanceModeException;

    /**
     * Has the same parameters and declared exceptions as doStopProcess and differs from it only by
     * name.
     */
    public void doStopRequeueProcess(final String sessionId, final String processId) throws NotAuthorizedException, ProcessNotFoundException, ServiceException, MaintenanceModeException;

    /**
     * Declares no MaintenanceModeException, so an implementation cannot throw it here as a checked
     * exception.
     */
    public void doSuspendProcess(final String sessionId, final String processId) throws NotAuthorizedException, ProcessNotFoundException, ServiceException;

    /**
     * Resuming takes the same processId used for suspending. The exception list matches
     * doSuspendProcess.
     */
    public void doResumeProcess(final String sessionId, final String processId) throws NotAuthorizedException, ProcessNotFoundException, ServiceException;

    /**
     * Declares only NotAuthorizedException, ProcessNotFoundException and ServiceException, like
     * suspend and resume.
     */
    public void doAbort(final String sessionId, final String processId) throws NotAuthorizedException, ProcessNotFoundException, ServiceException;

    /**
     * ProcessStillRunningException is declared only here, so callers must expect this removal to
     * be refused for a process in that state.
     */
    public void doRemoveTerminatedProcess(final String sessionId, final String processId) throws NotAuthorizedException, ProcessNotFoundException, ProcessStillRunningException, ServiceException;

    /**
     * Returns the same ServerCommandOutput type as getProcessOutput for the same process key, but
     * declares no MaintenanceModeException.
     */
    public ServerCommandOutput getProcessOutputType(final String sessionId, final String processId) throws NotAuthorizedException, ProcessNotFoundException, ServiceException;

    /**
     * Unlike getProcessOutputType, this declares MaintenanceModeException, so callers handle one
     * more failure case for the same arguments.
     */
    public ServerCommandOutput getProcessOutput(final String sessionId, final String processId) throws NotAuthorizedException, ProcessNotFoundException, ServiceException, MaintenanceModeException;

    /**
     * The result is a java.util.List, which GWT RPC can serialize, so the client receives the
     * environments as a plain list.
     */
    public List<ServerExecutionEnvironment> getExecutionEnvironments(final String sessionId) throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Takes the same ServerCommandReference type that queueExecute accepts, together with a
     * JobScheduleManifest, and returns the resulting ScheduledCommand.
     */
    public ScheduledCommand scheduleManagerAdd(final String sessionId, ServerCommandReference commandCall, JobScheduleManifest manifest) throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Removal is keyed by commandId and reports an unknown id with CommandNotFoundException.
     */
    public void scheduleManagerRemove(final String sessionId, String commandId) throws CommandNotFoundException, NotAuthorizedException, SessionInvalidatedByAdminException, ServiceException, MaintenanceModeException;

    /**
     * Deprecated retrieves the scheduled command objects - use {@link #scheduleManagerListRefs(String, ApiCacheId) scheduleManagerListRefs }
     */
    @Deprecated
    public ScheduledCommands scheduleManagerList(String sessionId, ApiCacheId since) throws ServiceException, NotAuthorizedException, SessionInvalidatedByAdminException, MaintenanceModeException;

    /**
     * Takes and returns a whole ScheduledCommand rather than an id. It declares
     * ConcurrentUpdateException, which settingWrite also declares, so callers must handle that
     * failure on update.
     */
    public ScheduledCommand scheduleManagerUpdate(final String sessionId, ScheduledCommand command) throws NotAuthorizedException, SessionInvalidatedByAdminException, ConcurrentUpdateException, ServiceException, MaintenanceModeException;

    /**
     * Returns a String, the same return type as queueExecute. Here the parameter is named
     * scheduledCommandId and the async counterpart calls it commandId; Java matches methods by
     * name and parameter types, so the names need not agree.
     */
    public String scheduleManagerRun(final String sessionId, final String scheduledCommandId) throws CommandNotFoundException, NotAuthorizedException, SessionInvalidatedByAdminException, ServiceException, MaintenanceModeException;


    /**
     * Returns ScheduledCommandReferences rather than the full ScheduledCommands that the
     * deprecated scheduleManagerList returns. It takes the same ApiCacheId argument.
     */
    public ScheduledCommandReferences scheduleManagerListRefs(String sessionId, ApiCacheId since) throws ServiceException, NotAuthorizedException, SessionInvalidatedByAdminException, MaintenanceModeException;

    /**
     * Fetches one full ScheduledCommand by commandId. It reports an unknown id with
     * CommandNotFoundException, as scheduleManagerRemove and scheduleManagerRun do.
     */
    public ScheduledCommand scheduleManagerGet(String sessionId, String commandId) throws CommandNotFoundException, NotAuthorizedException, SessionInvalidatedByAdminException, ServiceException, MaintenanceModeException;

    /**
     * Returns a ClcProcessReflection, the same type as getSessionProcess. Although it is keyed by
     * commandId, a miss is declared as ProcessNotFoundException rather than
     * CommandNotFoundException.
     */
    public ClcProcessReflection scheduleManagerGetLogStat(String sessionId, String commandId) throws ProcessNotFoundException, NotAuthorizedException, SessionInvalidatedByAdminException, ServiceException, MaintenanceModeException;

    /**
     * Same key and declared exceptions as scheduleManagerGetLogStat, but it returns a
     * CommandExecutionLog instead of a ClcProcessReflection.
     */
    public CommandExecutionLog scheduleManagerGetLog(String sessionId, String commandId) throws ProcessNotFoundException, NotAuthorizedException, SessionInvalidatedByAdminException, ServiceException, MaintenanceModeException;

    /**
     * Takes a ClcUrlParameter and returns a ClcUrlParsed, and declares no parse-specific
     * exception.
     */
    public ClcUrlParsed parseClcUrl(final String sessionId, final ClcUrlParameter clcUrl) throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Each workflowManager method declares PluginManagementException in addition to the
     * authorization, service and maintenance exceptions.
     */
    public InstalledWorkflows workflowManagerList(String sessionId) throws NotAuthorizedException, ServiceException, PluginManagementException, MaintenanceModeException;

    /**
     * Installing returns a QualificationReportWorkflow, the same type workflowManagerUpdate
     * returns.
     */
    public QualificationReportWorkflow workflowManagerInstall(String sessionId, InstalledWorkflowPlugin workflowCandidate) throws NotAuthorizedException, ServiceException, PluginManagementException, MaintenanceModeException;

    /**
     * The MigrationType argument chooses the kind of migration applied to the workflow with
     * workflowId, and the outcome comes back as MigrationResults.
     */
    public MigrationResults workflowManagerMigrate(String sessionId, String workflowId, MigrationType migrationType) throws NotAuthorizedException, ServiceException, PluginManagementException, MaintenanceModeException;

    /**
     * Returns nothing and is keyed only by workflowId.
     */
    public void workflowManagerUnInstall(String sessionId, String workflowId) throws NotAuthorizedException, ServiceException, PluginManagementException, MaintenanceModeException;

    /**
     * Takes the new definition as an InstalledTemplateCommand, while workflowManagerInstall takes
     * an InstalledWorkflowPlugin.
     */
    public QualificationReportWorkflow workflowManagerUpdate(String sessionId, String workflowId, InstalledTemplateCommand modifiedWorkflow) throws NotAuthorizedException, ServiceException, PluginManagementException, MaintenanceModeException;

    /**
     * Takes a ServerCommandReference, the same type queueExecute and scheduleManagerAdd take, and
     * returns a QualificationReport.
     */
    public QualificationReport qualify(String sessionId, ServerCommandReference command) throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Takes and returns a CloneTransport, so one type carries both the request and the result.
     */
    public CloneTransport remoteClone(final String sessionId, final CloneTransport cloneTransport) throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    /**
     * Sends several calls in one BulkInvocationRequest and receives them back in one
     * BulkInvocationResult.
     */
    public BulkInvocationResult bulkServerApiInvocation(String sessionId, BulkInvocationRequest calls) throws NotAuthorizedException, ServiceException, MaintenanceModeException;

    // Plugin Settings service

    /**
     * Create or modify setting
     */
    public PluginSettings settingWrite(String sessionId, PluginSettings settings) throws ConcurrentUpdateException, NotAuthorizedException, PluginSettingValidationException, ServiceException;

    /**
     * None of the plugin settings methods declare MaintenanceModeException. An unknown id is
     * reported as ObjectNotFoundException.
     */
    public PluginSettings settingRead(String sessionId, PluginSettingsId id) throws NotAuthorizedException, ObjectNotFoundException, ServiceException ;

    /**
     * Returns a PluginSettings object instead of void, and reports an unknown id with
     * ObjectNotFoundException.
     */
    public PluginSettings settingRemove(String sessionId, PluginSettingsId id) throws ObjectNotFoundException, NotAuthorizedException, ServiceException;

    /**
     * Takes only the session id, with no filter or cache-id argument, and returns a list.
     */
    public List<PluginSettings> settingsList(String sessionId) throws NotAuthorizedException, ServiceException;

}
