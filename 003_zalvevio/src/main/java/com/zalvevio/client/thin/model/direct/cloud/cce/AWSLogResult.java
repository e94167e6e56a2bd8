/*
 * Holds a list of AWSLog items as a mutable bean whose equals, hashCode and toString depend only
 * on that list.
 */
package com.zalvevio.client.thin.model.direct.cloud.cce;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AWSLogResult implements CommonBeanSerialization
{
    
    private static final long serialVersionUID = 1L;
    
    private List<AWSLog> awsLogs;
    
    public AWSLogResult()
    {
        // Starts from an empty ArrayList rather than null. The one-argument constructor stores
        // whatever list it gets, null included.
        this(new ArrayList<AWSLog>());
    }
    
    public AWSLogResult(List<AWSLog> awsLogs)
    {
        this.awsLogs = awsLogs;
    }

    public List<AWSLog> getAwsLogs()
    {
        return awsLogs;
    }

    public void setAwsLogs(List<AWSLog> awsLogs)
    {
        this.awsLogs = awsLogs;
    }

    @Override
    public int hashCode()
    {
        // Yields 31 when awsLogs is null and 31 + awsLogs.hashCode() otherwise.
        return Objects.hash(awsLogs);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing getClass keeps subclass instances from ever equalling an AWSLogResult.
        if (getClass() != obj.getClass())
            return false;
        AWSLogResult other = (AWSLogResult) obj;
        return Objects.equals(awsLogs, other.awsLogs);
    }

    @Override
    public String toString()
    {
        return "AWSLogResult [awsLogs=" + awsLogs + "]";
    }
}
