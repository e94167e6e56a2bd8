/*
 * Holds revision details for a configuration as a plain bean of four strings and four longs: who
 * changed it last, when, under which zone, by which product id, name and version, and where and
 * when it was downloaded. Instances are built empty or all at once, edited through setters, and
 * compared by value over all eight fields, so two revisions match only when every field matches.
 */
package com.zalvevio.client.thin.model.admin.configuration;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

public class ConfigurationRevision implements CommonBeanSerialization
{
    private static final long serialVersionUID = 4094046548201662201L;

    private String lastChangeByUser;
    
    private long lastChangeDate;
    
    private String zoneId;
    
    private String lastChangeProductId;
    
    private String lastChangeProductName;
    
    private long lastChangeProductVersion;
    
    private String downloadedFromUrl;
    
    private long downloadedAtEpoch;

    /**
     * Starts every string as "" and every long as 0 rather than null, so a default revision prints
     * and compares without null fields, and any two default-built revisions are equal and share a
     * hash code.
     */
    public ConfigurationRevision()
    {
        this("", 0l, "", "", "", 0l, "", 0l);
    }

    /**
     * Stores the arguments as given, with no checks, so a null string passed here stays null until
     * a setter replaces it; equals, hashCode and toString all accept null fields without failing.
     */
    public ConfigurationRevision(String lastChangeByUser, long lastChangeDate, String zoneId, String lastChangeProductId,
            String lastChangeProductName, long lastChangeProductVersion, String downloadedFromUrl,
            long downloadedAtEpoch)
    {
        super();
        this.lastChangeByUser = lastChangeByUser;
        this.lastChangeDate = lastChangeDate;
        this.zoneId = zoneId;
        this.lastChangeProductId = lastChangeProductId;
        this.lastChangeProductName = lastChangeProductName;
        this.lastChangeProductVersion = lastChangeProductVersion;
        this.downloadedFromUrl = downloadedFromUrl;
        this.downloadedAtEpoch = downloadedAtEpoch;
    }

    public String getLastChangeByUser()
    {
        return lastChangeByUser;
    }

    public void setLastChangeByUser(String lastChangeByUser)
    {
        this.lastChangeByUser = lastChangeByUser;
    }

    public long getLastChangeDate()
    {
        return lastChangeDate;
    }

    public void setLastChangeDate(long lastChangeDate)
    {
        this.lastChangeDate = lastChangeDate;
    }

    public String getZoneId()
    {
        return zoneId;
    }

    public void setZoneId(String zoneId)
    {
        this.zoneId = zoneId;
    }

    public String getLastChangeProductId()
    {
        return lastChangeProductId;
    }

    public void setLastChangeProductId(String lastChangeProductId)
    {
        this.lastChangeProductId = lastChangeProductId;
    }

    public long getLastChangeProductVersion()
    {
        return lastChangeProductVersion;
    }

    public void setLastChangeProductVersion(long lastChangeProductVersion)
    {
        this.lastChangeProductVersion = lastChangeProductVersion;
    }

    public String getLastChangeProductName()
    {
        return lastChangeProductName;
    }

    public void setLastChangeProductName(String lastChangeProductName)
    {
        this.lastChangeProductName = lastChangeProductName;
    }

    public String getDownloadedFromUrl()
    {
        return downloadedFromUrl;
    }

    public void setDownloadedFromUrl(String downloadedFromUrl)
    {
        this.downloadedFromUrl = downloadedFromUrl;
    }

    public long getDownloadedAtEpoch()
    {
        return downloadedAtEpoch;
    }

    public void setDownloadedAtEpoch(long downloadedAtEpoch)
    {
        this.downloadedAtEpoch = downloadedAtEpoch;
    }

    /**
     * Hashes exactly the eight fields that equals compares, so equal revisions always get equal
     * hash codes; changing any field through a setter while the object sits in a HashSet or serves
     * as a HashMap key changes its hash, and lookups will then miss it.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(downloadedAtEpoch, downloadedFromUrl, lastChangeByUser, lastChangeDate, lastChangeProductId,
                lastChangeProductName, lastChangeProductVersion, zoneId);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The exact class check means an instance of a subclass never equals a plain
        // ConfigurationRevision, even when all eight fields are identical.
        if (getClass() != obj.getClass())
            return false;
        ConfigurationRevision other = (ConfigurationRevision) obj;
        // Longs are compared with == and strings with Objects.equals, which counts two nulls as
        // equal but null and "" as different, so a default-built revision does not equal one built
        // with null strings.
        return downloadedAtEpoch == other.downloadedAtEpoch
                && Objects.equals(downloadedFromUrl, other.downloadedFromUrl)
                && Objects.equals(lastChangeByUser, other.lastChangeByUser) && lastChangeDate == other.lastChangeDate
                && Objects.equals(lastChangeProductId, other.lastChangeProductId)
                && Objects.equals(lastChangeProductName, other.lastChangeProductName)
                && lastChangeProductVersion == other.lastChangeProductVersion && Objects.equals(zoneId, other.zoneId);
    }

    @Override
    public String toString()
    {
        // Lists all eight fields in declaration order; a null string prints as "null", while the
        // default constructor's empty strings print as nothing after the equals sign.
        return "ConfigurationRevision [lastChangeByUser=" + lastChangeByUser + ", lastChangeDate=" + lastChangeDate
                + ", zoneId=" + zoneId + ", lastChangeProductId=" + lastChangeProductId + ", lastChangeProductName="
                + lastChangeProductName + ", lastChangeProductVersion=" + lastChangeProductVersion
                + ", downloadedFromUrl=" + downloadedFromUrl + ", downloadedAtEpoch=" + downloadedAtEpoch + "]";
    }
}
