/*
 * Holds one record of a submitted server command's run: the command reference, a process id, three
 * timestamps, the submitter id, the command output and nested child logs, so logs can form a tree.
 * Every field is read and replaced through plain accessors. equals, hashCode and toString each
 * walk all eight fields, and they recurse through the child list.
 */
package com.zalvevio.client.thin.model.schedule;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

import java.util.ArrayList;
import java.util.List;

/**
 * Collections and nested beans are stored by reference in both the constructor and the setters. A
 * caller that later edits a list it passed in therefore changes this log, including its hash code.
 */
public class CommandExecutionLog implements CommonBeanSerialization {
	private static final long serialVersionUID = 1748279976205999628L;
	
	private ServerCommandReference submittedCommand;
	private String processId;
	
	/**
	 * Timestamps are boxed Longs. The no-argument constructor sets them to 0L, but a null passed
	 * to the full constructor stays null, and equals treats 0L and null as different values.
	 */
	private Long timeStampSubmitted;
	
	private Long timeStampStarted;
		
	private Long timeStampDone;
	
	private String jobSubmitterId;
	
	private ServerCommandOutput commandResult;
	
	/**
	 * Child logs make the structure recursive: equals, hashCode and toString descend into each
	 * child. A log must therefore never appear among its own descendants, or those calls recurse
	 * until the stack runs out.
	 */
	private List<CommandExecutionLog> childExecutionLogs;
	
	public CommandExecutionLog(
			final ServerCommandReference submittedCommand,
			final String processId,
			final Long timeStampSubmitted,
			final Long timeStampStarted,
			final Long timeStampDone,
			final String jobSubmitterId,
			final ServerCommandOutput commandResult,
			final List<CommandExecutionLog> childExecutionLogs
			) {
		
		super();
		
		this.submittedCommand = submittedCommand;
		this.processId = processId;
		this.timeStampSubmitted = timeStampSubmitted;
		this.timeStampStarted = timeStampStarted;
		this.timeStampDone = timeStampDone;
		this.jobSubmitterId = jobSubmitterId;
		this.commandResult = commandResult;
		this.childExecutionLogs = childExecutionLogs;
	}

	public CommandExecutionLog() {
		// Gives every field a non-null default except commandResult, which stays null until it is
		// set. The child list starts as a new empty ArrayList, so children can be added without a
		// null check.
		this(new ServerCommandReference(), "", 0L, 0L, 0L, "", null, new ArrayList<CommandExecutionLog>());
	}
	
	public Long getTimeStampStarted() {
		return timeStampStarted;
	}

	public void setTimeStampStarted(final Long timeStampStarted) {
		this.timeStampStarted = timeStampStarted;
	}

	public ServerCommandReference getSubmittedCommand() {
		return submittedCommand;
	}

	public void setSubmittedCommand(final ServerCommandReference submittedCommand) {
		this.submittedCommand = submittedCommand;
	}

	public Long getTimeStampSubmitted() {
		return timeStampSubmitted;
	}

	public void setTimeStampSubmitted(final Long timeStampSubmitted) {
		this.timeStampSubmitted = timeStampSubmitted;
	}

	public Long getTimeStampDone() {
		return timeStampDone;
	}

	public void setTimeStampDone(final Long timeStampDone) {
		this.timeStampDone = timeStampDone;
	}
	
	public ServerCommandOutput getCommandResult() {
		return commandResult;
	}

	public void setCommandResult(final ServerCommandOutput commandResult) {
		this.commandResult = commandResult;
	}
	
	public List<CommandExecutionLog> getChildExecutionLogs() {
		return childExecutionLogs;
	}

	public void setChildExecutionLogs(final List<CommandExecutionLog> childExecutionLogs) {
		this.childExecutionLogs = childExecutionLogs;
	}

	public String getJobSubmitterId() {
		return jobSubmitterId;
	}

	public void setJobSubmitterId(final String jobSubmitterId) {
		this.jobSubmitterId = jobSubmitterId;
	}
	
	public String getProcessId() {
		return processId;
	}

	public void setProcessId(final String processId) {
		this.processId = processId;
	}

	@Override
	public int hashCode() {
		// Combines the eight fields with the usual 31-multiplier scheme and counts a null field as
		// 0. The set of fields used here must stay in step with equals, so that equal logs also
		// get equal hashes.
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((childExecutionLogs == null) ? 0 : childExecutionLogs
						.hashCode());
		result = prime * result
				+ ((commandResult == null) ? 0 : commandResult.hashCode());
		result = prime * result
				+ ((jobSubmitterId == null) ? 0 : jobSubmitterId.hashCode());
		result = prime * result
				+ ((processId == null) ? 0 : processId.hashCode());
		result = prime
				* result
				+ ((submittedCommand == null) ? 0 : submittedCommand.hashCode());
		result = prime * result
				+ ((timeStampDone == null) ? 0 : timeStampDone.hashCode());
		result = prime
				* result
				+ ((timeStampStarted == null) ? 0 : timeStampStarted.hashCode());
		result = prime
				* result
				+ ((timeStampSubmitted == null) ? 0 : timeStampSubmitted
						.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		// Equality requires the exact same runtime class, so a subclass instance never equals a
		// plain CommandExecutionLog even when every field matches.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CommandExecutionLog other = (CommandExecutionLog) obj;
		// Each field is compared null-safely: two nulls match, a null against a non-null fails,
		// and otherwise the field's own equals decides. The first mismatch returns false at once.
		if (childExecutionLogs == null) {
			if (other.childExecutionLogs != null)
				return false;
		} else if (!childExecutionLogs.equals(other.childExecutionLogs))
			return false;
		if (commandResult == null) {
			if (other.commandResult != null)
				return false;
		} else if (!commandResult.equals(other.commandResult))
			return false;
		if (jobSubmitterId == null) {
			if (other.jobSubmitterId != null)
				return false;
		} else if (!jobSubmitterId.equals(other.jobSubmitterId))
			return false;
		if (processId == null) {
			if (other.processId != null)
				return false;
		} else if (!processId.equals(other.processId))
			return false;
		if (submittedCommand == null) {
			if (other.submittedCommand != null)
				return false;
		} else if (!submittedCommand.equals(other.submittedCommand))
			return false;
		if (timeStampDone == null) {
			if (other.timeStampDone != null)
				return false;
		} else if (!timeStampDone.equals(other.timeStampDone))
			return false;
		if (timeStampStarted == null) {
			if (other.timeStampStarted != null)
				return false;
		} else if (!timeStampStarted.equals(other.timeStampStarted))
			return false;
		if (timeStampSubmitted == null) {
			if (other.timeStampSubmitted != null)
				return false;
		} else if (!timeStampSubmitted.equals(other.timeStampSubmitted))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "CommandExecutionLog [submittedCommand=" + submittedCommand
				+ ", processId=" + processId + ", timeStampSubmitted="
				+ timeStampSubmitted + ", timeStampStarted="
				+ timeStampStarted + ", timeStampDone=" + timeStampDone
				+ ", jobSubmitterId=" + jobSubmitterId + ", commandResult="
				+ commandResult + ", childExecutionLogs=" + childExecutionLogs
				+ "]";
	}
}
