package com.zalvevio.client.thin.api;

import com.zalvevio.client.thin.model.ClcUrlParsed;
import com.zalvevio.client.thin.model.CloneTransport;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.templatecommand.InstalledTemplateCommand;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.InstalledWorkflowPlugin;
import com.zalvevio.client.thin.model.admin.workflow.InstalledWorkflows;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.executionenvironment.ServerExecutionEnvironment;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;
import com.zalvevio.client.thin.model.processes.UserProcesses;
import com.zalvevio.client.thin.model.qualification.QualificationReport;
import com.zalvevio.client.thin.model.qualification.QualificationReportWorkflow;
import com.zalvevio.client.thin.model.schedule.Interval;
import com.zalvevio.client.thin.model.schedule.ScheduledCommand;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

public interface CLCServerApiProcessAsync extends SerializableGWTTypesAsync {

    /**
     * Get references to server commands that were loaded
     * 
     * @param sessionId
     *            sessionId
     * @param callback
     *            call back
     */
    void getServerCommandRefsLoaded(String sessionId, AsyncCallback<ServerCommandReference[]> callback);

    /**
     * Get a reference to a given server command id that was loaded
     * 
     * @param sessionId
     *            sessionId
     * @param commandId
     *            as returned by ServerCommand.getCommandId()
     * @param callback
     *            call back
     */
    void getServerCommandRefLoaded(String sessionId, String commandId, AsyncCallback<ServerCommandReference> callback);

    /**
     * Get references to server commands that were registered, but not
     * necessarily loaded
     * 
     * @param sessionId
     *            sessionId
     * @param callback
     *            callBack
     */
    void getServerCommandRefsRegistered(String sessionId, AsyncCallback callback);

    /*
     * queue Functions
     */

    /**
     * Queue a command to be executed by the server
     * 
     * @param serverCommandReference
     *            as provided by
     *            getServerCommandRefsLoaded()/getServerCommandRefsRegistered()
     * @return processId of queued command
     */
    void queueExecute(String sessionId, ServerCommandReference serverCommandReference, AsyncCallback<String> callback);

    /**
     * Schedule a command for repeated 1..n executions
     * 
     * @param sessionId
     *            session id
     * @param command
     *            the command to execute
     * @param scheduleModelList
     */
    void schedule(String sessionId, ServerCommandReference command, List<Interval> scheduleModelList,
            AsyncCallback callback);

    /**
     * Get the ProcessReflection for the given process Id
     * 
     * @param sessionId
     *            sessionId
     * @param processId
     *            id of process to get
     * @param callback
     *            callBack
     */
    void getSessionProcess(String sessionId, String processId, AsyncCallback<ClcProcessReflection> callback);

    /**
     * Get the Processes run/running in this session
     * 
     * @param sessionId
     *            sessionId
     * @param callback
     *            callBack
     */
    void getSessionProcesses(String sessionId, AsyncCallback<UserProcesses> callback);

    /**
     * Stop a Process (the result can be recovered/viewed but the process will
     * never be resumed)
     * 
     * @param sessionId
     *            sessionId
     * @param processId
     *            process to stop
     * @param callback
     *            callBack
     */
    void doStopProcess(String sessionId, String processId, AsyncCallback callback);

    /**
     * Suspend a Process (the result is not available, but the process can be
     * resumed)
     * 
     * @param sessionId
     *            sessionId
     * @param processId
     *            process to suspend
     * @param callback
     *            callback
     */
    void doSuspendProcess(String sessionId, String processId, AsyncCallback callback);

    /**
     * Resume a Suspended process
     * 
     * @param sessionId
     *            sessionId
     * @param processId
     *            process to suspend
     * @param callback
     *            callback
     */
    void doResumeProcess(String sessionId, String processId, AsyncCallback callback);

    /**
     * Abort a suspended/running process without saving the results
     * 
     * @param sessionId
     *            session id
     * @param processId
     *            processId of process to abort
     */
    void doAbort(String sessionId, String processId, AsyncCallback callback);

    /**
     * Get an instance of the type of process result
     * 
     * @param sessionId
     *            session id
     * @param processId
     *            id of process to get result for
     */
    void getProcessOutputType(String sessionId, String processId, AsyncCallback callback);

    /**
     * Get an instance of the type of process result
     * 
     * @param sessionId
     *            session id
     * @param processId
     *            id of process to get result for
     */
    void getProcessOutput(String sessionId, String processId, AsyncCallback<ServerCommandOutput> callback);

    /**
     * Remove a Process from a list
     * 
     * @param sessionId
     *            session id
     * @param processId
     *            id of process to remove
     */
    void doRemoveTerminatedProcess(String sessionId, String processId, AsyncCallback<Void> callback);

    /**
     * If a process is stopped and file name is given to result must be
     * generated when the process continues
     * 
     * @param sessionId
     *            sessionId
     * @param processId
     *            process id
     */
    void doStopRequeueProcess(String sessionId, String processId, AsyncCallback callback);

    /**
     * Remove a schedule record
     * 
     * @param sessionId
     *            session id
     * @param id
     *            id of schedule record
     */
    void deleteScheduledCommand(String sessionId, String id, AsyncCallback callback);

    /**
     * @return a list of scheduled commands
     */
    void getScheduledCommands(String sessionId, AsyncCallback callback);

    /**
     * Update a ScheduledCommand
     * 
     * @param sessionId
     *            sessionId
     * @param scheduledCommand
     *            the command to update (must have the same id)
     */
    void updateScheduledCommand(String sessionId, ScheduledCommand scheduledCommand, AsyncCallback callback);

    /**
     * Parse clcUrlParameter and get a server, reference and parameters for the
     * command
     * 
     * @param sessionId
     *            session id needed for the call
     * @param clcUrlToParse
     *            the clcUrl information to be parsed
     */
    void parseClcUrl(String sessionId, ClcUrlParameter clcUrlToParse, AsyncCallback<ClcUrlParsed> callback);

    /**
     * get a list of available environments for use with the passed session id
     * 
     * @param sessionId
     *            session id
     */
    void getExecutionEnvironments(String sessionId, AsyncCallback<List<ServerExecutionEnvironment>> callback);

    /**
     * Retrieves the list of installed workflows on the server.
     * 
     * @param sessionId
     *            id of the current session
     */
    void workflowManagerList(String sessionId, AsyncCallback<InstalledWorkflows> callback);

    /**
     * Installs a workflow plugin on the server
     * 
     * @param sessionId
     *            session id
     * @param installedWorkflowPlugin
     *            the workflow to install
     */
    void workflowManagerInstall(String sessionId, InstalledWorkflowPlugin installedWorkflowPlugin,
            AsyncCallback<QualificationReportWorkflow> callback);

    /**
     * Removes a workflow from the server based on its id
     * 
     * @param sessionId
     *            session id
     * @param workflowId
     *            id of workflow that needs to be removed
     */
    void workflowManagerUnInstall(String sessionId, String workflowId, AsyncCallback<Void> callback);

    /**
     * Updates a workflow on the server
     * 
     * @param sessionId
     *            session id
     * @param modifiedWorkflowId
     *            the id of the workflow to update
     * @param modifiedWorkflow
     *            updated workflow data
     */
    void workflowManagerUpdate(String sessionId, String modifiedWorkflowId,
            InstalledTemplateCommand modifiedWorkflow, AsyncCallback<QualificationReportWorkflow> callback);

    /**
     * Determine if serverCommandReference can be registered or executed on the
     * server
     * 
     * @param sessionId
     *            session id to contact server
     * @param serverCommandReference
     *            list of the data used for verification
     */
    void qualify(String sessionId, ServerCommandReference serverCommandReference, AsyncCallback<QualificationReport> callback);

    /**
     * Produce a Packed Clone directly to the requested server from the session
     * server
     * 
     * @param sessionId
     *            session id to contact server from which packed clone is pulled
     * @param cloneTransport
     *            specifies source clone, and fields for destination server and
     *            user requirements
     */
    void remoteClone(String sessionId, CloneTransport cloneTransport, AsyncCallback<CloneTransport> callback);
}
