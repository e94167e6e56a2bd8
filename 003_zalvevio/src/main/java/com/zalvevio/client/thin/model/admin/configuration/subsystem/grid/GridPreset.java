/*
 * Holds one named set of grid job-submission settings as string fields plus a type and a mode
 * value. A new instance starts with empty strings, GridType.DRMAA and GridMode.Legacy. Callers
 * fill it through setters, and createClone or the copy constructor produces a separate instance
 * with the same eleven values. equals and hashCode both cover exactly those eleven fields, so
 * presets with matching settings compare equal and hash alike, and toString prints the same
 * fields.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.grid;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class GridPreset implements CommonBeanSerialization{
    /**
     * Fixed identifier that Java serialization compares when reading a stored instance back, so
     * changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = -5748457912989047782L;
    
    
    /**
     * Every string setting starts as an empty string rather than null, so getters on a fresh
     * preset return a non-null value and the null branches in equals and hashCode are only reached
     * after a setter stores null.
     */
    private String gridSharedWorkDir = "";
    private String gridExecuteablePath = "";
    private String jobCategory = "";
    
    private String nativeSpecification = "";
    
    private String sharedNativeSpecification = "";
    
    private String presetName = "";
    
    private String drmaaNativeLibPath = "";
    
    /**
     * The memory limit and, below, the per-node job cap are kept as raw text; nothing here parses
     * or range-checks them, so any string is accepted as is.
     */
    private String memoryLimit = "";
    
    /**
     * Defaults for a new preset; the copy constructor carries these over, and equals compares them
     * with != rather than equals().
     */
    private GridType gridType = GridType.DRMAA;
    private GridMode gridMode = GridMode.Legacy;
    
    private String maxConcurrentJobsOnNode = "";
    
    

    public GridType getGridType() {
        return gridType;
    }
    
    public void setGridType(GridType gridType) {
        this.gridType = gridType;
    }

    public GridMode getGridMode() {
        return gridMode;
    }

    public void setGridMode(GridMode gridMode) {
        this.gridMode = gridMode;
    }

    public GridPreset() {
        
    }
    
    /**
     * Copies all eleven fields one by one, so the new preset starts equal to the source; a field
     * added to the class must also be copied here or clones keep its default. A null argument
     * throws NullPointerException on the first field read.
     */
    public GridPreset(GridPreset preset) {
        gridSharedWorkDir = preset.gridSharedWorkDir;
        gridExecuteablePath = preset.gridExecuteablePath;
        jobCategory = preset.jobCategory;
        nativeSpecification = preset.nativeSpecification;
        memoryLimit = preset.memoryLimit;
        sharedNativeSpecification = preset.sharedNativeSpecification;
        presetName = preset.presetName;
        drmaaNativeLibPath = preset.drmaaNativeLibPath;
        gridType = preset.gridType;
        gridMode = preset.gridMode;
        maxConcurrentJobsOnNode = preset.maxConcurrentJobsOnNode;
    }
    
    /**
     * Returns a separate object built by the copy constructor; later setter calls on either
     * instance do not affect the other, since each holds its own field references and strings
     * cannot be changed.
     */
    public GridPreset createClone() {
        return new GridPreset(this);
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

    public String getSharedNativeSpecification() {
        return sharedNativeSpecification;
    }

    public void setSharedNativeSpecification(String sharedNativeSpecification) {
        this.sharedNativeSpecification = sharedNativeSpecification;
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

    public String getMemoryLimit() {
        return memoryLimit;
    }

    public void setMemoryLimit(String memoryLimit) {
        this.memoryLimit = memoryLimit;
    }

    public String getMaxConcurrentJobsOnNode() {
        return maxConcurrentJobsOnNode;
    }

    public void setMaxConcurrentJobsOnNode(String maxConcurrentJobsOnNode) {
        this.maxConcurrentJobsOnNode = maxConcurrentJobsOnNode;
    }

    @Override
    public int hashCode() {
        // Folds all eleven fields in alphabetical order, multiplying the running value by 31
        // before adding each field's hash, with null counting as 0. With just two fields a and b
        // this gives 31*(31*1 + h(a)) + h(b) = 961 + 31*h(a) + h(b). Int overflow wraps silently.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((drmaaNativeLibPath == null) ? 0 : drmaaNativeLibPath.hashCode());
        result = prime * result + ((gridExecuteablePath == null) ? 0 : gridExecuteablePath.hashCode());
        result = prime * result + ((gridMode == null) ? 0 : gridMode.hashCode());
        result = prime * result + ((gridSharedWorkDir == null) ? 0 : gridSharedWorkDir.hashCode());
        result = prime * result + ((gridType == null) ? 0 : gridType.hashCode());
        result = prime * result + ((jobCategory == null) ? 0 : jobCategory.hashCode());
        result = prime * result + ((maxConcurrentJobsOnNode == null) ? 0 : maxConcurrentJobsOnNode.hashCode());
        result = prime * result + ((memoryLimit == null) ? 0 : memoryLimit.hashCode());
        result = prime * result + ((nativeSpecification == null) ? 0 : nativeSpecification.hashCode());
        result = prime * result + ((presetName == null) ? 0 : presetName.hashCode());
        result = prime * result + ((sharedNativeSpecification == null) ? 0 : sharedNativeSpecification.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity, null and exact-class checks come first; the getClass test means an
        // instance of any subclass never equals a plain GridPreset, even with identical fields.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        GridPreset other = (GridPreset) obj;
        // Each string field follows the same pattern: both null counts as a match, one null does
        // not, and otherwise String.equals decides. The first mismatch returns false without
        // checking the remaining fields.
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
        // Mode and type use reference comparison, in line with the copy constructor sharing the
        // same instances.
        if (gridMode != other.gridMode)
            return false;
        if (gridSharedWorkDir == null) {
            if (other.gridSharedWorkDir != null)
                return false;
        } else if (!gridSharedWorkDir.equals(other.gridSharedWorkDir))
            return false;
        if (gridType != other.gridType)
            return false;
        if (jobCategory == null) {
            if (other.jobCategory != null)
                return false;
        } else if (!jobCategory.equals(other.jobCategory))
            return false;
        if (maxConcurrentJobsOnNode == null) {
            if (other.maxConcurrentJobsOnNode != null)
                return false;
        } else if (!maxConcurrentJobsOnNode.equals(other.maxConcurrentJobsOnNode))
            return false;
        if (memoryLimit == null) {
            if (other.memoryLimit != null)
                return false;
        } else if (!memoryLimit.equals(other.memoryLimit))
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
        if (sharedNativeSpecification == null) {
            if (other.sharedNativeSpecification != null)
                return false;
        } else if (!sharedNativeSpecification.equals(other.sharedNativeSpecification))
            return false;
        return true;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order, not the alphabetical order used by hashCode and
        // equals; null fields print as "null".
        return "GridPreset [gridSharedWorkDir=" + gridSharedWorkDir + ", gridExecuteablePath=" + gridExecuteablePath
                + ", jobCategory=" + jobCategory + ", nativeSpecification=" + nativeSpecification
                + ", sharedNativeSpecification=" + sharedNativeSpecification + ", presetName=" + presetName
                + ", drmaaNativeLibPath=" + drmaaNativeLibPath + ", memoryLimit=" + memoryLimit + ", gridType="
                + gridType + ", gridMode=" + gridMode + ", maxConcurrentJobsOnNode=" + maxConcurrentJobsOnNode + "]";
    }
   
    
}
