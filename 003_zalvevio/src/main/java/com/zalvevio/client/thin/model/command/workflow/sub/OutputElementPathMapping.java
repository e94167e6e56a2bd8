package com.zalvevio.client.thin.model.command.workflow.sub;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Mapping between an upstream output element of an element with multiple upstreams and the steps to the output.
 */
public class OutputElementPathMapping implements CommonBeanSerialization
{
    private static final long serialVersionUID = 1L;

    /**
     * The name of the output element of interest.
     */
    private String elementName;

    /**
     * A sequence of names of workflow elements that determine the route from the <i>from</i> endpoint to the
     * <i>to</i> endpoint for this mapping.
     */
    private List<String> segments;

    /**
     * The file target information to place the outputs of the <i>from</i> endpoint at.
     */
    private ClcUrlParameter destination;

    /**
     * Default constructor.
     */
    public OutputElementPathMapping()
    {
        super();
    }

    /**
     * Constructor for deserialization.
     *
     * @param elementName   see {@link elementName}
     * @param segments      see {@link segments}
     * @param destination   see {@link destination}
     */
    public OutputElementPathMapping(final String elementName, final List<String> segments,
            final ClcUrlParameter destination)
    {
        super();
        this.elementName = elementName;
        // Stores the given list itself without copying it.
        this.segments = segments;
        this.destination = destination;
    }

    /**
     * Constructor for copying.
     * 
     * @param copyFrom the object to copy
     */
    public OutputElementPathMapping(final OutputElementPathMapping copyFrom)
    {
        super();
        this.elementName = copyFrom.getElementName();
        final List<String> segmentsSource = copyFrom.getSegments();
        // Null segments stay null in the copy. Otherwise the copy gets its own list with the same
        // strings, so edits to one route do not reach the other.
        if (segmentsSource != null)
        {
            this.segments = new ArrayList<String>(segmentsSource);
        }
        // The destination object is shared with copyFrom, not cloned, so changes to it show in
        // both mappings.
        this.destination = copyFrom.getDestination();
    }

    public String getElementName()
    {
        return elementName;
    }

    public void setElementName(final String elementName)
    {
        this.elementName = elementName;
    }

    public List<String> getSegments()
    {
        return segments;
    }

    public void setSegments(final List<String> segments)
    {
        this.segments = segments;
    }

    public ClcUrlParameter getDestination()
    {
        return destination;
    }

    public void setDestination(final ClcUrlParameter destination)
    {
        this.destination = destination;
    }

    @Override
    public int hashCode()
    {
        // Covers the same fields as equals. Segments compare in order, so a reversed route gives
        // another hash and is not equal.
        return Objects.hash(elementName, segments, destination);
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (obj instanceof OutputElementPathMapping)
        {
            final OutputElementPathMapping that = (OutputElementPathMapping) obj;
            return Objects.equals(this.elementName, that.elementName) && Objects.equals(this.segments, that.segments) &&
                    Objects.equals(this.destination, that.destination);
        }
        else
        {
            return false;
        }
    }

    @Override
    public String toString()
    {
        return "OutputElementPathMapping [elementName=" + elementName + ", segments=" + segments + ", destination=" +
                destination + "]";
    }

}
