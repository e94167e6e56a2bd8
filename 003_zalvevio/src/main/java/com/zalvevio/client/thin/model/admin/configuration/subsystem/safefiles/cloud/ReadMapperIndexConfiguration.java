/*
 * Holds two settings for resolving a read mapper index from an external folder: an on/off flag and
 * a folder URL string. The no-argument constructor passes false and an empty string to the
 * two-argument one, so a new instance starts disabled with a non-null URL. Equality, hashing and
 * the text form all use both fields, so two instances with the same flag and URL compare equal and
 * hash alike.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

public class ReadMapperIndexConfiguration implements CommonBeanSerialization
{
    private static final long serialVersionUID = 1L;
    
    private boolean enableExternalReadMapperIndexResolving;
    private String externalReadMapperIndexFolderUrl;
    
    public ReadMapperIndexConfiguration()
    {
        // The URL starts as an empty string rather than null, so
        // getExternalReadMapperIndexFolderUrl returns a string until a setter stores null.
        this(false, "");
    }
    
    public ReadMapperIndexConfiguration(boolean enableExternalReadMapperIndexResolving, 
                                        String externalReadMapperIndexFolderUrl)
    {
        this.enableExternalReadMapperIndexResolving = enableExternalReadMapperIndexResolving;
        // The URL is stored exactly as given, with no format or null check.
        this.externalReadMapperIndexFolderUrl = externalReadMapperIndexFolderUrl;
    }
    
    public boolean isEnableExternalReadMapperIndexResolving()
    {
        return enableExternalReadMapperIndexResolving;
    }
    
    public void setEnableExternalReadMapperIndexResolving(boolean enableExternalReadMapperIndexResolving)
    {
        this.enableExternalReadMapperIndexResolving = enableExternalReadMapperIndexResolving;
    }

    public String getExternalReadMapperIndexFolderUrl()
    {
        return externalReadMapperIndexFolderUrl;
    }

    public void setExternalReadMapperIndexFolderUrl(String externalReadMapperIndexFolderUrl)
    {
        this.externalReadMapperIndexFolderUrl = externalReadMapperIndexFolderUrl;
    }
    
    @Override
    public int hashCode()
    {
        return Objects.hash(enableExternalReadMapperIndexResolving, externalReadMapperIndexFolderUrl);
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        
        if (obj == null)
        {
            return false;
        }
        
        // Exact class comparison means a subclass instance is never equal to a plain instance,
        // even with the same field values.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        final ReadMapperIndexConfiguration other = (ReadMapperIndexConfiguration) obj;
        
        // Objects.equals lets two null URLs compare equal without throwing a NullPointerException.
        return enableExternalReadMapperIndexResolving == other.enableExternalReadMapperIndexResolving
                && Objects.equals(externalReadMapperIndexFolderUrl, other.externalReadMapperIndexFolderUrl);
    }
    
    @Override
    public String toString()
    {
        return "ReadMapperIndexConfiguration [enableExternalReadMapperIndexResolving="
                + enableExternalReadMapperIndexResolving + ", externalReadMapperIndexFolderUrl="
                + externalReadMapperIndexFolderUrl + "]";
    }
}
