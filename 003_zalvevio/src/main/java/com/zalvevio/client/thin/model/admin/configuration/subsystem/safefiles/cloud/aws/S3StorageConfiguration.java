/*
 * Extends the shared cloud storage settings, which carry a name, with S3 credentials, a partition,
 * a region and an endpoint. Instances come from three constructors. The no-argument one uses empty
 * strings and the standard partition, a second takes every value, and a copy constructor takes
 * each field from another instance. equals and hashCode first consult the superclass and then add
 * the five S3 fields, while toString masks the secret key.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.cloud.aws;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.cloud.CloudStorageConfiguration;

import java.util.Objects;

public class S3StorageConfiguration extends CloudStorageConfiguration implements CommonBeanSerialization
{
    private static final long serialVersionUID = 1L;
    
    private String awsAccessKeyId;
    private String awsSecretKey;
    private AwsPartition awsPartition;
    private String awsRegion;
    private String endpoint;
    
    public S3StorageConfiguration()
    {
        // The partition defaults to AWS_STANDARD but the region stays empty; nothing here fills
        // the region from the partition's default region.
        this("", "", "", AwsPartition.AWS_STANDARD, "", "");
    }

    public S3StorageConfiguration(String name, String awsAccessKeyId, String awsSecretKey, 
                                  AwsPartition awsPartition, String awsRegion, String endpoint)
    {
        super(name);
        this.awsAccessKeyId = awsAccessKeyId;
        this.awsSecretKey = awsSecretKey;
        this.awsPartition = awsPartition;
        this.awsRegion = awsRegion;
        this.endpoint = endpoint;
    }
    
    public S3StorageConfiguration(S3StorageConfiguration other)
    {
        // The name is read through the superclass getter. The other values are copied by
        // reference, but strings and enum constants cannot change, so the copy shares no mutable
        // state with other.
        super(other.getName());
        this.awsAccessKeyId = other.awsAccessKeyId;
        this.awsSecretKey = other.awsSecretKey;
        this.awsPartition = other.awsPartition;
        this.awsRegion = other.awsRegion;
        this.endpoint = other.endpoint;    
    }
    
    public String getAwsAccessKeyId()
    {
        return awsAccessKeyId;
    }

    public void setAwsAccessKeyId(String awsAccessKeyId)
    {
        this.awsAccessKeyId = awsAccessKeyId;
    }

    public String getAwsSecretKey()
    {
        return awsSecretKey;
    }

    public void setAwsSecretKey(String awsSecretKey)
    {
        this.awsSecretKey = awsSecretKey;
    }

    public AwsPartition getAwsPartition()
    {
        return awsPartition;
    }

    public void setAwsPartition(AwsPartition awsPartition)
    {
        this.awsPartition = awsPartition;
    }

    public String getAwsRegion()
    {
        return awsRegion;
    }

    public void setAwsRegion(String awsRegion)
    {
        this.awsRegion = awsRegion;
    }

    public void setEndpoint(String endpoint)
    {
        this.endpoint = endpoint;
    }

    public String getEndpoint()
    {
        return endpoint;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Starts from the superclass hash, then computes 31 * base + Objects.hash of the five S3
        // fields, so a change in the base state or in any S3 field changes the result.
        int result = super.hashCode();
        result = prime * result + Objects.hash(awsAccessKeyId, awsPartition, awsRegion, awsSecretKey, endpoint);
        return result;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The superclass comparison runs before the instanceof test and sees the raw argument. The
        // instanceof test then guards the cast below.
        if (!super.equals(obj))
        {
            return false;
        }
        if (!(obj instanceof S3StorageConfiguration))
        {
            return false;
        }
        final S3StorageConfiguration other = (S3StorageConfiguration) obj;
        return Objects.equals(awsAccessKeyId, other.awsAccessKeyId) && awsPartition == other.awsPartition
                && Objects.equals(awsRegion, other.awsRegion) && Objects.equals(awsSecretKey, other.awsSecretKey)
                && Objects.equals(endpoint, other.endpoint);
    }
    
    @Override
    public String toString()
    {
        // The secret key is replaced by a fixed mask so this text never contains it, while the
        // access key id is printed in full. The name held by the superclass is not included.
        return "S3StorageConfiguration [awsAccessKeyId=" + awsAccessKeyId + ", awsSecretKey=" + "****"
                + ", awsPartition=" + awsPartition + ", awsRegion=" + awsRegion + ", endpoint=" + endpoint
                + "]";
    }
}
