/*
 * Wraps a single public S3 bucket name, which defaults to an empty string through the no-argument
 * constructor. Equality and hashing depend only on that name. Exact class matching in equals means
 * a subclass instance never equals an instance of this class.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.cloud.aws;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

public class S3PublicBucketConfiguration implements CommonBeanSerialization
{
    private static final long serialVersionUID = 1L;
    
    private String publicBucketName;
    
    public S3PublicBucketConfiguration()
    {
        // The empty string, not null, is the starting value, so getPublicBucketName returns
        // non-null until a setter stores null.
        this("");
    }
    
    public S3PublicBucketConfiguration(String publicBucketName)
    {
        this.publicBucketName = publicBucketName;
    }

    public String getPublicBucketName()
    {
        return publicBucketName;
    }

    public void setPublicBucketName(String publicBucketName)
    {
        this.publicBucketName = publicBucketName;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(publicBucketName);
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
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final S3PublicBucketConfiguration other = (S3PublicBucketConfiguration) obj;
        return Objects.equals(publicBucketName, other.publicBucketName);
    }

    @Override
    public String toString()
    {
        return "S3PublicBucketConfiguration [publicBucketName=" + publicBucketName + "]";
    }
}
