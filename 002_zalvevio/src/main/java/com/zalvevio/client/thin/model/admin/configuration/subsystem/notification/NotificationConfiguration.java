/*
 * Server configuration module for the notification subsystem, made of an ordered list of
 * per-channel configurations and a limit on concurrent channel publishing. It reports its module
 * through getModuleType, so code that handles ServerConfiguration values can tell it apart from
 * other subsystems. Equality and hashing cover only the two fields declared here. Nothing from
 * ServerConfiguration takes part in them.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.notification;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

import java.util.ArrayList;
import java.util.List;

public class NotificationConfiguration extends ServerConfiguration implements CommonBeanSerialization {

    private static final long serialVersionUID = 8505458378592307894L;

    private List<NotificationChannelConfiguration> notificationChannelConfigurations;
    private Integer concurrentChannelPublishLimit;

    /**
     * Starts with an empty mutable channel list and a publish limit of 200.
     */
    public NotificationConfiguration() {
        this(new ArrayList<>(), 200);
    }

    /**
     * Keeps the given list itself rather than a copy, and accepts null for either argument.
     */
    public NotificationConfiguration(List<NotificationChannelConfiguration> notificationChannelConfigurations,
            Integer concurrentChannelPublishLimit) {
        this.notificationChannelConfigurations = notificationChannelConfigurations;
        this.concurrentChannelPublishLimit = concurrentChannelPublishLimit;
    }

    /**
     * Always reports the notification subsystem, whatever the field values are.
     */
    @Override
    public ServerConfigurationModule getModuleType() {
        return ServerConfigurationModule.SUBSYSTEM_NOTIFICATION;
    }

    public List<NotificationChannelConfiguration> getNotificationChannelConfigurations() {
        return notificationChannelConfigurations;
    }

    public void setNotificationChannelConfigurations(
            List<NotificationChannelConfiguration> notificationChannelConfigurations) {
        this.notificationChannelConfigurations = notificationChannelConfigurations;
    }

    public Integer getConcurrentChannelPublishLimit() {
        return concurrentChannelPublishLimit;
    }

    public void setConcurrentChannelPublishLimit(Integer concurrentChannelPublishLimit) {
        this.concurrentChannelPublishLimit = concurrentChannelPublishLimit;
    }

    /**
     * List hashing depends on order, so the same channels in a different order usually hash
     * differently. For the default object, an empty ArrayList (hash 1) and a limit of 200 give
     * 31*(31*1+200)+1 = 7162.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((concurrentChannelPublishLimit == null) ? 0 : concurrentChannelPublishLimit.hashCode());
        result = prime * result + ((notificationChannelConfigurations == null) ? 0 : notificationChannelConfigurations.hashCode());
        return result;
    }

    /**
     * List equality is element by element in order, so two configurations with the same channels
     * in a different order are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        NotificationConfiguration other = (NotificationConfiguration) obj;
        if (concurrentChannelPublishLimit == null) {
            if (other.concurrentChannelPublishLimit != null)
                return false;
        }
        else if (!concurrentChannelPublishLimit.equals(other.concurrentChannelPublishLimit))
            return false;
        if (notificationChannelConfigurations == null) {
            if (other.notificationChannelConfigurations != null)
                return false;
        }
        else if (!notificationChannelConfigurations.equals(other.notificationChannelConfigurations))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "NotificationConfiguration [notificationChannelConfigurations=" + notificationChannelConfigurations + ", concurrentChannelPublishLimit="
                + concurrentChannelPublishLimit + "]";
    }

}
