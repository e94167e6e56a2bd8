package com.zalvevio.client.thin.model.command.workflow.sub;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * Mapping between an iterate unit and the output object (e.g. element, element folder) associated with
 * it.
 */
public class PerObjectIterateUnitOutput implements CommonBeanSerialization
{
    private static final long serialVersionUID = 1L;

    /**
     * The object ID (e.g. element ID, element folder ID) of the object associated with an iterate unit. The object
     * is the output of the upstream of the iterate element. 
     */
    private String objectId;
    
    /**
     * The name of the iterate unit associated with this output.
     */
    private String iterateUnitName;

    /**
     * Default constructor.
     */
    public PerObjectIterateUnitOutput()
    {
        super();
    }

    /**
     * Constructor for deserialization.
     *
     * @param objectId          see {@link objectId}
     * @param iterateUnitName   see {@link iterateUnitName}
     */
    public PerObjectIterateUnitOutput(final String objectId, final String iterateUnitName)
    {
        super();
        this.objectId = objectId;
        this.iterateUnitName = iterateUnitName;
    }

    /**
     * Constructor for copying.
     * 
     * @param copyFrom the object to copy
     */
    public PerObjectIterateUnitOutput(final PerObjectIterateUnitOutput copyFrom)
    {
        super();
        // Both fields are strings, so copying the references gives an independent copy.
        this.objectId = copyFrom.getObjectId();
        this.iterateUnitName = copyFrom.getIterateUnitName();
    }

    public String getObjectId()
    {
        return objectId;
    }

    public void setObjectId(final String objectId)
    {
        this.objectId = objectId;
    }

    public String getIterateUnitName()
    {
        return iterateUnitName;
    }

    public void setIterateUnitName(final String iterateUnitName)
    {
        this.iterateUnitName = iterateUnitName;
    }

    @Override
    public int hashCode()
    {
        // Covers the same fields as equals. With both fields null, Objects.hash gives 31 * (31 * 1
        // + 0) + 0 = 961.
        return Objects.hash(objectId, iterateUnitName);
    }

    @Override
    public boolean equals(final Object obj)
    {
        // instanceof check: a null obj gives false, and subclasses may compare equal.
        if (obj instanceof PerObjectIterateUnitOutput)
        {
            final PerObjectIterateUnitOutput that = (PerObjectIterateUnitOutput) obj;
            return Objects.equals(this.objectId, that.objectId) &&
                    Objects.equals(this.iterateUnitName, that.iterateUnitName);
        }
        else
        {
            return false;
        }
    }

    @Override
    public String toString()
    {
        return "PerObjectIterateUnitOutput [objectId=" + objectId + ", iterateUnitName=" + iterateUnitName + "]";
    }

}
