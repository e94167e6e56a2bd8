/*
 * Holds one notification channel's setup as three parts: the admin configuration, a configured
 * channel identifier, and the default user notification preference. Each part is held by
 * reference, and each setter replaces the reference. Equality, hashing and the text form all use
 * the same three fields, so two objects with equal parts compare equal and hash alike. The class
 * implements CommonBeanSerialization, so it can travel wherever that project serialization
 * contract is expected.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.notification;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.notification.NotificationChannelIdentifierConfigured;
import com.zalvevio.client.thin.model.notification.admin.AdminNotificationConfiguration;
import com.zalvevio.client.thin.model.notification.user.UserNotificationPreference;

public class NotificationChannelConfiguration implements CommonBeanSerialization {

    private static final long serialVersionUID = -8834086210024099509L;

    private AdminNotificationConfiguration installedConfigration;
    private NotificationChannelIdentifierConfigured configuredId;
    private UserNotificationPreference defaultUserNotificationPreference;

    /**
     * Builds a fresh instance of each part, so a default-built object starts with no null fields
     * and callers can fill the parts in through their getters.
     */
    public NotificationChannelConfiguration() {
        this(new AdminNotificationConfiguration(), new NotificationChannelIdentifierConfigured(),
                new UserNotificationPreference());
    }

    /**
     * Stores the three references exactly as given, with no copying and no null checks, so a
     * caller that later changes one of these objects also changes this configuration.
     */
    public NotificationChannelConfiguration(AdminNotificationConfiguration installedConfigration,
            NotificationChannelIdentifierConfigured configuredId,
            UserNotificationPreference defaultUserNotificationPreference) {
        this.installedConfigration = installedConfigration;
        this.configuredId = configuredId;
        this.defaultUserNotificationPreference = defaultUserNotificationPreference;
    }

    public UserNotificationPreference getDefaultUserNotificationPreference() {
        return defaultUserNotificationPreference;
    }

    public void setDefaultUserNotificationPreference(UserNotificationPreference defaultUserNotificationPreference) {
        this.defaultUserNotificationPreference = defaultUserNotificationPreference;
    }

    public AdminNotificationConfiguration getInstalledConfigration() {
        return installedConfigration;
    }

    public void setInstalledConfigration(AdminNotificationConfiguration installedConfigration) {
        this.installedConfigration = installedConfigration;
    }

    public NotificationChannelIdentifierConfigured getConfiguredId() {
        return configuredId;
    }

    public void setConfiguredId(NotificationChannelIdentifierConfigured configuredId) {
        this.configuredId = configuredId;
    }

    /**
     * Combines the fields in a fixed order (identifier, default preference, admin configuration),
     * with a null field counting as 0. With all three null the result is 31*(31*(31*1+0)+0)+0 =
     * 29791.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((configuredId == null) ? 0 : configuredId.hashCode());
        result = prime * result
                + ((defaultUserNotificationPreference == null) ? 0 : defaultUserNotificationPreference.hashCode());
        result = prime * result + ((installedConfigration == null) ? 0 : installedConfigration.hashCode());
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
        NotificationChannelConfiguration other = (NotificationChannelConfiguration) obj;
        if (configuredId == null) {
            if (other.configuredId != null)
                return false;
        }
        else if (!configuredId.equals(other.configuredId))
            return false;
        if (defaultUserNotificationPreference == null) {
            if (other.defaultUserNotificationPreference != null)
                return false;
        }
        else if (!defaultUserNotificationPreference.equals(other.defaultUserNotificationPreference))
            return false;
        if (installedConfigration == null) {
            if (other.installedConfigration != null)
                return false;
        }
        else if (!installedConfigration.equals(other.installedConfigration))
            return false;
        return true;
    }

    /**
     * Shows each part through its own toString, and shows "null" for an unset part.
     */
    @Override
    public String toString() {
        return "NotificationChannelConfiguration [installedConfigration=" + installedConfigration + ", configuredId="
                + configuredId + ", defaultUserNotificationPreference=" + defaultUserNotificationPreference + "]";
    }

}
