package com.zalvevio.client.thin.model.command.workflow.sub;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Mapping between an element of interest (e.g. a cross-group element whose outputs are reduced per selected cross set)
 * and the outputs associated with the element (e.g. non-reduced outputs for selected cross sets).
 */
public class PerOutputElementOutput implements CommonBeanSerialization
{
    private static final long serialVersionUID = 1L;

    /**
     * The name of the element whose outputs are to be associated with the specified inputs.
     */
    private String elementName;

    /**
     * A list of input parameter information that identifies the outputs associated with the reference element above.
     */
    private List<ClcUrlParameter> outputs;

    /**
     * Default constructor.
     */
    public PerOutputElementOutput()
    {
        super();
    }

    /**
     * Constructor for deserialization.
     *
     * @param elementName   see {@link elementName}
     * @param outputs       see {@link outputs}
     */
    public PerOutputElementOutput(final String elementName, final List<ClcUrlParameter> outputs)
    {
        super();
        this.elementName = elementName;
        // Keeps the caller's list itself, null included.
        this.outputs = outputs;
    }

    /**
     * Constructor for copying.
     * 
     * @param copyFrom the object to copy
     */
    public PerOutputElementOutput(final PerOutputElementOutput copyFrom)
    {
        super();
        this.elementName = copyFrom.getElementName();
        final List<ClcUrlParameter> outputsSource = copyFrom.getOutputs();
        // Null outputs stay null. Otherwise the copy gets a new list holding the same
        // ClcUrlParameter objects, so adding or removing entries is independent but editing an
        // entry shows in both.
        if (outputsSource != null)
        {
            this.outputs = new ArrayList<>(outputsSource);
        }
    }

    public String getElementName()
    {
        return elementName;
    }

    public void setElementName(final String elementName)
    {
        this.elementName = elementName;
    }

    public List<ClcUrlParameter> getOutputs()
    {
        return outputs;
    }

    public void setOutputs(final List<ClcUrlParameter> outputs)
    {
        this.outputs = outputs;
    }

    @Override
    public int hashCode()
    {
        // Covers the same fields as equals. Output order matters because List equality and hashing
        // are order-sensitive.
        return Objects.hash(elementName, outputs);
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (obj instanceof PerOutputElementOutput)
        {
            final PerOutputElementOutput that = (PerOutputElementOutput) obj;
            return Objects.equals(this.elementName, that.elementName) && Objects.equals(this.outputs, that.outputs);
        }
        else
        {
            return false;
        }
    }

    @Override
    public String toString()
    {
        return "PerOutputElementOutput [elementName=" + elementName + ", outputs=" + outputs + "]";
    }
    
}
