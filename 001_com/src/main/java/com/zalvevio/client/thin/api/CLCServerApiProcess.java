package com.zalvevio.client.thin.api;

import com.zalvevio.client.thin.model.ClcUrlParsed;
import com.zalvevio.client.thin.model.CloneTransport;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.templatecommand.InstalledTemplateCommand;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.InstalledWorkflowPlugin;
import com.zalvevio.client.thin.model.admin.workflow.InstalledWorkflows;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.executionenvironment.ServerExecutionEnvironment;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;
import com.zalvevio.client.thin.model.processes.UserProcesses;
import com.zalvevio.client.thin.model.qualification.QualificationReport;
import com.zalvevio.client.thin.model.qualification.QualificationReportWorkflow;
import com.zalvevio.client.thin.model.schedule.Interval;
import com.zalvevio.client.thin.model.schedule.ScheduledCommand;

import java.util.List;

/**
 * Api for CLC Server Process functions
 */
public interface CLCServerApiProcess extends SerializableGWTTypes {

    /**
     * Get references to server commands that were loaded
     * 
     * @param sessionId
     *            sessionId
     */
    ServerCommandReference[] getServerCommandRefsLoaded(String sessionId) throws ServiceException;

    /**
     * Get a reference to a given server command id that was loaded
     * 
     * @param sessionId
     *            sessionId
     * @param clcCommandId
     *            as returned by ServerCommand.getclcCommandId()
     */
    ServerCommandReference getServerCommandRefLoaded(String sessionId, String clcCommandId) throws ServiceException;

    /**
     * Get references to server commands that were registered, but not
     * necessarily loaded
     * 
     * @param sessionId
     *            sessionId
     * @model ServerCommandReference
     */
    ServerCommandReference[] getServerCommandRefsRegistered(String sessionId) throws ServiceException;

    /**
     * Queue a command to be executed by the server
     * 
     * @param serverCommandReference
     *            as provided by
     *            getServerCommandRefsLoaded()/getServerCommandRefsRegistered()
     * @return processId of queued command
     * @throws ServiceException
     */
    String queueExecute(String sessionId, ServerCommandReference serverCommandReference) throws ServiceException;

    /**
     * Schedule a command for 1..n times execution by the server
     * 
     * @param sessionId
     *            session id
     * @param command
     *            the command to execute
     * @param scheduleModelList
     *            Intervals which this command must be executed
     * @return id of scheduler registry record
     * @throws ServiceException
     */
    String schedule(String sessionId, ServerCommandReference command, List<Interval> scheduleModelList)
            throws ServiceException;

    /**
     * Get the Processes run/running in this session
     * 
     * @param sessionId
     *            sessionId
     */
    UserProcesses getSessionProcesses(String sessionId) throws ServiceException;

    /**
     * Get the ProcessReflection for the given process Id
     * 
     * @param sessionId
     *            sessionId
     * @param processId
     *            id of process to get
     */
    ClcProcessReflection getSessionProcess(String sessionId, String processId) throws ServiceException;

    /**
     * Stop a Process (the result can be recovered/viewed but the process will
     * never be resumed)
     * 
     * @param sessionId
     *            sessionId
     * @param processId
     *            process to stop
     */
    void doStopProcess(String sessionId, String processId) throws ServiceException;

    /**
     * If a process is stopped and file name is given to result must be
     * generated when the process continues
     * 
     * @param sessionId
     *            sessionId
     * @param processId
     *            process id
     */
    void doStopRequeueProcess(String sessionId, String processId) throws ServiceException;

    /**
     * Suspend a Process (the result is not available, but the process can be
     * resumed)
     * 
     * @param sessionId
     *            sessionId
     * @param processId
     *            process to suspend
     * 
     */
    void doSuspendProcess(String sessionId, String processId) throws ServiceException;

    /**
     * Resume a Suspended process
     * 
     * @param sessionId
     *            sessionId
     * @param processId
     *            process to suspend
     */
    void doResumeProcess(String sessionId, String processId) throws ServiceException;

    /**
     * Abort a suspended/running process without saving the results
     * 
     * @param sessionId
     *            session id
     * @param processId
     *            processId of process to abort
     */
    void doAbort(String sessionId, String processId) throws ServiceException;

    /**
     * For completed processes Get an instance of the type of process result
     * 
     * @param sessionId
     *            session id
     * @param processId
     *            id of process to get result for
     */
    ServerCommandOutput getProcessOutputType(String sessionId, String processId) throws ServiceException;

    /**
     * For completed processes Get an instance of the type of process result
     * 
     * @param sessionId
     *            session id
     * @param processId
     *            id of process to get result for
     */
    ServerCommandOutput getProcessOutput(String sessionId, String processId) throws ServiceException;

    /**
     * Remove a Process from a list
     * 
     * @param sessionId
     *            session id
     * @param processId
     *            id of process to remove
     */
    void doRemoveTerminatedProcess(String sessionId, String processId) throws ServiceException;

    /**
     * Get the set of Execution Environments available to the current session
     * 
     * @param sessionId
     *            session id for which to get environments from
     */
    List<ServerExecutionEnvironment> getExecutionEnvironments(String sessionId) throws ServiceException;

    /**
     * remove schedule record
     * 
     * @param id
     *            id of schedule record
     * @throws ServiceException
     */
    void deleteScheduledCommand(String sessionId, String id) throws ServiceException;

    /**
     * @return a list of scheduled commands
     */
    List<ScheduledCommand> getScheduledCommands(String sessionId) throws ServiceException;

    /**
     * Update a ScheduledCommand
     * 
     * @param sessionId
     *            sessionId
     * @param scheduledCommand
     *            the command to update (must have the same id)
     */
    void updateScheduledCommand(String sessionId, ScheduledCommand scheduledCommand) throws ServiceException;

    /**
     * Parse clcUrlParameter and get a server, reference and parameters for the
     * command
     * 
     * @param sessionId
     *            session id needed for the call
     * @param clcUrlToParse
     *            the clcUrl information to be parsed
     */
    ClcUrlParsed parseClcUrl(String sessionId, ClcUrlParameter clcUrlToParse) throws ServiceException;

    /*
     * Workflow Functions
     */

    /**
     * Get a list of installed workflows on the server
     * 
     * @param sessionId
     *            sessionId to contact server
     */
    InstalledWorkflows workflowManagerList(String sessionId) throws ServiceException;

    /**
     * load a workflow plugin on the server
     * 
     * @param sessionId
     *            sessionId to contact server
     * @param installedWorkflowPlugin
     *            the workflow to install
     */
    QualificationReportWorkflow workflowManagerInstall(String sessionId,
            InstalledWorkflowPlugin installedWorkflowPlugin) throws ServiceException;

    /**
     * Remove a workflow from the server based on its id
     * 
     * @param sessionId
     *            sessionId to contact server
     * @param workflowId
     *            id of workflow that needs to be removed
     */
    void workflowManagerUnInstall(String sessionId, String workflowId) throws ServiceException;

    /**
     * update the workflow in the server
     * 
     * @param sessionId
     *            sessionId to contact server
     * @param modifiedWorkflowId
     *            the id of the workflow to update
     * @param modifiedWorkflow
     *            updated workflow data
     */
    QualificationReportWorkflow workflowManagerUpdate(String sessionId, String modifiedWorkflowId,
            InstalledTemplateCommand modifiedWorkflow) throws ServiceException;

    /**
     * Determine if serverCommandReference can be registered or executed on the
     * server
     * 
     * @param sessionId
     *            session id to contact server
     * @param serverCommandReference
     *            list of the data used for verification
     */
    QualificationReport qualify(String sessionId, ServerCommandReference serverCommandReference) throws ServiceException;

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
    CloneTransport remoteClone(String sessionId, CloneTransport cloneTransport) throws ServiceException;
}
