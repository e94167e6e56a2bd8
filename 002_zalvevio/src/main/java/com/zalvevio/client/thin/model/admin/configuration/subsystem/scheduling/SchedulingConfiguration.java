/*
 * Holds the scheduler settings for the server as a bean whose module type is
 * SUBSYSTEM_SCHEDULING_CONFIGURATION. The constructor fills every field with a default. Plain
 * getters and setters then read and replace the values. equals and hashCode both use the same six
 * fields, so two instances with equal values compare equal and hash alike.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.scheduling;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

import java.util.Objects;

public class SchedulingConfiguration extends ServerConfiguration implements CommonBeanSerialization {

	private static final long serialVersionUID = -1490402412589371939L;
	private int maxNumberOfQueueingCommands;
	private int maxNumberOfTasksPerQueueingCommand;
	private boolean disableParallelScheduling;
	private int maxNumberOfOvertakesBeforeReservation;
	private WorkflowDistributionMode workflowDistributionMode;
	private boolean useTempWorkflowIntermediateFolder;

	/**
	 * Defaults are 1 queueing command, 2 tasks per queueing command, parallel scheduling left on
	 * (the disable flag is false), 10 overtakes before reservation, the mode from
	 * WorkflowDistributionMode.getDefault, and no temporary intermediate folder.
	 */
	public SchedulingConfiguration() {
		super();
		this.maxNumberOfQueueingCommands = 1;
		this.maxNumberOfTasksPerQueueingCommand = 2;
		this.disableParallelScheduling = false;
		this.maxNumberOfOvertakesBeforeReservation = 10;
		this.workflowDistributionMode = WorkflowDistributionMode.getDefault();
		this.useTempWorkflowIntermediateFolder = false;
	}

	public WorkflowDistributionMode getWorkflowDistributionMode() {
		return workflowDistributionMode;
	}

	/**
	 * No null check is made here. A null mode still works with hashCode, which uses
	 * Objects.hashCode, and with equals, which treats two nulls as equal.
	 */
	public void setWorkflowDistributionMode(WorkflowDistributionMode workflowDistributionMode) {
		this.workflowDistributionMode = workflowDistributionMode;
	}

	public void setMaxNumberOfQueueingCommands(int maxNumberOfQueueingCommands) {
		this.maxNumberOfQueueingCommands = maxNumberOfQueueingCommands;
	}

	public void setMaxNumberOfTasksPerQueueingCommand(int maxNumberOfTasksPerQueueingCommand) {
		this.maxNumberOfTasksPerQueueingCommand = maxNumberOfTasksPerQueueingCommand;
	}

	public void setDisableParallelScheduling(boolean disableParallelScheduling) {
		this.disableParallelScheduling = disableParallelScheduling;
	}

	public void setMaxNumberOfOvertakesBeforeReservation(int maxNumberOfOvertakesBeforeReservation) {
		this.maxNumberOfOvertakesBeforeReservation = maxNumberOfOvertakesBeforeReservation;
	}

	public void setUseTempWorkflowIntermediateFolder(boolean useTempWorkflowIntermediateFolder) {
		this.useTempWorkflowIntermediateFolder = useTempWorkflowIntermediateFolder;
	}

	public boolean isUseTempWorkflowIntermediateFolder() {
		return useTempWorkflowIntermediateFolder;
	}

	public int getMaxNumberOfQueueingCommands() {
		return maxNumberOfQueueingCommands;
	}

	public int getMaxNumberOfTasksPerQueueingCommand() {
		return maxNumberOfTasksPerQueueingCommand;
	}

	public boolean isDisableParallelScheduling() {
		return disableParallelScheduling;
	}

	public int getMaxNumberOfOvertakesBeforeReservation() {
		return maxNumberOfOvertakesBeforeReservation;
	}

	/**
	 * Links this bean to its server configuration module through a fixed enum constant, so every
	 * instance reports the same module.
	 */
	@Override
	public ServerConfigurationModule getModuleType() {
		return ServerConfigurationModule.SUBSYSTEM_SCHEDULING_CONFIGURATION;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the same values Boolean.hashCode uses for true and false. With the
		// default false, result becomes 31 * 1 + 1237 = 1268 before the next field is folded in.
		result = prime * result + (disableParallelScheduling ? 1231 : 1237);
		result = prime * result + maxNumberOfOvertakesBeforeReservation;
		result = prime * result + maxNumberOfQueueingCommands;
		result = prime * result + maxNumberOfTasksPerQueueingCommand;
		result = prime * result + (useTempWorkflowIntermediateFolder ? 1231 : 1237);
		// Objects.hashCode gives 0 for a null mode, so an unset mode adds nothing here instead of
		// throwing.
		result = prime * result + Objects.hashCode(workflowDistributionMode);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact class must match, so an instance of a subclass never equals a
		// SchedulingConfiguration, even with the same field values.
		if (getClass() != obj.getClass())
			return false;
		// super.equals is not called, so only the six fields below decide equality. This matches
		// the fields hashed above.
		SchedulingConfiguration other = (SchedulingConfiguration) obj;
		if (disableParallelScheduling != other.disableParallelScheduling)
			return false;
		if (maxNumberOfOvertakesBeforeReservation != other.maxNumberOfOvertakesBeforeReservation)
			return false;
		if (maxNumberOfQueueingCommands != other.maxNumberOfQueueingCommands)
			return false;
		if (maxNumberOfTasksPerQueueingCommand != other.maxNumberOfTasksPerQueueingCommand)
			return false;
		if (useTempWorkflowIntermediateFolder != other.useTempWorkflowIntermediateFolder)
			return false;
		// Enum constants are single instances, so comparing by reference is enough here and also
		// covers both sides being null.
		if (workflowDistributionMode != other.workflowDistributionMode)
			return false;
		return true;
	}

	/**
	 * Lists all six fields in declaration order, for logging and debugging.
	 */
	@Override
	public String toString() {
		return "SchedulingConfiguration [maxNumberOfQueueingCommands=" + maxNumberOfQueueingCommands
				+ ", maxNumberOfTasksPerQueueingCommand=" + maxNumberOfTasksPerQueueingCommand
				+ ", disableParallelScheduling=" + disableParallelScheduling
				+ ", maxNumberOfOvertakesBeforeReservation=" + maxNumberOfOvertakesBeforeReservation
				+ ", workflowDistributionMode=" + workflowDistributionMode + ", useTempWorkflowIntermediateFolder="
				+ useTempWorkflowIntermediateFolder + "]";
	}

}
