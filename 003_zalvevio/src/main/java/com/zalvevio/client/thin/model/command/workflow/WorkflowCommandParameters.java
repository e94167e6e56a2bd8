package com.zalvevio.client.thin.model.command.workflow;

import com.zalvevio.api.clc.workflows.bean.WorkflowBean;
import com.zalvevio.client.thin.interpretation.WorkflowBeanAdapter;
import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.scheduling.WorkflowDistributionMode;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Command parameters to run a ServerWorkflow.
 */
public class WorkflowCommandParameters extends ServerCommandParameters implements CommonBeanSerialization
{
    /**
     * Unique object identifier.
     */
    private static final long serialVersionUID = -7547341904515349440L;

    /**
     * The {@link WorkflowBean} to run on the server.
     */
    private WorkflowBean workflowBean;

    /**
     * The full list of server inputs.
     */
    private List<ClcUrlParameter> serverWorkflowSource;

    /**
     * A single server file destination. All outputs the {@link WorkflowBean} should be placed at this destination.
     */
    private ClcUrlParameter serverWorkflowDestination;

    /**
     * Disable the creation of result metadata if true.
     */
    private boolean disableResultMetadata = false;

    /**
     * See details about distribution mode for workflows on the server.
     */
    private WorkflowDistributionMode distributionMode = null;

    /**
     * Whether to use temporary intermediate workflow results location. If not specified, server-side configured
     * behavior will be used.
     */
    private Boolean useTemporaryIntermediateLocation = null;

    /**
     * Whether to use memory for temporary persistence of workflow elements. If not specified, server-side configured
     * behavior will be used.
     */
    private Boolean useMemoryForTemporaryPersistence = null;

    /**
     * Default constructor.
     */
    public WorkflowCommandParameters()
    {
        // Every reference field starts non-null. distributionMode and the two Boolean flags stay
        // null so the server-side configuration decides.
        super();
        this.workflowBean = new WorkflowBean();
        this.serverWorkflowSource = new ArrayList<ClcUrlParameter>();
        this.serverWorkflowDestination = new ClcUrlParameter();
    }

    /**
     * Clones another object.
     * 
     * @param cloneSource the clone source
     */
    public WorkflowCommandParameters(final WorkflowCommandParameters cloneSource)
    {
        // List entries and the destination are replaced by their clone4log() copies. Changing them
        // in the clone never touches the source.
        super(cloneSource);
        // Always a fresh list, and a null source list becomes an empty list, so null is never
        // carried over.
        this.serverWorkflowSource = new ArrayList<ClcUrlParameter>();
        // The workflow copy is left to WorkflowBean's own copy constructor.
        this.workflowBean = new WorkflowBean(cloneSource.getWorkflowBean());
        final List<ClcUrlParameter> sourceSources = cloneSource.getServerWorkflowSource();
        if (sourceSources != null)
        {
            for (final ClcUrlParameter clcUrlParameter : sourceSources)
            {
                this.serverWorkflowSource.add(clcUrlParameter.clone4log());
            }
        }
        final ClcUrlParameter destSource = cloneSource.getServerWorkflowDestination();
        // A missing destination is replaced by a new empty ClcUrlParameter, as in the default
        // constructor.
        if (destSource != null)
        {
            this.serverWorkflowDestination = destSource.clone4log();
        }
        else
        {
            this.serverWorkflowDestination = new ClcUrlParameter();
        }
        // Booleans can be shared because Boolean is immutable. distributionMode is taken by
        // reference.
        this.disableResultMetadata = cloneSource.isDisableResultMetadata();
        this.distributionMode = cloneSource.getDistributionMode();
        this.useTemporaryIntermediateLocation = cloneSource.getUseTemporaryIntermediateLocation();
        this.useMemoryForTemporaryPersistence = cloneSource.getUseMemoryForTemporaryPersistence();
    }

    /**
     * The {@link WorkflowBean} to run on the server.
     *
     * @return the workflowBean
     */
    @XmlJavaTypeAdapter(WorkflowBeanAdapter.class)
    public WorkflowBean getWorkflowBean()
    {
        return workflowBean;
    }

    /**
     * The {@link WorkflowBean} to run on the server.
     * 
     * @param workflowBean the workflowBean to set
     */
    public void setWorkflowBean(final WorkflowBean workflowBean)
    {
        this.workflowBean = workflowBean;
    }

    /**
     * The full list of server inputs.
     * 
     * @return the serverWorkflowSource
     */
    public List<ClcUrlParameter> getServerWorkflowSource()
    {
        // Returns the live list, so callers that add to it change this object and its hash code.
        return serverWorkflowSource;
    }

    /**
     * The full list of server inputs.
     * 
     * @param serverWorkflowSource the serverWorkflowSource to set
     */
    public void setServerWorkflowSource(final List<ClcUrlParameter> serverWorkflowSource)
    {
        // Stores the given list as is, null included. equals and hashCode treat null as a value of
        // its own.
        this.serverWorkflowSource = serverWorkflowSource;
    }

    /**
     * A single server file destination. All outputs the {@link WorkflowBean} should be placed at this destination.
     * 
     * @return the serverWorkflowDestination
     */
    public ClcUrlParameter getServerWorkflowDestination()
    {
        return serverWorkflowDestination;
    }

    /**
     * A single server file destination. All outputs the {@link WorkflowBean} should be placed at this destination.
     * 
     * @param serverWorkflowDestination the serverWorkflowDestination to set
     */
    public void setServerWorkflowDestination(final ClcUrlParameter serverWorkflowDestination)
    {
        this.serverWorkflowDestination = serverWorkflowDestination;
    }

    /**
     * Disable the creation of result metadata if true.
     *         
     * @return true to disable result metadata creation, false to enable it.
     */
    public boolean isDisableResultMetadata()
    {
        return disableResultMetadata;
    }

    /**
     * Disable the creation of result metadata if true.
     *         
     * @param disableResultMetadataCreation true to disable result metadata creation, false to enable it.
     */
    public void setDisableResultMetadata(final boolean disableResultMetadataCreation)
    {
        this.disableResultMetadata = disableResultMetadataCreation;
    }

    /**
     * See details about distribution mode for workflows on the server.
     * 
     * @return the distributionMode
     */
    public WorkflowDistributionMode getDistributionMode()
    {
        return distributionMode;
    }

    /**
     * See details about distribution mode for workflows on the server.
     * 
     * @param distributionMode the distributionMode to set
     */
    public void setDistributionMode(final WorkflowDistributionMode distributionMode)
    {
        this.distributionMode = distributionMode;
    }

    /**
     * Whether to use temporary intermediate workflow results location. If not specified, server-side configured
     * behavior will be used.
     * 
     * @return the useTemporaryIntermediateLocation
     */
    public Boolean getUseTemporaryIntermediateLocation()
    {
        return useTemporaryIntermediateLocation;
    }

    /**
     * Whether to use temporary intermediate workflow results location. If not specified, server-side configured
     * behavior will be used.
     * 
     * @param useTemporaryIntermediateLocation the useTemporaryIntermediateLocation to set
     */
    public void setUseTemporaryIntermediateLocation(final Boolean useTemporaryIntermediateLocation)
    {
        this.useTemporaryIntermediateLocation = useTemporaryIntermediateLocation;
    }

    /**
     * Whether to use memory for temporary persistence of workflow elements. If not specified, server-side configured
     * behavior will be used.
     * 
     * @return the useMemoryForTemporaryPersistence
     */
    public Boolean getUseMemoryForTemporaryPersistence()
    {
        return useMemoryForTemporaryPersistence;
    }

    /**
     * Whether to use memory for temporary persistence of workflow elements. If not specified, server-side configured
     * behavior will be used.
     * 
     * @param useMemoryForTemporaryPersistence the useMemoryForTemporaryPersistence to set
     */
    public void setUseMemoryForTemporaryPersistence(final Boolean useMemoryForTemporaryPersistence)
    {
        this.useMemoryForTemporaryPersistence = useMemoryForTemporaryPersistence;
    }

    /**
     * Must cover the same fields as equals. Each step is result = 31 * result + fieldHash, with
     * null counted as 0. For example, Boolean.hashCode gives 1231 for true and 1237 for false.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result
                + ((serverWorkflowDestination == null) ? 0 : serverWorkflowDestination.hashCode());
        result = prime * result + ((serverWorkflowSource == null) ? 0 : serverWorkflowSource.hashCode());
        result = prime * result + ((workflowBean == null) ? 0 : workflowBean.hashCode());
        result = prime * result + Boolean.hashCode(disableResultMetadata);
        result = prime * result + ((distributionMode == null) ? 0 : distributionMode.hashCode());
        result = prime * result +
                ((useTemporaryIntermediateLocation == null) ? 0 : useTemporaryIntermediateLocation.hashCode());
        result = prime * result +
                ((useMemoryForTemporaryPersistence == null) ? 0 : useMemoryForTemporaryPersistence.hashCode());
        return result;
    }

    /**
     * Checks the base-class fields first, then requires the exact same class, so a subclass never
     * equals this class.
     */
    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final WorkflowCommandParameters other = (WorkflowCommandParameters) obj;
        if (serverWorkflowDestination == null)
        {
            if (other.serverWorkflowDestination != null)
            {
                return false;
            }
        }
        else if (!serverWorkflowDestination.equals(other.serverWorkflowDestination))
        {
            return false;
        }
        if (disableResultMetadata != other.disableResultMetadata)
        {
            return false;
        }
        if (serverWorkflowSource == null)
        {
            if (other.serverWorkflowSource != null)
            {
                return false;
            }
        }
        else if (!serverWorkflowSource.equals(other.serverWorkflowSource))
        {
            return false;
        }
        if (workflowBean == null)
        {
            if (other.workflowBean != null)
            {
                return false;
            }
        }
        else if (!workflowBean.equals(other.workflowBean))
        {
            return false;
        }
        // From here on Objects.equals is used: two nulls match, but null and a value do not, so an
        // unset server default stays distinct from an explicit choice.
        if (!Objects.equals(distributionMode, other.distributionMode))
        {
            return false;
        }

        if (!Objects.equals(useTemporaryIntermediateLocation, other.useTemporaryIntermediateLocation))
        {
            return false;
        }

        if (!Objects.equals(useMemoryForTemporaryPersistence, other.useMemoryForTemporaryPersistence))
        {
            return false;
        }
        return true;
    }

    /**
     * Also prints base-class state through its getters. Objects.toString prints null as the text
     * "null".
     */
    @Override
    public String toString()
    {
        return "WorkflowCommandParameters [workflowBean=" + workflowBean + ", serverWorkflowSource=" +
                serverWorkflowSource + ", serverWorkflowDestination=" + serverWorkflowDestination +
                ", disableResultMetadata=" + disableResultMetadata + ", distributionMode=" +
                Objects.toString(distributionMode) + ",useTemporaryIntermediateLocation=" +
                Objects.toString(useTemporaryIntermediateLocation) + ",useMemoryForTemporaryPersistence=" +
                Objects.toString(useMemoryForTemporaryPersistence) + ",getExecutionEnvironment()=" +
                getExecutionEnvironment() + ", getNotificationPreferences()=" + getNotificationPreferences() +
                ", getSharingPreferences()=" + getSharingPreferences() + "]";
    }

    /**
     * The copy is made through the cloning constructor, so the logged object is detached from the
     * lists and destination of this one.
     */
    @Override
    public ServerCommandParameters clone4log()
    {
        return new WorkflowCommandParameters(this);
    }

}
