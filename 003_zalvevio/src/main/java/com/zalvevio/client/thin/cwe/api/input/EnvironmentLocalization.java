package com.zalvevio.client.thin.cwe.api.input;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * The locale and time zone of the client that submitted a job, so that the results are written the way its user reads them.
 */
public class EnvironmentLocalization implements CommonBeanSerialization {

    private static final long serialVersionUID = 1L;

    private String locale;
    private String timeZone;

    public EnvironmentLocalization() {
        this("", "");
    }

    public EnvironmentLocalization(String locale, String timeZone) {
        this.locale = locale;
        this.timeZone = timeZone;
    }

    @Override
    public int hashCode() {
        return Objects.hash(locale, timeZone);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        EnvironmentLocalization other = (EnvironmentLocalization) obj;
        return Objects.equals(locale, other.locale)
                && Objects.equals(timeZone, other.timeZone);
    }

    @Override
    public String toString() {
        return "EnvironmentLocalization [locale=" + locale + ", timeZone=" + timeZone + "]";
    }

}
