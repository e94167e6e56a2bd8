package com.zalvevio.client.thin.model.viewer;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * One entry of a CLC object's history: who did what, when (milliseconds since 1970), and with which parameters.
 */
public class HistoryEntryThin implements CommonBeanSerialization {

    private static final long serialVersionUID = 2257693179019930493L;

    private String userName;
    private long date;
    private String description;
    private String parameters;

    public HistoryEntryThin() {
        this("", 0L, "", "");
    }

    public HistoryEntryThin(String userName, long date, String description, String parameters) {
        this.userName = userName;
        this.date = date;
        this.description = description;
        this.parameters = parameters;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userName, date, description, parameters);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        HistoryEntryThin other = (HistoryEntryThin) obj;
        return Objects.equals(userName, other.userName)
                && date == other.date
                && Objects.equals(description, other.description)
                && Objects.equals(parameters, other.parameters);
    }

    @Override
    public String toString() {
        return "HistoryEntryThin [userName=" + userName + ", date=" + date + ", description=" + description + ", parameters=" + parameters + "]";
    }

}
