/*
 * Serializable holder for a list of plugin setting validation errors, the payload of the
 * validation exception. equals and hashCode delegate to the list, so two beans are equal when
 * their lists hold equal errors in the same order.
 */
package com.zalvevio.client.thin.model.plugin.settings;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

public class PluginSettingValidationExceptionBean implements CommonBeanSerialization {

    private static final long serialVersionUID = -4115408057117124115L;

    private List<PluginSettingValidationError> pluginSettingValidationErrors;

    /**
     * Starts with a new empty ArrayList so errors can be appended through the getter.
     */
    public PluginSettingValidationExceptionBean() {
        this(new ArrayList<PluginSettingValidationError>());
    }

    /**
     * Stores the given list itself, not a copy, and accepts null.
     */
    public PluginSettingValidationExceptionBean(List<PluginSettingValidationError> pluginSettingValidationErrors) {
        this.pluginSettingValidationErrors = pluginSettingValidationErrors;
    }

    public List<PluginSettingValidationError> getPluginSettingValidationErrors() {
        return pluginSettingValidationErrors;
    }

    public void setPluginSettingValidationErrors(List<PluginSettingValidationError> pluginSettingValidationErrors) {
        this.pluginSettingValidationErrors = pluginSettingValidationErrors;
    }

    /**
     * The result is 31 plus the list hash, or exactly 31 when the list is null; it changes
     * whenever the list's contents change.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((pluginSettingValidationErrors == null) ? 0 : pluginSettingValidationErrors.hashCode());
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
        // Exact class match, so an instance of a subclass is never equal to a base bean.
        if (getClass() != obj.getClass()) {
            return false;
        }
        PluginSettingValidationExceptionBean other = (PluginSettingValidationExceptionBean) obj;
        if (pluginSettingValidationErrors == null) {
            if (other.pluginSettingValidationErrors != null) {
                return false;
            }
        } else if (!pluginSettingValidationErrors.equals(other.pluginSettingValidationErrors)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "PluginSettingValidationExceptionBean [pluginSettingValidationErrors=" + pluginSettingValidationErrors + "]";
    }
}
