/*
 * Wraps a list of lists of ClcUrlParameter as a mutable bean whose equals, hashCode and toString
 * depend only on that nested list.
 */
package com.zalvevio.client.thin.model.direct.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

import java.util.ArrayList;
import java.util.List;

public class ResolveSizeRequest implements CommonBeanSerialization
{
    private static final long serialVersionUID = 1850122426640870510L;
    
    private List<List<ClcUrlParameter>> clcUrlParameters;
    
    public ResolveSizeRequest()
    {
        // Starts with an empty outer list rather than null, so getClcUrlParameters can be iterated
        // without a null check unless a setter has stored null.
        this(new ArrayList<List<ClcUrlParameter>>());
    }

    public ResolveSizeRequest(List<List<ClcUrlParameter>> clcUrlParameters)
    {
        this.clcUrlParameters = clcUrlParameters;
    }

    public List<List<ClcUrlParameter>> getClcUrlParameters()
    {
        return clcUrlParameters;
    }

    public void setClcUrlParameters(List<List<ClcUrlParameter>> clcUrlParameters)
    {
        this.clcUrlParameters = clcUrlParameters;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // With a null list this gives 31*1+0 = 31. With an empty list it gives 31+1 = 32, because
        // an empty List hashes to 1.
        result = prime * result + ((clcUrlParameters == null) ? 0 : clcUrlParameters.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing getClass means an instance of a subclass never equals a plain
        // ResolveSizeRequest, even when both hold the same list.
        if (getClass() != obj.getClass())
            return false;
        ResolveSizeRequest other = (ResolveSizeRequest) obj;
        if (clcUrlParameters == null)
        {
            if (other.clcUrlParameters != null)
                return false;
        }
        else if (!clcUrlParameters.equals(other.clcUrlParameters))
            return false;
        return true;
    }

    @Override
    public String toString()
    {
        return "ResolveSizeRequest [clcUrlParameters=" + clcUrlParameters + "]";
    }
}
