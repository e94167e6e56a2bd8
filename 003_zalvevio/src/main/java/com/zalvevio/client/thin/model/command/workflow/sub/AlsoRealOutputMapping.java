package com.zalvevio.client.thin.model.command.workflow.sub;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * Mapping between an output element name and the <i>unique</i> input element that causes it to be treated as a real
 * output.
 */
public class AlsoRealOutputMapping implements CommonBeanSerialization
{
    private static final long serialVersionUID = 1L;

    /**
     * All three names may be null; nothing here checks them.
     */
    private String crossOutputElementName;
    private String realOutputElementName;
    private String upstreamElementName;

    /**
     * Default constructor.
     */
    public AlsoRealOutputMapping()
    {
        super();
    }

    /**
     * Constructor for deserialization.
     *
     * @param crossOutputElementName  the name of the output element that is to be considered additionally as a real
     *                                output for not-selected sub-flows
     * @param realOutputElementName   the name of a <i>real</i> output element common to several sub-flows which is not
     *                                the element identified by {@link upstreamElementName}
     * @param upstreamElementName     the name of the element that is marked as real output
     */
    public AlsoRealOutputMapping(final String crossOutputElementName, final String realOutputElementName,
                                 final String upstreamElementName)
    {
        this.crossOutputElementName = crossOutputElementName;
        this.realOutputElementName = realOutputElementName;
        this.upstreamElementName = upstreamElementName;
    }

    /**
     * Constructor for copying.
     * 
     * @param copyFrom the object to copy
     */
    public AlsoRealOutputMapping(final AlsoRealOutputMapping copyFrom)
    {
        // A null copyFrom throws NullPointerException on the first getter call. The strings are
        // shared, which suffices because String is immutable.
        this(copyFrom.getCrossOutputElementName(), copyFrom.getRealOutputElementName(),
                copyFrom.getUpstreamElementName());
    }

    public String getCrossOutputElementName()
    {
        return crossOutputElementName;
    }

    public void setCrossOutputElementName(final String crossOutputElementName)
    {
        this.crossOutputElementName = crossOutputElementName;
    }

    public String getRealOutputElementName()
    {
        return realOutputElementName;
    }

    public void setRealOutputElementName(final String realOutputElementName)
    {
        this.realOutputElementName = realOutputElementName;
    }

    public String getUpstreamElementName()
    {
        return upstreamElementName;
    }

    public void setUpstreamElementName(final String upstreamElementName)
    {
        this.upstreamElementName = upstreamElementName;
    }

    @Override
    public int hashCode()
    {
        // Covers the same three fields as equals. With all fields null, Objects.hash gives 31 *
        // (31 * (31 * 1 + 0) + 0) + 0 = 29791.
        return Objects.hash(crossOutputElementName, realOutputElementName, upstreamElementName);
    }

    @Override
    public boolean equals(final Object obj)
    {
        // Uses instanceof rather than a class match, so a subclass instance with equal names
        // compares equal. A null obj gives false.
        if (obj instanceof AlsoRealOutputMapping)
        {
            final AlsoRealOutputMapping that = (AlsoRealOutputMapping) obj;
            return Objects.equals(crossOutputElementName, that.crossOutputElementName) &&
                    Objects.equals(realOutputElementName, that.realOutputElementName) &&
                    Objects.equals(upstreamElementName, that.upstreamElementName);
        }
        else
        {
            return false;
        }
    }

    @Override
    public String toString()
    {
        return "AlsoRealOutputMapping [crossOutputElementName=" + crossOutputElementName + ", realOutputElementName=" +
                realOutputElementName + ", upstreamElementName=" + upstreamElementName + "]";
    }
    
}
