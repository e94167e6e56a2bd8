/*
 * Lists three cloud partitions, each pairing a short partition identifier with a display
 * description and a default region. fromName maps an identifier back to its constant. toString
 * returns the description, so printing a constant shows text such as "AWS Standard" rather than
 * the constant name.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.cloud.aws;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Optional;

public enum AwsPartition implements CommonBeanSerialization
{
    AWS_GOV_CLOUD("aws-us-gov", "AWS GovCloud (US)", "us-gov-east-1"),
    AWS_STANDARD("aws", "AWS Standard", "us-east-1"),
    AWS_CHINA("aws-cn", "AWS China", "cn-north-1");
    
    private final String name;
    private final String description;
    private final String defaultRegion;
    
    private AwsPartition(String name, String description, String defaultRegion)
    {
        this.name = name;
        this.description = description;
        this.defaultRegion = defaultRegion;
    }

    /**
     * This is the stored identifier, not the enum's own name(): AWS_STANDARD gives "aws" here.
     */
    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }
    
    public String getDefaultRegion()
    {
        return defaultRegion;
    }

    /**
     * Scans values() in declaration order with a case-sensitive equals, so "aws-cn" yields
     * AWS_CHINA while "AWS-CN", null or an unknown name yields Optional.empty().
     */
    public static Optional<AwsPartition> fromName(String partitionName)
    {
        for (AwsPartition partition: AwsPartition.values())
        {
            if (partition.getName().equals(partitionName))
            {
                return Optional.of(partition);
            }
        }
        
        return Optional.empty();
    }
    
    @Override
    public String toString()
    {
        return description;
    }
}
