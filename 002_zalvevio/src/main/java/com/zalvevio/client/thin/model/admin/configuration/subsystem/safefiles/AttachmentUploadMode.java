/*
 * Two-state switch for attachment uploads, where each constant carries a readable title string.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public enum AttachmentUploadMode implements CommonBeanSerialization {

    DISABLED("Disabled"), ENABLED("Enabled");

    public final String title;

    private AttachmentUploadMode(String title) {
        this.title = title;
    }
}
