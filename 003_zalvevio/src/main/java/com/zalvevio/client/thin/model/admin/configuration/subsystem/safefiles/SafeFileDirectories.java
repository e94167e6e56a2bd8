/*
 * Groups the safe-file subsystem settings into a ServerConfiguration that reports itself as
 * SUBSYSTEM_SAFE_FILES: three lists of directory, S3 storage and public bucket entries, plus one
 * upload object and one read-mapper index object. Every field starts as an empty list or a new
 * object, and the getters hand back the stored references, so callers edit the lists in place.
 * equals and hashCode use the same five fields through Objects, so null values are tolerated.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.cloud.ReadMapperIndexConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.cloud.aws.S3PublicBucketConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.cloud.aws.S3StorageConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Model class to represent configuration for safe files.
 */
public class SafeFileDirectories extends ServerConfiguration implements CommonBeanSerialization {

    private static final long serialVersionUID = 2L;

    /**
     * The getter returns this list itself, not a copy, so adding to the returned list changes this
     * configuration and its hash.
     */
    private List<SafeFileDirectory> safeFileDirectories = new ArrayList<SafeFileDirectory>();

    private List<S3StorageConfiguration> s3Configurations = new ArrayList<S3StorageConfiguration>();
    
    private List<S3PublicBucketConfiguration> s3PublicBucketConfiguration = new ArrayList<S3PublicBucketConfiguration>();
    
    private AttachmentUploadConfiguration uploadConfiguration = new AttachmentUploadConfiguration();

    private ReadMapperIndexConfiguration readMapperIndexConfiguration = new ReadMapperIndexConfiguration();
    
    public SafeFileDirectories()
    {
        
    }
    
    public List<SafeFileDirectory> getSafeFileDirectories()
    {
        return safeFileDirectories;
    }
    
    public void setSafeFileDirectories(List<SafeFileDirectory> safeFileDirectories)
    {
        // Stores the caller's list reference directly, so later changes the caller makes to that
        // list show up here. Null is accepted and compares equal only to another null.
        this.safeFileDirectories = safeFileDirectories;
    }
    
    public List<S3StorageConfiguration> getS3Configurations()
    {
        return s3Configurations;
    }
    
    public void setS3Configurations(List<S3StorageConfiguration> s3Configurations)
    {
        this.s3Configurations = s3Configurations;
    }
    
    public ReadMapperIndexConfiguration getReadMapperIndexConfiguration() 
    {
        return readMapperIndexConfiguration;
    }
    
    public void setReadMapperIndexConfiguration(ReadMapperIndexConfiguration readMapperIndexConfiguration) 
    {
        this.readMapperIndexConfiguration = readMapperIndexConfiguration;
    }

    public List<S3PublicBucketConfiguration> getS3PublicBucketConfiguration() {
        return s3PublicBucketConfiguration;
    }

    public void setS3PublicBucketConfiguration(List<S3PublicBucketConfiguration> s3PublicBucketConfiguration) {
        this.s3PublicBucketConfiguration = s3PublicBucketConfiguration;
    }

    /**
     * Fixed tag that identifies this object's configuration module; it does not depend on any
     * field.
     */
    @Override
    public ServerConfigurationModule getModuleType()
    {
        return ServerConfigurationModule.SUBSYSTEM_SAFE_FILES;
    }

    @Override
    public int hashCode() {
        // The hash reads the live contents of all five fields, so mutating a list after placing
        // this object in a hash-based collection changes its hash.
        return Objects.hash(readMapperIndexConfiguration, s3Configurations, s3PublicBucketConfiguration, safeFileDirectories, uploadConfiguration);
    }

    @Override
    public String toString() {
        return "SafeFileDirectories [safeFileDirectories=" + safeFileDirectories + ", s3Configurations="
                + s3Configurations + ", s3PublicBucketConfiguration=" + s3PublicBucketConfiguration + ", uploadConfiguration=" + uploadConfiguration + ", readMapperIndexConfiguration="
                + readMapperIndexConfiguration + "]";
    }

    @Override
    public boolean equals(Object obj) {
        // Runs an exact-class check, then compares field by field. super.equals is not called, so
        // only these five fields decide equality, and list entries must match in the same order.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SafeFileDirectories other = (SafeFileDirectories) obj;
        return Objects.equals(readMapperIndexConfiguration, other.readMapperIndexConfiguration)
                && Objects.equals(s3Configurations, other.s3Configurations) && Objects.equals(s3PublicBucketConfiguration, other.s3PublicBucketConfiguration) && Objects.equals(safeFileDirectories, other.safeFileDirectories)
                && Objects.equals(uploadConfiguration, other.uploadConfiguration);
    }

    public AttachmentUploadConfiguration getUploadConfiguration() {
        return uploadConfiguration;
    }

    public void setUploadConfiguration(AttachmentUploadConfiguration uploadConfiguration) {
        this.uploadConfiguration = uploadConfiguration;
    }

}
