/*
 * Serializable value pairing a plugin setting id with an error message for it. equals and hashCode
 * both use the same two fields and tolerate null, so two errors with equal id and message count as
 * duplicates in sets and maps and match each other inside lists.
 */
package com.zalvevio.client.thin.model.plugin.settings;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class PluginSettingValidationError implements CommonBeanSerialization {

    private static final long serialVersionUID = 9183017486413482133L;

    private String pluginSettingId;

    private String pluginSettingValidationErrorMessage;

    /**
     * Delegates with empty strings, so a default instance has a non-null id and message.
     */
    public PluginSettingValidationError() {
        this("", "");
    }

    public PluginSettingValidationError(String pluginSettingId, String pluginSettingValidationErrorMessage) {
        this.pluginSettingId = pluginSettingId;
        this.pluginSettingValidationErrorMessage = pluginSettingValidationErrorMessage;
    }

    public String getPluginSettingId() {
        return pluginSettingId;
    }

    /**
     * Changing either field alters hashCode, so an instance must not be modified while it sits in
     * a hash-based collection.
     */
    public void setPluginSettingId(String pluginSettingId) {
        this.pluginSettingId = pluginSettingId;
    }

    public String getPluginSettingValidationErrorMessage() {
        return pluginSettingValidationErrorMessage;
    }

    public void setPluginSettingValidationErrorMessage(String pluginSettingValidationErrorMessage) {
        this.pluginSettingValidationErrorMessage = pluginSettingValidationErrorMessage;
    }

    /**
     * Starting from 1, each field multiplies the running value by 31 and adds its hash, or 0 for
     * null; with both fields null the result is 31 * (31 * 1 + 0) + 0 = 961.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((pluginSettingId == null) ? 0 : pluginSettingId.hashCode());
        result = prime * result + ((pluginSettingValidationErrorMessage == null) ? 0 : pluginSettingValidationErrorMessage.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison rather than instanceof, so a subclass instance never equals a
        // base instance even with the same fields.
        if (getClass() != obj.getClass()) {
            return false;
        }
        PluginSettingValidationError other = (PluginSettingValidationError) obj;
        // A null field matches only a null field; otherwise String.equals decides.
        if (pluginSettingId == null) {
            if (other.pluginSettingId != null) {
                return false;
            }
        } else if (!pluginSettingId.equals(other.pluginSettingId)) {
            return false;
        }
        if (pluginSettingValidationErrorMessage == null) {
            if (other.pluginSettingValidationErrorMessage != null) {
                return false;
            }
        } else if (!pluginSettingValidationErrorMessage.equals(other.pluginSettingValidationErrorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "PluginSettingValidationError [pluginSettingId=" + pluginSettingId + ", pluginSettingValidationErrorMessage=" + pluginSettingValidationErrorMessage + "]";
    }
}
