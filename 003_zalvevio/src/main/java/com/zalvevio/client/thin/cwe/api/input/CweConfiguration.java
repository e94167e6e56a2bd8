/*
 * Holds directory paths for configuration, licenses, and CLC and non-CLC data, plus an optional S3
 * storage configuration, a Docker setup for external applications, server plugin URLs and two
 * on/off switches. The no-argument constructor fills every field through setDefaults, and callers
 * then override single values with the setters. The default Docker arguments are computed once
 * from the non-CLC data path during construction. Equality, hashing and toString all cover the
 * same ten instance fields.
 */
package com.zalvevio.client.thin.cwe.api.input;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.cloud.aws.S3StorageConfiguration;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class CweConfiguration implements CommonBeanSerialization {

    private static final long serialVersionUID = 1L;

    /**
     * A bare file name with no directory part.
     */
    public static final String CONFIGURATION_FILE_NAME = "cwe-configuration.json";

    /**
     * The four directory paths default to relative names, which java.io.File resolves against the
     * process working directory, as setDefaults does for the non-CLC path.
     */
    private String cweConfigurationDirectoryPath;
    private String licenseDirectoryPath;
    private String clcDataDirectoryPath;
    private String nonClcDataDirectoryPath;
    /**
     * Null by default; hashCode, equals and toString all accept the null.
     */
    private S3StorageConfiguration s3configuration;
    /**
     * Boxed, so the setter can store null besides true or false; setDefaults sets it to true.
     */
    private Boolean registerS3FromAwsProviderChain;
    private ExtAppDockerConfiguration extAppDockerConfiguration;

    /**
     * Defaults to Collections.emptyList(), which is immutable: adding to the list returned by the
     * getter then throws UnsupportedOperationException, so pass a new list through the setter
     * instead.
     */
    private List<String> serverPluginCpaUrls;

    private boolean clcFileCompressionEnabled;
    private boolean createStatusFile;

    /**
     * Every field takes its value from setDefaults, so a new instance starts with no null fields
     * except s3configuration.
     */
    public CweConfiguration() {
        setDefaults();
    }

    private void setDefaults() {
        this.cweConfigurationDirectoryPath = "conf";
        this.licenseDirectoryPath = "licenses";
        this.clcDataDirectoryPath = "clc-data";
        this.nonClcDataDirectoryPath = "non-clc-data";
        this.s3configuration = null;
        this.registerS3FromAwsProviderChain = true;
        
        // Docker mounts the non-CLC data directory at the same absolute path inside the container
        ExtAppDockerConfiguration defaultDockerConf = new ExtAppDockerConfiguration();
        defaultDockerConf.setPathToContainerBinary("docker");
        // This path is resolved against the working directory at construction time. For example, a
        // process started in /opt/app gets /opt/app/non-clc-data, and the arguments become run -v
        // /opt/app/non-clc-data:/opt/app/non-clc-data.
        String nonClcDataFullPath = new File(this.nonClcDataDirectoryPath).getAbsolutePath();
        // Built only from the default data path; setNonClcDataDirectoryPath does not rebuild this
        // string, so code that changes the data path has to set the Docker configuration as well
        // if the mount must follow.
        defaultDockerConf.setDockerArguments("run -v " + nonClcDataFullPath + ":" + nonClcDataFullPath);

        this.extAppDockerConfiguration = defaultDockerConf;

        // Shared immutable empty list; see the note on the field.
        this.serverPluginCpaUrls = Collections.emptyList();

        this.clcFileCompressionEnabled = true;
        this.createStatusFile = true;
    }

    public void setLicenseDirectoryPath(String licenseDirectoryPath) {
        this.licenseDirectoryPath = licenseDirectoryPath;
    }

    public void setClcDataDirectoryPath(String clcDataDirectoryPath) {
        this.clcDataDirectoryPath = clcDataDirectoryPath;
    }

    public void setNonClcDataDirectoryPath(String nonClcDataDirectoryPath) {
        this.nonClcDataDirectoryPath = nonClcDataDirectoryPath;
    }

    public String getClcDataDirectoryPath() {
        return clcDataDirectoryPath;
    }

    public String getLicenseDirectoryPath() {
        return licenseDirectoryPath;
    }

    public String getNonClcDataDirectoryPath() {
        return nonClcDataDirectoryPath;
    }

    public S3StorageConfiguration getS3configuration() {
        return s3configuration;
    }

    public void setS3configuration(S3StorageConfiguration s3configuration) {
        this.s3configuration = s3configuration;
    }

    public ExtAppDockerConfiguration getExtAppDockerConfiguration() {
        return extAppDockerConfiguration;
    }

    public void setExtAppDockerConfiguration(ExtAppDockerConfiguration extAppDockerConfiguration) {
        this.extAppDockerConfiguration = extAppDockerConfiguration;
    }

    public String getCweConfigurationDirectoryPath() {
        return cweConfigurationDirectoryPath;
    }

    public void setCweConfigurationDirectoryPath(String cweConfigurationDirectoryPath) {
        this.cweConfigurationDirectoryPath = cweConfigurationDirectoryPath;
    }

    public List<String> getServerPluginCpaUrls() {
        return serverPluginCpaUrls;
    }

    public void setServerPluginCpaUrls(List<String> serverPluginCpaUrls) {
        this.serverPluginCpaUrls = serverPluginCpaUrls;
    }

    public Boolean getRegisterS3FromAwsProviderChain() {
        return registerS3FromAwsProviderChain;
    }

    public void setRegisterS3FromAwsProviderChain(Boolean registerS3FromAwsProviderChain) {
        this.registerS3FromAwsProviderChain = registerS3FromAwsProviderChain;
    }

    public boolean isClcFileCompressionEnabled() {
        return clcFileCompressionEnabled;
    }

    public void setClcFileCompressionEnabled(boolean clcFileCompressionEnabled) {
        this.clcFileCompressionEnabled = clcFileCompressionEnabled;
    }

    public boolean isCreateStatusFile() {
        return createStatusFile;
    }

    public void setCreateStatusFile(boolean createStatusFile) {
        this.createStatusFile = createStatusFile;
    }


    /**
     * Hashes the same fields that equals compares, so equal configurations always get equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(clcDataDirectoryPath, clcFileCompressionEnabled, createStatusFile,
                cweConfigurationDirectoryPath, extAppDockerConfiguration, licenseDirectoryPath,
                nonClcDataDirectoryPath, registerS3FromAwsProviderChain, s3configuration, serverPluginCpaUrls
                );
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match, so an instance of a subclass never equals a plain
        // CweConfiguration.
        if (getClass() != obj.getClass())
            return false;
        CweConfiguration other = (CweConfiguration) obj;
        return Objects.equals(clcDataDirectoryPath, other.clcDataDirectoryPath)
                && clcFileCompressionEnabled == other.clcFileCompressionEnabled
                && createStatusFile == other.createStatusFile
                && Objects.equals(cweConfigurationDirectoryPath, other.cweConfigurationDirectoryPath)
                && Objects.equals(extAppDockerConfiguration, other.extAppDockerConfiguration)
                && Objects.equals(licenseDirectoryPath, other.licenseDirectoryPath)
                && Objects.equals(nonClcDataDirectoryPath, other.nonClcDataDirectoryPath)
                && Objects.equals(registerS3FromAwsProviderChain, other.registerS3FromAwsProviderChain)
                && Objects.equals(s3configuration, other.s3configuration)
                && Objects.equals(serverPluginCpaUrls, other.serverPluginCpaUrls)
                        ;
    }

    @Override
    public String toString() {
        return "CweConfiguration [cweConfigurationDirectoryPath=" + cweConfigurationDirectoryPath
                + ", licenseDirectoryPath=" + licenseDirectoryPath + ", clcDataDirectoryPath=" + clcDataDirectoryPath
                + ", nonClcDataDirectoryPath=" + nonClcDataDirectoryPath + ", s3configuration=" + s3configuration
                + ", registerS3FromAwsProviderChain=" + registerS3FromAwsProviderChain
                + ", extAppDockerConfiguration=" + extAppDockerConfiguration + ", serverPluginCpaUrls="
                + serverPluginCpaUrls + ", clcFileCompressionEnabled=" + clcFileCompressionEnabled
                + ", createStatusFile=" + createStatusFile 
                + "]";
    }
}
