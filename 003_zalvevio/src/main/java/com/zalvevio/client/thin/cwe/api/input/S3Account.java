package com.zalvevio.client.thin.cwe.api.input;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * Credentials of an additional Amazon S3 account that a job may read its input from or write its results to.
 */
public class S3Account implements CommonBeanSerialization {

    private static final long serialVersionUID = 5617262221260082825L;

    private String name;
    private String awsAccessKeyId;
    private String awsSecretKey;
    private String awsRegion;

    public S3Account() {
        this("", "", "", "");
    }

    public S3Account(String name, String awsAccessKeyId, String awsSecretKey, String awsRegion) {
        this.name = name;
        this.awsAccessKeyId = awsAccessKeyId;
        this.awsSecretKey = awsSecretKey;
        this.awsRegion = awsRegion;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAwsAccessKeyId() {
        return awsAccessKeyId;
    }

    public void setAwsAccessKeyId(String awsAccessKeyId) {
        this.awsAccessKeyId = awsAccessKeyId;
    }

    public String getAwsSecretKey() {
        return awsSecretKey;
    }

    public void setAwsSecretKey(String awsSecretKey) {
        this.awsSecretKey = awsSecretKey;
    }

    public String getAwsRegion() {
        return awsRegion;
    }

    public void setAwsRegion(String awsRegion) {
        this.awsRegion = awsRegion;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, awsAccessKeyId, awsSecretKey, awsRegion);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        S3Account other = (S3Account) obj;
        return Objects.equals(name, other.name)
                && Objects.equals(awsAccessKeyId, other.awsAccessKeyId)
                && Objects.equals(awsSecretKey, other.awsSecretKey)
                && Objects.equals(awsRegion, other.awsRegion);
    }

    @Override
    public String toString() {
        return "S3Account [name=" + name + ", awsAccessKeyId=" + awsAccessKeyId + ", awsSecretKey=" + awsSecretKey + ", awsRegion=" + awsRegion + "]";
    }

}
