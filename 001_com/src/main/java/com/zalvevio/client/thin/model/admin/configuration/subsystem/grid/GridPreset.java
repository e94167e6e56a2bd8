/*
 * Describes one named way of running jobs on a grid: the shared work directory, the executable
 * invoked there, the DRMAA job category and native specification, the path to the native library,
 * and the GridType. Presets are built with defaults, from seven values, or from another preset,
 * and createClone produces an independent copy. equals and hashCode look at the six String fields
 * only, so gridType plays no part in them.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.grid;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class GridPreset implements CommonBeanSerialization{

	private static final long serialVersionUID = -5748457912989047782L;
	/**
	 * Path to the work directory shared with the grid.
	 */
	private String gridSharedWorkDir;
	/**
	 * Path to the executable that is invoked on the grid.
	 */
	private String gridExecuteablePath;
	/**
	 * Content of the <b>DRMAA_JOB_CATEGORY</b> setting.
	 */
	private String jobCategory;
	/**
	 * Content of the <b>DRMAA_NATIVE_SPECIFICATION</b> setting.
	 */
	private String nativeSpecification;
	
	/**
	 * Name of the preset.
	 */
	private String presetName;
	/**
	 * Path to the native DRMAA library.
	 */
	private String drmaaNativeLibPath;
	
	/**
	 * type of grid
	 */
	private GridType gridType;
	
	/**
	 * The defaults are empty strings for every path and setting plus GridType.DRMAA, so a new
	 * preset has no null fields.
	 */
	public GridPreset()	{
		gridSharedWorkDir = "";
		gridExecuteablePath = "";
		jobCategory = "";
		nativeSpecification = "";
		presetName = "";
		drmaaNativeLibPath = "";
		gridType = GridType.DRMAA;
	}
	
	public GridType getGridType() {
		return gridType;
	}

	public void setGridType(GridType gridType) {
		this.gridType = gridType;
	}
	
	public GridPreset(String gridSharedWorkDir, String gridExecuteablePath, String jobCategory, String nativeSpecification,
			String presetName, String drmaaNativeLibPath, GridType gridType) {
		// Runs the defaults first, but every field is then overwritten by the arguments, so
		// passing null leaves that field null.
		this();
		this.gridSharedWorkDir = gridSharedWorkDir;
		this.gridExecuteablePath = gridExecuteablePath;
		this.jobCategory = jobCategory;
		this.nativeSpecification = nativeSpecification;
		this.presetName = presetName;
		this.drmaaNativeLibPath = drmaaNativeLibPath;
		this.gridType = gridType;
	}
	
	/**
	 * Copies field by field; Strings are immutable and GridType is an enum, so sharing the
	 * references gives an independent preset. A null argument throws NullPointerException on the
	 * first read.
	 */
	public GridPreset(GridPreset preset)	{
		this.gridSharedWorkDir = preset.gridSharedWorkDir;
		this.gridExecuteablePath = preset.gridExecuteablePath;
		this.jobCategory = preset.jobCategory;
		this.nativeSpecification = preset.nativeSpecification;
		this.presetName = preset.presetName;
		this.drmaaNativeLibPath = preset.drmaaNativeLibPath;
		this.gridType = preset.gridType;
	}
	
	public GridPreset createClone(){
		// Passes every field, gridType included, to the seven-value constructor, giving a copy
		// equal to this one whose later changes through setters do not affect the original.
		GridPreset clone = new GridPreset(this.gridSharedWorkDir, this.gridExecuteablePath, this.jobCategory, this.nativeSpecification, this.presetName, this.drmaaNativeLibPath, this.gridType);
		return clone;
	}
	
	public String getJobCategory() {
		return jobCategory;
	}

	public void setJobCategory(String jobCategory) {
		this.jobCategory = jobCategory;
	}

	public String getNativeSpecification() {
		return nativeSpecification;
	}

	public void setNativeSpecification(String nativeSpecification) {
		this.nativeSpecification = nativeSpecification;
	}

	public String getGridSharedWorkDir() {
		return gridSharedWorkDir;
	}

	public void setGridSharedWorkDir(String gridSharedWorkDir) {
		this.gridSharedWorkDir = gridSharedWorkDir;
	}

	public String getGridExecuteablePath() {
		return gridExecuteablePath;
	}

	public void setGridExecuteablePath(String gridExecuteablePath) {
		this.gridExecuteablePath = gridExecuteablePath;
	}

	public String getPresetName() {
		return presetName;
	}

	public void setPresetName(String presetName) {
		this.presetName = presetName;
	}

	public String getDrmaaNativeLibPath() {
		return drmaaNativeLibPath;
	}

	public void setDrmaaNativeLibPath(String drmaaNativeLibPath) {
		this.drmaaNativeLibPath = drmaaNativeLibPath;
	}

	@Override
	public int hashCode() {
		// Combines the six String fields in alphabetical order, drmaaNativeLibPath first,
		// multiplying by 31 before each, with null counting as 0. For a default preset all six are
		// empty strings with hash 0, so the result is 31^6 = 887503681.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((drmaaNativeLibPath == null) ? 0 : drmaaNativeLibPath
						.hashCode());
		result = prime
				* result
				+ ((gridExecuteablePath == null) ? 0 : gridExecuteablePath
						.hashCode());
		result = prime
				* result
				+ ((gridSharedWorkDir == null) ? 0 : gridSharedWorkDir
						.hashCode());
		result = prime * result
				+ ((jobCategory == null) ? 0 : jobCategory.hashCode());
		result = prime
				* result
				+ ((nativeSpecification == null) ? 0 : nativeSpecification
						.hashCode());
		result = prime * result
				+ ((presetName == null) ? 0 : presetName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, then compares each String field, with null equal only to
		// null.
		if (getClass() != obj.getClass())
			return false;
		GridPreset other = (GridPreset) obj;
		if (drmaaNativeLibPath == null) {
			if (other.drmaaNativeLibPath != null)
				return false;
		} else if (!drmaaNativeLibPath.equals(other.drmaaNativeLibPath))
			return false;
		if (gridExecuteablePath == null) {
			if (other.gridExecuteablePath != null)
				return false;
		} else if (!gridExecuteablePath.equals(other.gridExecuteablePath))
			return false;
		if (gridSharedWorkDir == null) {
			if (other.gridSharedWorkDir != null)
				return false;
		} else if (!gridSharedWorkDir.equals(other.gridSharedWorkDir))
			return false;
		if (jobCategory == null) {
			if (other.jobCategory != null)
				return false;
		} else if (!jobCategory.equals(other.jobCategory))
			return false;
		if (nativeSpecification == null) {
			if (other.nativeSpecification != null)
				return false;
		} else if (!nativeSpecification.equals(other.nativeSpecification))
			return false;
		if (presetName == null) {
			if (other.presetName != null)
				return false;
		} else if (!presetName.equals(other.presetName))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Prints all seven fields, gridType included, so two presets that are equal can still
		// print differently.
		return "GridPreset [gridSharedWorkDir=" + gridSharedWorkDir
				+ ", gridExecuteablePath=" + gridExecuteablePath
				+ ", jobCategory=" + jobCategory + ", nativeSpecification="
				+ nativeSpecification + ", presetName=" + presetName
				+ ", drmaaNativeLibPath=" + drmaaNativeLibPath + ", gridType="
				+ gridType + "]";
	}
}
