/*
 * Describes whether attachment uploads are on and which safe-file directory they go to. The
 * default state is disabled, with no location. The copy constructor builds a new directory object
 * for the location, while the two-argument constructor and the setter keep the reference they are
 * given. Equality treats two configurations with the same mode and equal locations as the same.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class AttachmentUploadConfiguration implements CommonBeanSerialization {

    private static final long serialVersionUID = -6780212745004529742L;

    private AttachmentUploadMode uploadMode;
    private SafeFileDirectory uploadLocation;

    /**
     * A null location means no upload directory is chosen. This is also what equals and hashCode
     * see for a default object.
     */
    public AttachmentUploadConfiguration() {
        this.uploadMode = AttachmentUploadMode.DISABLED;
        this.uploadLocation = null;
    }

    /**
     * Copies the mode, and builds a new SafeFileDirectory from the original's location so the copy
     * does not share that object. A null original throws NullPointerException.
     */
    public AttachmentUploadConfiguration(AttachmentUploadConfiguration original) {
        this.uploadMode = original.uploadMode;
        this.uploadLocation = original.uploadLocation != null ? new SafeFileDirectory(original.uploadLocation) : null;
    }

    /**
     * Runs the no-argument constructor first and then overwrites both fields, so the disabled
     * default never survives. The location reference is stored as given.
     */
    public AttachmentUploadConfiguration(AttachmentUploadMode uploadMode, SafeFileDirectory uploadLocation) {
        this();
        this.uploadMode = uploadMode;
        this.uploadLocation = uploadLocation;
    }

    public AttachmentUploadMode getUploadMode() {
        return uploadMode;
    }

    public void setUploadMode(AttachmentUploadMode uploadMode) {
        this.uploadMode = uploadMode;
    }

    public SafeFileDirectory getUploadLocation() {
        return uploadLocation;
    }

    public void setUploadLocation(SafeFileDirectory uploadLocation) {
        this.uploadLocation = uploadLocation;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((uploadLocation == null) ? 0 : uploadLocation.hashCode());
        result = prime * result + ((uploadMode == null) ? 0 : uploadMode.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AttachmentUploadConfiguration other = (AttachmentUploadConfiguration) obj;
        if (uploadLocation == null) {
            if (other.uploadLocation != null)
                return false;
        }
        else if (!uploadLocation.equals(other.uploadLocation))
            return false;
        // Enum constants are singletons, so comparing by identity is enough here and also handles
        // nulls.
        if (uploadMode != other.uploadMode)
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "AttachmentUploadConfiguration [uploadMode=" + uploadMode + ", uploadLocation=" + uploadLocation + "]";
    }

}
