/*
 * Holds a list of GridPreset entries as a ServerConfiguration tagged SUBSYSTEM_GRID, compared and
 * hashed by that list. Cloning builds a deep copy, with each preset copied by its own createClone.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.grid;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.GwtClone;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

import java.util.ArrayList;
import java.util.List;

public class GridConfiguration extends ServerConfiguration implements CommonBeanSerialization,GwtClone {

	private static final long serialVersionUID = 8557516257040141018L;

	/**
	 * The list of presets for working with different grids.
	 */
	private List<GridPreset> gridPresets = new ArrayList<GridPreset>();
	
	@Override
	public	ServerConfigurationModule	getModuleType()	{	return	ServerConfigurationModule.SUBSYSTEM_GRID;}
	
	@Override
	public ServerConfiguration createClone() {
		// Each preset gets its own copy, so editing a preset in the clone does not touch this
		// configuration; a null preset in the list would throw NullPointerException here.
		ArrayList<GridPreset> pClone = new ArrayList<GridPreset>();
		for (GridPreset p : gridPresets)	{
			pClone.add(p.createClone());
		}
		GridConfiguration clone = new  GridConfiguration();
		clone.setGridPresets(pClone);
		return clone;
	}

	public List<GridPreset> getGridPresets() {
		return gridPresets;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list are visible here.
	 */
	public void setGridPresets(List<GridPreset> gridPresets) {
		this.gridPresets = gridPresets;
	}

	@Override
	public int hashCode() {
		// With an empty list, whose hash is 1, the result is 31*1 + 1 = 32; a null list gives 31.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((gridPresets == null) ? 0 : gridPresets.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GridConfiguration other = (GridConfiguration) obj;
		if (gridPresets == null) {
			if (other.gridPresets != null)
				return false;
		} else if (!gridPresets.equals(other.gridPresets))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "GridConfiguration [gridPresets=" + gridPresets + "]";
	}

}
