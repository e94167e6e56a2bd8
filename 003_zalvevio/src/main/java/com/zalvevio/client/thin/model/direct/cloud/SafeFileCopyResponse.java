/*
 * Holds a list of ClcUrlParameter destination entries as a mutable bean. equals, hashCode and
 * toString depend only on that list.
 */
package com.zalvevio.client.thin.model.direct.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SafeFileCopyResponse implements CommonBeanSerialization
{
    private static final long serialVersionUID = 7294878315757849820L;
    
    private List<ClcUrlParameter> destinationFiles;
    
    public SafeFileCopyResponse()
    {
        // Defaults to an empty ArrayList, so a fresh response reports no destination files rather
        // than null.
        this(new ArrayList<ClcUrlParameter>());
    }

    public SafeFileCopyResponse(List<ClcUrlParameter> destinationFiles)
    {
        this.destinationFiles = destinationFiles;
    }

    public List<ClcUrlParameter> getDestinationFiles()
    {
        // Gives out the stored list itself, so edits by the caller change this response and its
        // hash.
        return destinationFiles;
    }

    public void setDestinationFiles(List<ClcUrlParameter> destinationFiles)
    {
        this.destinationFiles = destinationFiles;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(destinationFiles);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SafeFileCopyResponse other = (SafeFileCopyResponse) obj;
        // Objects.equals treats two null lists as equal and otherwise uses List.equals, which
        // needs equal elements in the same order.
        return Objects.equals(destinationFiles, other.destinationFiles);
    }

    @Override
    public String toString()
    {
        return "SafeFileCopyResponse [destinationFiles=" + destinationFiles + "]";
    }
}
