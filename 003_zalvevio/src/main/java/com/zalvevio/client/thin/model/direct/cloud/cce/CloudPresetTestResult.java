/*
 * Records a test outcome as a mutable bean: the ServerCommandOutput produced, a success flag and a
 * failure description. The no-argument constructor gives an empty output, false and an empty
 * description. equals, hashCode and toString cover all three fields.
 */
package com.zalvevio.client.thin.model.direct.cloud.cce;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.command.ServerCommandOutput;

import java.util.Objects;

public class CloudPresetTestResult implements CommonBeanSerialization
{
    
    private static final long serialVersionUID = 1L; 
    private ServerCommandOutput testResultOutput;
    private boolean testSucceeded;
    private String testFailureDescription;
    
    public CloudPresetTestResult()
    {
        // The defaults mark the test as not succeeded while leaving the description empty, so an
        // empty description does not by itself imply success.
        this(new ServerCommandOutput(), false, "");
    }
    
    /**
     * Nothing ties testSucceeded to testFailureDescription. Any combination is stored as given,
     * including null objects.
     */
    public CloudPresetTestResult(ServerCommandOutput testResultOutput, boolean testSucceeded, String testFailureDescription)
    {
        this.testResultOutput = testResultOutput;
        this.testSucceeded = testSucceeded;
        this.testFailureDescription = testFailureDescription;
    }

    public ServerCommandOutput getTestResultOutput()
    {
        return testResultOutput;
    }


    public void setTestResultOutput(ServerCommandOutput testResultOutput)
    {
        this.testResultOutput = testResultOutput;
    }


    public boolean isTestSucceeded()
    {
        return testSucceeded;
    }


    public void setTestSucceeded(boolean testSucceeded)
    {
        this.testSucceeded = testSucceeded;
    }


    public String getTestFailureDescription()
    {
        return testFailureDescription;
    }


    public void setTestFailureDescription(String testFailureDescription)
    {
        this.testFailureDescription = testFailureDescription;
    }


    @Override
    public int hashCode()
    {
        // Objects.hash boxes the boolean, adding 1237 for false or 1231 for true as the last term,
        // after the description and output hashes.
        return Objects.hash(testFailureDescription, testResultOutput, testSucceeded);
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
        CloudPresetTestResult other = (CloudPresetTestResult) obj;
        // Objects.equals lets two null descriptions or two null outputs match, and the flag is
        // compared with ==.
        return Objects.equals(testFailureDescription, other.testFailureDescription)
            && Objects.equals(testResultOutput, other.testResultOutput) && testSucceeded == other.testSucceeded;
    }

    @Override
    public String toString()
    {
        return "CloudPresetTestResult [testResultOutput=" + testResultOutput + ", testSucceeded=" + testSucceeded
            + ", testFailureDescription=" + testFailureDescription + "]";
    }
}
