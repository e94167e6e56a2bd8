/*
 * Server configuration module for the safe-files subsystem. It holds the list of safe-file
 * directories and the attachment upload settings. A default object has an empty mutable list and
 * the disabled upload configuration, so neither field starts out null. Both fields take part in
 * equality, hashing and the text form, and list order matters for equality and hashing.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

import java.util.ArrayList;
import java.util.List;

public class SafeFileDirectories extends ServerConfiguration implements CommonBeanSerialization {

    private static final long serialVersionUID = -7067469438147930502L;
    private List<SafeFileDirectory> safeFileDirectories;
    private AttachmentUploadConfiguration uploadConfiguration;

    /**
     * Uses the no-argument AttachmentUploadConfiguration, so uploads start out disabled with no
     * location.
     */
    public SafeFileDirectories() {
        this.safeFileDirectories = new ArrayList<>();
        this.uploadConfiguration = new AttachmentUploadConfiguration();
    }

    public List<SafeFileDirectory> getSafeFileDirectories() {
        return safeFileDirectories;
    }

    public void setSafeFileDirectories(List<SafeFileDirectory> safeFileDirectories) {
        this.safeFileDirectories = safeFileDirectories;
    }

    /**
     * Always reports the safe-files subsystem, which is how generic ServerConfiguration handling
     * can tell this module apart.
     */
    @Override
    public ServerConfigurationModule getModuleType() {
        return ServerConfigurationModule.SUBSYSTEM_SAFE_FILES;
    }


    /**
     * Mixes in both the directory list and the upload configuration. A change to the upload mode
     * alone therefore changes the hash, just as it changes equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((safeFileDirectories == null) ? 0 : safeFileDirectories.hashCode());
        result = prime * result + ((uploadConfiguration == null) ? 0 : uploadConfiguration.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SafeFileDirectories [safeFileDirectories=" + safeFileDirectories + ", uploadConfiguration=" + uploadConfiguration + "]";
    }

    /**
     * Requires the exact runtime class, then compares the list in order and the upload
     * configuration null-safely, matching the fields hashCode uses.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SafeFileDirectories other = (SafeFileDirectories) obj;
        if (safeFileDirectories == null) {
            if (other.safeFileDirectories != null)
                return false;
        }
        else if (!safeFileDirectories.equals(other.safeFileDirectories))
            return false;
        if (uploadConfiguration == null) {
            if (other.uploadConfiguration != null)
                return false;
        }
        else if (!uploadConfiguration.equals(other.uploadConfiguration))
            return false;
        return true;
    }

    /**
     * Returns the live object, so changing its mode or location changes this configuration
     * directly.
     */
    public AttachmentUploadConfiguration getUploadConfiguration() {
        return uploadConfiguration;
    }

    public void setUploadConfiguration(AttachmentUploadConfiguration uploadConfiguration) {
        this.uploadConfiguration = uploadConfiguration;
    }

}
