/*
 * Ties a server execution environment to a grid preset and takes the description from the preset's
 * name when built from one. Equality and hashing extend the superclass versions with the preset.
 * Two environments therefore match only when their description, shadow process id, assigned
 * resources and preset all match.
 */
package com.zalvevio.client.thin.model.executionenvironment;

import com.zalvevio.client.thin.model.admin.configuration.subsystem.grid.GridPreset;

/**
 * This class describes server side execution environment representing a remote CLC server grid
 * 
 */
public class ServerGridExecutionEnvironment extends ServerExecutionEnvironment{

    

    private static final long serialVersionUID = 7018386330681284008L;
    private GridPreset gridPreset;
    
    

	/**
	 * Leaves the preset null. The implicit superclass call sets the description and shadow process
	 * id to "" with no assigned resources.
	 */
	public ServerGridExecutionEnvironment() {
	}

	public ServerGridExecutionEnvironment(GridPreset gridPreset) {
		super(gridPreset.getPresetName());
		this.gridPreset = gridPreset;
	}

	public GridPreset getGridPreset() {
		return gridPreset;
	}

	public void setGridPreset(GridPreset gridPreset) {
		this.gridPreset = gridPreset;
	}
	
	@Override
	public ServerGridExecutionEnvironment clone4log() {
		// Needs a non-null preset. The copy takes its description from the cloned preset's name
		// and carries no shadow process id or assigned resources.
		return new ServerGridExecutionEnvironment(gridPreset.createClone());
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((gridPreset == null) ? 0 : gridPreset.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ServerGridExecutionEnvironment other = (ServerGridExecutionEnvironment) obj;
		if (gridPreset == null) {
			if (other.gridPreset != null)
				return false;
		} else if (!gridPreset.equals(other.gridPreset))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ServerGridExecutionEnvironment [gridPreset=" + gridPreset
				+ ", getDescription()=" + getDescription() + "]";
	}
	
	
}
