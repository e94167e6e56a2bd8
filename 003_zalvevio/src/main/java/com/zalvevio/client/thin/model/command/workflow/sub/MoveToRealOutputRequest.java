package com.zalvevio.client.thin.model.command.workflow.sub;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Request to move files from an upstream temporary output element into a real output element with optional renaming.
 */
public class MoveToRealOutputRequest implements CommonBeanSerialization
{
    private static final long serialVersionUID = 1L;

    /**
     * The name of the real output element to move to.
     */
    private String realOutputElementName;

    /**
     * The natural-language pattern (with <code>{0}</code> markers) use to construct the file names to be moved to the
     * real output element.
     */
    private String realOutputNamePattern;

    /**
     * The name of the element that is marked as an upstream real output.
     */
    private String upstreamElementName;

    /**
     * The inputs to be moved into the real output element.
     */
    private List<ClcUrlParameter> inputs;

    /**
     * Default constructor.
     */
    public MoveToRealOutputRequest()
    {
        // Leaves every field null, including inputs, so callers of getInputs() must allow for
        // null.
        super();
    }

    /**
     * Constructor for deserialization.
     *
     * @param realOutputElementName   see {@link realOutputElementName}
     * @param realOutputNamePattern   see {@link realOutputNamePattern}
     * @param upstreamElementName     see {@link upstreamElementName}
     * @param inputs                  see {@link inputs}
     */
    public MoveToRealOutputRequest(final String realOutputElementName, final String realOutputNamePattern,
                                   final String upstreamElementName, final List<ClcUrlParameter> inputs)
    {
        super();
        this.realOutputElementName = realOutputElementName;
        this.realOutputNamePattern = realOutputNamePattern;
        this.upstreamElementName = upstreamElementName;
        // Keeps the caller's list itself, so later changes to that list show up here.
        this.inputs = inputs;
    }

    /**
     * Constructor for copying.
     * 
     * @param copyFrom the object to copy
     */
    public MoveToRealOutputRequest(final MoveToRealOutputRequest copyFrom)
    {
        super();
        this.realOutputElementName = copyFrom.getRealOutputElementName();
        this.realOutputNamePattern = copyFrom.getRealOutputNamePattern();
        this.upstreamElementName = copyFrom.getUpstreamElementName();
        final List<ClcUrlParameter> inputsSource = copyFrom.getInputs();
        // Always a new list of clone4log() copies. A null source list becomes an empty one.
        this.inputs = new ArrayList<>();
        if (inputsSource != null)
        {
            for (final ClcUrlParameter inputSource : inputsSource)
            {
                this.inputs.add(inputSource.clone4log());
            }
        }
    }

    public String getRealOutputElementName()
    {
        return realOutputElementName;
    }

    public void setRealOutputElementName(final String realOutputElementName)
    {
        this.realOutputElementName = realOutputElementName;
    }

    public String getRealOutputNamePattern()
    {
        return realOutputNamePattern;
    }

    public void setRealOutputNamePattern(final String realOutputNamePattern)
    {
        this.realOutputNamePattern = realOutputNamePattern;
    }

    public String getUpstreamElementName()
    {
        return upstreamElementName;
    }

    public void setUpstreamElementName(final String upstreamElementName)
    {
        this.upstreamElementName = upstreamElementName;
    }

    public List<ClcUrlParameter> getInputs()
    {
        return inputs;
    }

    public void setInputs(final List<ClcUrlParameter> inputs)
    {
        this.inputs = inputs;
    }

    @Override
    public int hashCode()
    {
        // The hash includes the inputs list. Changing its contents after the object is placed in a
        // hash-based collection changes its hash.
        return Objects.hash(realOutputElementName, realOutputNamePattern, upstreamElementName, inputs);
    }

    @Override
    public boolean equals(final Object obj)
    {
        // instanceof check: subclasses may compare equal, and null yields false.
        if (obj instanceof MoveToRealOutputRequest)
        {
            final MoveToRealOutputRequest that = (MoveToRealOutputRequest) obj;
            if (!Objects.equals(this.realOutputElementName, that.realOutputElementName))
            {
                return false;
            }
            if (!Objects.equals(this.realOutputNamePattern, that.realOutputNamePattern))
            {
                return false;
            }
            if (!Objects.equals(this.upstreamElementName, that.upstreamElementName))
            {
                return false;
            }
            // List equality is order-sensitive, so the same inputs in another order are not equal.
            if (!Objects.equals(this.inputs, that.inputs))
            {
                return false;
            }
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public String toString()
    {
        return super.toString();
    }

}
