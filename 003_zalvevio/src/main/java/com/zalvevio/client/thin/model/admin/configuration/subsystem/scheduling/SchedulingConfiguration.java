/*
 * Carries scheduler settings: limits on queueing commands and on tasks per command, a switch that
 * turns off parallel scheduling, an overtake limit, the workflow distribution mode, and three
 * switches about a temporary workflow intermediate folder and how it is persisted. Defaults come
 * from field initializers, not from a constructor. getModuleType ties the object to the scheduling
 * entry of ServerConfigurationModule. equals, hashCode and toString each cover all eight fields,
 * so any setter call that changes a value makes the object unequal to one still holding the old
 * value.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.scheduling;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

import java.util.Objects;

public class SchedulingConfiguration extends ServerConfiguration implements CommonBeanSerialization
{
    /**
     * A fixed serial version id. Changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -1490402412589371939L;

    /**
     * With the implicit constructor, an instance starts with 1 queueing command, 2 tasks per
     * command, parallel scheduling left on, and 10 overtakes before reservation.
     */
    private int maxNumberOfQueueingCommands = 1;
    private int maxNumberOfTasksPerQueueingCommand = 2;
    private boolean disableParallelScheduling = false;
    private int maxNumberOfOvertakesBeforeReservation = 10;
    /**
     * Comes from WorkflowDistributionMode.getDefault(), which returns DISTRIBUTE_SUB_WORKFLOW, so
     * changing that method changes this default too.
     */
    private WorkflowDistributionMode workflowDistributionMode = WorkflowDistributionMode.getDefault();
    /**
     * By default the temp intermediate folder is off, in-memory persistence for it is on, and
     * moving out of it on failure is off.
     */
    private boolean useTempWorkflowIntermediateFolder = false;
    private boolean useInMemoryTempWorkflowPersistenceModel = true;
    private boolean moveFromTempWorkflowIntermediateOnFailure = false;

	public WorkflowDistributionMode getWorkflowDistributionMode() {
		return workflowDistributionMode;
	}

	/**
	 * Stores the mode as given, null included. Because equals compares modes with ==, two
	 * instances that both hold null count as equal.
	 */
	public void setWorkflowDistributionMode(WorkflowDistributionMode workflowDistributionMode) {
		this.workflowDistributionMode = workflowDistributionMode;
	}

	/**
	 * There is no range check, so zero or negative limits are stored unchanged. The same holds for
	 * the other integer setters below.
	 */
	public void setMaxNumberOfQueueingCommands(final int maxNumberOfQueueingCommands)
    {
        this.maxNumberOfQueueingCommands = maxNumberOfQueueingCommands;
    }

    public void setMaxNumberOfTasksPerQueueingCommand(final int maxNumberOfTasksPerQueueingCommand)
    {
        this.maxNumberOfTasksPerQueueingCommand = maxNumberOfTasksPerQueueingCommand;
    }

    public void setDisableParallelScheduling(final boolean disableParallelScheduling)
    {
        this.disableParallelScheduling = disableParallelScheduling;
    }

    public void setMaxNumberOfOvertakesBeforeReservation(final int maxNumberOfOvertakesBeforeReservation)
    {
        this.maxNumberOfOvertakesBeforeReservation = maxNumberOfOvertakesBeforeReservation;
    }
    
	public void setUseTempWorkflowIntermediateFolder(boolean useTempWorkflowIntermediateFolder) {
		this.useTempWorkflowIntermediateFolder = useTempWorkflowIntermediateFolder;
	}

	public boolean isUseTempWorkflowIntermediateFolder() {
		return useTempWorkflowIntermediateFolder;
	}

	public void setUseInMemoryTempWorkflowPersistenceModel(boolean useInMemoryTempWorkflowPersistenceModel) {
		this.useInMemoryTempWorkflowPersistenceModel = useInMemoryTempWorkflowPersistenceModel;
	}

	public boolean isUseInMemoryTempWorkflowPersistenceModel() {
		return useInMemoryTempWorkflowPersistenceModel;
	}

	public boolean isMoveFromTempWorkflowIntermediateOnFailure() {
		return moveFromTempWorkflowIntermediateOnFailure;
	}

	public void setMoveFromTempWorkflowIntermediateOnFailure(boolean moveFromTempWorkflowIntermediateOnFailure) {
		this.moveFromTempWorkflowIntermediateOnFailure = moveFromTempWorkflowIntermediateOnFailure;
	}

	/**
     * Get the maximum number of queueing commands. Default value:
     * {@code 1}.
     * @return The maximum number of queueing commands. Default value:
     *         {@code 1}.
     */
    public int getMaxNumberOfQueueingCommands()
    {
        return maxNumberOfQueueingCommands;
    }

    /**
     * Get the maximum number of tasks per queueing command. Default
     * value: {@code 2}.
     * @return The maximum number of tasks per queueing command. Default
     *         value: {@code 2}.
     */
    public int getMaxNumberOfTasksPerQueueingCommand()
    {
        return maxNumberOfTasksPerQueueingCommand;
    }

    /**
     * Check if parallel scheduling is disabled.  Default value:
     * {@code false}.
     * @return {@code true} if parallel scheduling is disabled;
     *         otherwise {@code false}. Default value: {@code false}.
     */
    public boolean isDisableParallelScheduling()
    {
        return disableParallelScheduling;
    }

    /**
     * Get the maximum number of overtakes before reservation. Default
     * vaue: {@code 10}.
     * @return The maximum number of overtakes before reservation.
     *         Default vaue: {@code 10}.
     */
    public int getMaxNumberOfOvertakesBeforeReservation()
    {
        return maxNumberOfOvertakesBeforeReservation;
    }

    /**
     * Returns a fixed module constant that does not depend on any field, marking these settings as
     * belonging to the scheduling subsystem.
     */
    @Override
    public ServerConfigurationModule getModuleType()
    {
        return ServerConfigurationModule.SUBSYSTEM_SCHEDULING_CONFIGURATION;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same eight fields that equals compares, so equal objects always get equal
        // hash codes. Superclass state takes no part in either method.
        return Objects.hash(disableParallelScheduling, maxNumberOfOvertakesBeforeReservation,
                maxNumberOfQueueingCommands, maxNumberOfTasksPerQueueingCommand, useTempWorkflowIntermediateFolder, 
                useInMemoryTempWorkflowPersistenceModel, moveFromTempWorkflowIntermediateOnFailure, workflowDistributionMode);
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        
        if (obj == null)
        {
            return false;
        }
        
        // Exact class comparison, so a subclass instance never equals a plain
        // SchedulingConfiguration even when all eight fields match.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        SchedulingConfiguration other = (SchedulingConfiguration) obj;
        
        // Each field is checked in turn and the first mismatch returns false at once. Primitives
        // compare with !=.
        if (disableParallelScheduling != other.disableParallelScheduling)
        {
            return false;
        }
        
        if (maxNumberOfOvertakesBeforeReservation != other.maxNumberOfOvertakesBeforeReservation)
        {
            return false;
        }
        
        if (maxNumberOfQueueingCommands != other.maxNumberOfQueueingCommands)
        {
            return false;
        }
        
        if (maxNumberOfTasksPerQueueingCommand != other.maxNumberOfTasksPerQueueingCommand)
        {
            return false;
        }
        if (useTempWorkflowIntermediateFolder != other.useTempWorkflowIntermediateFolder)
        	return false;
        
        if(useInMemoryTempWorkflowPersistenceModel != other.useInMemoryTempWorkflowPersistenceModel)
        	return false;
        
        if(moveFromTempWorkflowIntermediateOnFailure != other.moveFromTempWorkflowIntermediateOnFailure)
        	return false;
        
        // Enum constants are singletons, so == compares the modes directly and needs no null
        // guard.
        if(workflowDistributionMode != other.workflowDistributionMode)
        	return false;
        
        return true;
    }

    @Override
    public String toString()
    {
        return "SchedulingConfiguration [maxNumberOfQueueingCommands=" + maxNumberOfQueueingCommands
                + ", maxNumberOfTasksPerQueueingCommand=" + maxNumberOfTasksPerQueueingCommand
                + ", disableParallelScheduling=" + disableParallelScheduling + ", maxNumberOfOvertakesBeforeReservation="
                + maxNumberOfOvertakesBeforeReservation + ", workflowDistributionMode=" + workflowDistributionMode 
                + ", useTempWorkflowIntermediateFolder=" + useTempWorkflowIntermediateFolder
                + ", useInMemoryTempWorkflowPersistenceModel=" + useInMemoryTempWorkflowPersistenceModel 
                + ", moveFromTempWorkflowIntermediateOnFailure=" + moveFromTempWorkflowIntermediateOnFailure + "]";
    }
}
