/*
 * Holds the descriptive, licensing, beta and update details of one plugin as a bean for the thin
 * client's internal admin purposes, with one getter and setter pair per field and no logic between
 * them. A copy constructor duplicates every field, building a new ThinPluginVersion for the
 * version and sharing the remaining references. Equality and hashing both run over all twenty-five
 * fields, so two descriptors that differ in any field, even change notes or license text, are
 * unequal. Adding a field means extending the copy constructor, hashCode and equals together, or
 * copies stop matching their source and hashed collections lose entries.
 */
package com.zalvevio.client.thin.model.admin;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.GwtClone;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;

/**
 * A bean describing the contents of a single plugin for internal admin purposes in the thin client.
 */
public class ThinPluginDescriptor implements CommonBeanSerialization, GwtClone {

    private static final long serialVersionUID = 1L;

    /**
     * Unlike the string fields initialised to an empty string below, id, deniedMsg, description,
     * name, cpaFile, version and classification start as null, so code reading them from a
     * default-constructed descriptor must handle null.
     */
    private String id;
    private boolean isDenied;
    private String deniedMsg;
    private String description;
    private String name;
    private ThinPluginVersion version;
    private String buildId = "";
    private boolean disabled;
    private boolean isBeta;
    /**
     * Both beta fields start at zero and are only stored; no setter checks them against isBeta, so
     * a descriptor not marked as beta may still carry non-zero values.
     */
    private int betaVersion = 0;
    private long betaExpires = 0L;
    private String cpaFile;
    private ThinPluginClassification classification;
    private String sizeDescription = "";
    private String changeNotes = "";
    private String vendorName = "";
    private String vendorEmail = "";
    private String vendorHomepage = "";
    /**
     * The licensing and update fields default to false, zero and empty strings, and no setter here
     * ties evaluationDays to evaluationAvailable.
     */
    private boolean commercial = false;
    private boolean evaluationAvailable = false;
    private int evaluationDays = 0;
    private String licenseURL = "";
    private String licenseHtml = "";
    private String pluginDownloadUrl = "";
    private boolean updateAvailable = false;

    /**
     * Leaves every field at its declared default, so two descriptors built this way compare equal
     * and share one hash code.
     */
    public ThinPluginDescriptor() {
    }

    /**
     * Copies every field from cloneSource, which must not be null because its fields are read
     * directly; strings and the classification are shared by reference, which for strings is
     * harmless because they are immutable.
     */
    public ThinPluginDescriptor(final ThinPluginDescriptor cloneSource) {
        id = cloneSource.id;
        isDenied = cloneSource.isDenied;
        deniedMsg = cloneSource.deniedMsg;
        description = cloneSource.description;
        name = cloneSource.name;
        vendorName = cloneSource.vendorName;
        // The version alone is rebuilt by passing the source's version to a ThinPluginVersion
        // constructor, so the copy holds its own version instance rather than the source's.
        version = new ThinPluginVersion(cloneSource.version);
        buildId = cloneSource.buildId;
        disabled = cloneSource.disabled;
        isBeta = cloneSource.isBeta;
        betaVersion = cloneSource.betaVersion;
        betaExpires = cloneSource.betaExpires;
        classification = cloneSource.classification;
        cpaFile = cloneSource.cpaFile;
        sizeDescription = cloneSource.sizeDescription;
        changeNotes = cloneSource.changeNotes;
        vendorName = cloneSource.vendorName;
        vendorEmail = cloneSource.vendorEmail;
        vendorHomepage = cloneSource.vendorHomepage;
        commercial = cloneSource.commercial;
        evaluationAvailable = cloneSource.evaluationAvailable;
        evaluationDays = cloneSource.evaluationDays;
        licenseHtml = cloneSource.licenseHtml;
        licenseURL = cloneSource.licenseURL;
        pluginDownloadUrl = cloneSource.pluginDownloadUrl;
        updateAvailable = cloneSource.updateAvailable;
    }

    public String getCpaFile() {
        return cpaFile;
    }

    public void setCpaFile(final String cpaFile) {
        this.cpaFile = cpaFile;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(final String vendorName) {
        this.vendorName = vendorName;
    }

    public ThinPluginVersion getVersion() {
        return version;
    }

    public void setVersion(final ThinPluginVersion version) {
        this.version = version;
    }

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(final String buildId) {
        this.buildId = buildId;
    }

    public boolean isDenied() {
        return isDenied;
    }

    public void setDenied(final boolean isDenied) {
        this.isDenied = isDenied;
    }

    public String getDeniedMsg() {
        return deniedMsg;
    }

    public void setDeniedMsg(final String deniedMsg) {
        this.deniedMsg = deniedMsg;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(final boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isBeta() {
        return isBeta;
    }

    public void setBeta(final boolean isBeta) {
        this.isBeta = isBeta;
    }

    public int getBetaVersion() {
        return betaVersion;
    }

    public void setBetaVersion(final int betaVersion) {
        this.betaVersion = betaVersion;
    }

    public long getBetaExpires() {
        return betaExpires;
    }

    public void setBetaExpires(final long betaExpires) {
        this.betaExpires = betaExpires;
    }

    public ThinPluginClassification getClassification() {
        return classification;
    }

    public void setClassification(final ThinPluginClassification classification) {
        this.classification = classification;
    }

    public String getSizeDescription() {
        return sizeDescription;
    }

    public void setSizeDescription(final String sizeDescription) {
        this.sizeDescription = sizeDescription;
    }

    public String getChangeNotes() {
        return changeNotes;
    }

    public void setChangeNotes(final String changeNotes) {
        this.changeNotes = changeNotes;
    }

    public String getVendorEmail() {
        return vendorEmail;
    }

    public void setVendorEmail(final String vendorEmail) {
        this.vendorEmail = vendorEmail;
    }

    public String getVendorHomepage() {
        return vendorHomepage;
    }

    public void setVendorHomepage(final String vendorHomepage) {
        this.vendorHomepage = vendorHomepage;
    }

    public boolean isCommercial() {
        return commercial;
    }

    public void setCommercial(final boolean commercial) {
        this.commercial = commercial;
    }

    public boolean isEvaluationAvailable() {
        return evaluationAvailable;
    }

    public void setEvaluationAvailable(final boolean evaluationAvailable) {
        this.evaluationAvailable = evaluationAvailable;
    }

    public int getEvaluationDays() {
        return evaluationDays;
    }

    public void setEvaluationDays(final int evaluationDays) {
        this.evaluationDays = evaluationDays;
    }

    public String getLicenseHtml() {
        return licenseHtml;
    }

    public void setLicenseHtml(final String licenseHtml) {
        this.licenseHtml = licenseHtml;
    }

    public String getPluginDownloadUrl() {
        return pluginDownloadUrl;
    }

    public void setPluginDownloadUrl(final String pluginDownloadUrl) {
        this.pluginDownloadUrl = pluginDownloadUrl;
    }

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

    public void setUpdateAvailable(final boolean updateAvailable) {
        this.updateAvailable = updateAvailable;
    }

    public String getLicenseURL() {
        return licenseURL;
    }

    public void setLicenseURL(final String licenseURL) {
        this.licenseURL = licenseURL;
    }

    /**
     * Combines all twenty-five fields with the usual multiply-by-31 scheme starting from 1: each
     * step multiplies the running total by 31 and adds one field's contribution, and int overflow
     * simply wraps, which is harmless for a hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the 64-bit betaExpires into 32 bits by XORing its high half into its low half
        // before the cast, as Long.hashCode does; for 0x100000001 the high half 1 XOR the low half
        // 1 leaves a low half of 0, so the cast yields 0 and result becomes 31 * 1 + 0 = 31.
        result = prime * result + (int) (betaExpires ^ (betaExpires >>> 32));
        result = prime * result + betaVersion;
        // A null string contributes 0, matching equals, where two nulls count as a match, so equal
        // descriptors always hash alike.
        result = prime * result + ((buildId == null) ? 0 : buildId.hashCode());
        result = prime * result + ((changeNotes == null) ? 0 : changeNotes.hashCode());
        result = prime * result + ((classification == null) ? 0 : classification.hashCode());
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses, so flipping commercial changes the result.
        result = prime * result + (commercial ? 1231 : 1237);
        result = prime * result + ((cpaFile == null) ? 0 : cpaFile.hashCode());
        result = prime * result + ((deniedMsg == null) ? 0 : deniedMsg.hashCode());
        result = prime * result + ((description == null) ? 0 : description.hashCode());
        result = prime * result + (disabled ? 1231 : 1237);
        result = prime * result + (evaluationAvailable ? 1231 : 1237);
        // int fields such as evaluationDays are added as they are, so their full value, negatives
        // included, feeds the hash.
        result = prime * result + evaluationDays;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + (isBeta ? 1231 : 1237);
        result = prime * result + (isDenied ? 1231 : 1237);
        result = prime * result + ((licenseHtml == null) ? 0 : licenseHtml.hashCode());
        result = prime * result + ((licenseURL == null) ? 0 : licenseURL.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((pluginDownloadUrl == null) ? 0 : pluginDownloadUrl.hashCode());
        result = prime * result + ((sizeDescription == null) ? 0 : sizeDescription.hashCode());
        result = prime * result + (updateAvailable ? 1231 : 1237);
        result = prime * result + ((vendorEmail == null) ? 0 : vendorEmail.hashCode());
        result = prime * result + ((vendorHomepage == null) ? 0 : vendorHomepage.hashCode());
        result = prime * result + ((vendorName == null) ? 0 : vendorName.hashCode());
        result = prime * result + ((version == null) ? 0 : version.hashCode());
        return result;
    }

    /**
     * Returns true only when obj is exactly a ThinPluginDescriptor and every field matches; the
     * checks run field by field in alphabetical order and return false at the first difference.
     */
    @SuppressWarnings("checkstyle:NeedBraces")
    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing getClass rather than using instanceof keeps equality symmetric, at the cost
        // that an instance of any subclass never equals a base instance.
        if (getClass() != obj.getClass())
            return false;
        ThinPluginDescriptor other = (ThinPluginDescriptor) obj;
        if (betaExpires != other.betaExpires)
            return false;
        if (betaVersion != other.betaVersion)
            return false;
        // Each nullable string follows the same pattern: both null counts as a match, one null
        // fails, otherwise String.equals decides, so a buildId of "" on one side and null on the
        // other makes the descriptors unequal.
        if (buildId == null) {
            if (other.buildId != null)
                return false;
        } else if (!buildId.equals(other.buildId))
            return false;
        if (changeNotes == null) {
            if (other.changeNotes != null)
                return false;
        } else if (!changeNotes.equals(other.changeNotes))
            return false;
        // classification is compared with != as a reference check, unlike the other object fields,
        // so two descriptors match here only when they hold the very same classification instance.
        if (classification != other.classification)
            return false;
        if (commercial != other.commercial)
            return false;
        if (cpaFile == null) {
            if (other.cpaFile != null)
                return false;
        } else if (!cpaFile.equals(other.cpaFile))
            return false;
        if (deniedMsg == null) {
            if (other.deniedMsg != null)
                return false;
        } else if (!deniedMsg.equals(other.deniedMsg))
            return false;
        if (description == null) {
            if (other.description != null)
                return false;
        } else if (!description.equals(other.description))
            return false;
        if (disabled != other.disabled)
            return false;
        if (evaluationAvailable != other.evaluationAvailable)
            return false;
        if (evaluationDays != other.evaluationDays)
            return false;
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        if (isBeta != other.isBeta)
            return false;
        if (isDenied != other.isDenied)
            return false;
        if (licenseHtml == null) {
            if (other.licenseHtml != null)
                return false;
        } else if (!licenseHtml.equals(other.licenseHtml))
            return false;
        if (licenseURL == null) {
            if (other.licenseURL != null)
                return false;
        } else if (!licenseURL.equals(other.licenseURL))
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (pluginDownloadUrl == null) {
            if (other.pluginDownloadUrl != null)
                return false;
        } else if (!pluginDownloadUrl.equals(other.pluginDownloadUrl))
            return false;
        if (sizeDescription == null) {
            if (other.sizeDescription != null)
                return false;
        } else if (!sizeDescription.equals(other.sizeDescription))
            return false;
        if (updateAvailable != other.updateAvailable)
            return false;
        if (vendorEmail == null) {
            if (other.vendorEmail != null)
                return false;
        } else if (!vendorEmail.equals(other.vendorEmail))
            return false;
        if (vendorHomepage == null) {
            if (other.vendorHomepage != null)
                return false;
        } else if (!vendorHomepage.equals(other.vendorHomepage))
            return false;
        if (vendorName == null) {
            if (other.vendorName != null)
                return false;
        } else if (!vendorName.equals(other.vendorName))
            return false;
        // version is compared through its own equals, so a descriptor produced by the copy
        // constructor matches its source only when ThinPluginVersion.equals treats the two
        // distinct version instances as equal.
        if (version == null) {
            if (other.version != null)
                return false;
        } else if (!version.equals(other.version))
            return false;
        return true;
    }

    /**
     * Builds a single-line bracketed summary of the fields; any null field prints as the text null
     * through string concatenation.
     */
    @Override
    public String toString() {
        return "ThinPluginDescriptor [id=" + id + ", isDenied=" + isDenied + ", deniedMsg=" + deniedMsg + ", description=" + description + ", name=" + name + ", version=" + version + ", buildId="
                + buildId + ", disabled=" + disabled + ", isBeta=" + isBeta + ", betaVersion=" + betaVersion + ", betaExpires=" + betaExpires + ", cpaFile=" + cpaFile + ", classification="
                + classification + ", sizeDescription=" + sizeDescription + ", changeNotes=" + changeNotes + ", vendorName=" + vendorName + ", vendorEmail=" + vendorEmail + ", vendorHomepage="
                + vendorHomepage + ", commercial=" + commercial + ", evaluationAvailable=" + evaluationAvailable + ", evaluationDays=" + evaluationDays + ", licenseURL=" + licenseURL
                + ", pluginDownloadUrl=" + pluginDownloadUrl + ", updateAvailable=" + updateAvailable + "]";
    }

    @Override
    public ServerConfiguration createClone() {
        return null;
    }
}
