package com.zalvevio.client.thin.model.executionenvironment;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.command.pipeline.AssignedResources;

/**
 * This class describes the location of an execution of a command or a pipeline. This may be on a grid, the CLC server or any other place. Description of the execution environment is a placeholder for useful information, like configuration and similar.  
 * 
 */
public class ServerExecutionEnvironment implements CommonBeanSerialization{
	
    private static final long serialVersionUID = -757312912980340306L;
    /**a description of the server execution environment, e.g. the grid name*/
	private String description;
	/**The allocated resources for execution*/
	private AssignedResources assignedResources; 
    /**This is the shadow process of the pipeline/command execution. i.e. the process that encapsulates this pipeline/command*/         
    private String shadowProcessId;
    
    /** Creates a copy of this environment for logging; the assigned resources are shared, not copied. */  
    public ServerExecutionEnvironment clone4log() {
        return new ServerExecutionEnvironment(getDescription(),getShadowProcessId(),getAssignedResources());
    }
    /**basic constructor*/
	public ServerExecutionEnvironment() {
		// Description and shadow process id start as empty strings, not null; only
		// assignedResources is null. Such an instance hashes to 29791, because "" and null both
		// add 0: 31*(31*(31*1+0)+0)+0.
		this("","",null);
	}

	/**
	 * 
	 * @param description the description of the server execution environment
	 */
	public ServerExecutionEnvironment(String description) {
		this(description, "", null);
	}

    /**
     * @param description
     * @param shadowProcessId
     *        shadow process of the pipeline                      
     */
	public ServerExecutionEnvironment(String description, String shadowProcessId) {
        this(description, shadowProcessId, null);
	}


	/**
	 * @param description
	 *            description of the server execution environment
	 * @param assignedResources
	 *            the resources allocated by the server when running the pipeline/command
     * @param shadowProcessId
     *            shadow process of the pipeline                      
	 */
	public ServerExecutionEnvironment(String description,
            String shadowProcessId, AssignedResources assignedResources) {

		// Arguments are stored as given. None is checked for null, and assignedResources is kept
		// by reference.
		this.description=description;
		this.assignedResources = assignedResources;
        this.shadowProcessId = shadowProcessId;
	}

	/**
	 * @return a description of the server execution environment
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * sets the description of the of the execution environment
	 * 
	 * @param description
	 *            a description of the server execution environment
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the resources allocated by the server when running the
	 *         pipeline/command
	 */
	public AssignedResources getAssignedResources() {
		return assignedResources;
	}

	/**
	 * sets the resources allocated by the server when running the
	 * pipeline/command
	 * 
	 * @param assignedResources
	 */
	public void setAssignedResources(AssignedResources assignedResources) {
		this.assignedResources = assignedResources;
	}

    /**
     * @return the shadowProcessId
     */
    public String getShadowProcessId() {
        return shadowProcessId;
    }

    /**
     * @param shadowProcessId
     *            the shadowProcessId to set
     */
    public void setShadowProcessId(String shadowProcessId) {
        this.shadowProcessId = shadowProcessId;
    }

    /* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ServerExecutionEnvironment [description=" + description
				+ ", assignedResources=" + assignedResources
				+ ", shadowProcessId=" + shadowProcessId + "]";
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Folds in assignedResources, description and shadowProcessId in that order with
		// multiplier 31, and null fields add 0. A field added to equals must also be added here,
		// or equal objects could hash differently.
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((assignedResources == null) ? 0 : assignedResources
						.hashCode());
		result = prime * result
				+ ((description == null) ? 0 : description.hashCode());
		result = prime
				* result
				+ ((shadowProcessId == null) ? 0 : shadowProcessId.hashCode());
		return result;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so a subclass instance never equals a base instance, even
		// with identical fields.
		if (getClass() != obj.getClass())
			return false;
		ServerExecutionEnvironment other = (ServerExecutionEnvironment) obj;
		// Each field is compared null-safely, and two nulls count as equal.
		if (assignedResources == null) {
			if (other.assignedResources != null)
				return false;
		} else if (!assignedResources.equals(other.assignedResources))
			return false;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (shadowProcessId == null) {
			if (other.shadowProcessId != null)
				return false;
		} else if (!shadowProcessId.equals(other.shadowProcessId))
			return false;
		return true;
	}
    
	
}
