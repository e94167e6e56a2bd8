package com.zalvevio.client.thin.model.direct.cloud.cce;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * One log of a cloud job run on Amazon Web Services: the log stream's name and its text.
 */
public class AWSLog implements CommonBeanSerialization {

    private static final long serialVersionUID = 5515381298401219782L;

    private String logStreamName;
    private String logText;

    public AWSLog() {
        this("", "");
    }

    public AWSLog(String logStreamName, String logText) {
        this.logStreamName = logStreamName;
        this.logText = logText;
    }

    public String getLogStreamName() {
        return logStreamName;
    }

    public void setLogStreamName(String logStreamName) {
        this.logStreamName = logStreamName;
    }

    public String getLogText() {
        return logText;
    }

    public void setLogText(String logText) {
        this.logText = logText;
    }

    @Override
    public int hashCode() {
        return Objects.hash(logStreamName, logText);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        AWSLog other = (AWSLog) obj;
        return Objects.equals(logStreamName, other.logStreamName)
                && Objects.equals(logText, other.logText);
    }

    @Override
    public String toString() {
        return "AWSLog [logStreamName=" + logStreamName + ", logText=" + logText + "]";
    }

}
