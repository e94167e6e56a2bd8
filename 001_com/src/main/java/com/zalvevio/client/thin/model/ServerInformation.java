/*
 * Carries a server's product identity, version numbers, licence and mode flags, and job node count
 * as a GWT-serializable bean. The no-argument constructor gives empty strings, version -1 and all
 * flags false, while the full constructor sets every field. equals and hashCode compare all ten
 * fields, so two instances match only when every value matches.
 */
package com.zalvevio.client.thin.model;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Bean for holding information regarding Server
 *
 */
public class ServerInformation implements IsSerializable {
    private String productId;
    private String productName;
    private long version;
    private long serverFacadeVersion;
    private boolean validLicense;
    private boolean databaseEnabled;
    private boolean limitedMode;
    private boolean cloudMode;
    /**
     * Initialized here and not reassigned by the no-argument constructor, so a default instance
     * reports zero job nodes.
     */
    private int jobNodes = 0;
    private boolean debugMode;


    /**
     * serverFacadeVersion is not set here and stays at 0, unlike version, which starts at -1.
     */
    public ServerInformation() {
        this.productId = "";
        this.productName = "";
        this.version = -1L;
        this.validLicense = false;
        this.limitedMode = false;
        this.databaseEnabled = false;
        this.debugMode = false;
        this.cloudMode = false;
    }

    /**
     * Parameter order differs from field order: limitedMode comes before databaseEnabled, and
     * jobNodes before debugMode and cloudMode, so callers must follow this order rather than the
     * field list.
     */
    public ServerInformation(String productId, String productName, long version, long serverFacadeVersion, boolean validLicense,
            boolean limitedMode, boolean databaseEnabled, int jobNodes, boolean debugMode, boolean cloudMode) {
        this.productId = productId;
        this.productName = productName;
        this.version = version;
        this.serverFacadeVersion = serverFacadeVersion;
        this.validLicense = validLicense;
        this.limitedMode = limitedMode;
        this.databaseEnabled = databaseEnabled;
        this.jobNodes = jobNodes;
        this.debugMode = debugMode;
        this.cloudMode = cloudMode;

    }


    public String getProductId() {
        return productId;
    }


    public String getProductName() {
        return productName;
    }


    public long getVersion() {
        return version;
    }


    public boolean isValidLicense() {
        return validLicense;
    }



    public boolean isLimitedMode() {
        return limitedMode;
    }


    public void setLimitedMode(boolean limitedMode) {
        this.limitedMode = limitedMode;
    }


    public boolean isDatabaseEnabled() {
        return databaseEnabled;
    }


    public void setProductId(String productId) {
        this.productId = productId;
    }


    public void setProductName(String productName) {
        this.productName = productName;
    }


    public void setVersion(long version) {
        this.version = version;
    }


    public void setServerFacadeVersion(long serverFacadeVersion) {
        this.serverFacadeVersion = serverFacadeVersion;
    }


    public long getServerFacadeVersion() {
        return serverFacadeVersion;
    }


    public void setValidLicense(boolean validLicense) {
        this.validLicense = validLicense;
    }


    public void setDatabaseEnabled(boolean databaseEnabled) {
        this.databaseEnabled = databaseEnabled;
    }


    public boolean isDebugMode() {
        return debugMode;
    }


    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }


    public int getJobNodes() {
        return jobNodes;
    }


    public void setJobNodes(int jobNodes) {
        this.jobNodes = jobNodes;
    }


    public boolean isCloudMode() {
        return cloudMode;
    }


    public void setCloudMode(boolean cloudMode) {
        this.cloudMode = cloudMode;
    }


    /**
     * Combines every field that equals compares, so equal objects always give equal hashes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Booleans map to 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        result = prime * result + (cloudMode ? 1231 : 1237);
        result = prime * result + (databaseEnabled ? 1231 : 1237);
        result = prime * result + (debugMode ? 1231 : 1237);
        result = prime * result + jobNodes;
        result = prime * result + (limitedMode ? 1231 : 1237);
        result = prime * result + ((productId == null) ? 0 : productId.hashCode());
        result = prime * result + ((productName == null) ? 0 : productName.hashCode());
        // Folds the long into an int by XOR-ing its upper 32 bits onto its lower ones, as
        // Long.hashCode does.
        result = prime * result + (int) (serverFacadeVersion ^ (serverFacadeVersion >>> 32));
        result = prime * result + (validLicense ? 1231 : 1237);
        // For the default version -1, -1 ^ (-1 >>> 32) is 0xFFFFFFFF00000000, whose low 32 bits
        // are zero, so this last step only multiplies the running result by 31.
        result = prime * result + (int) (version ^ (version >>> 32));
        return result;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses getClass rather than instanceof, so a subclass instance never equals a
        // ServerInformation, even with the same field values.
        if (getClass() != obj.getClass())
            return false;
        ServerInformation other = (ServerInformation) obj;
        if (cloudMode != other.cloudMode)
            return false;
        if (databaseEnabled != other.databaseEnabled)
            return false;
        if (debugMode != other.debugMode)
            return false;
        if (jobNodes != other.jobNodes)
            return false;
        if (limitedMode != other.limitedMode)
            return false;
        // Null-safe string comparison: two null product ids count as equal, while null and any
        // string do not.
        if (productId == null) {
            if (other.productId != null)
                return false;
        } else if (!productId.equals(other.productId))
            return false;
        if (productName == null) {
            if (other.productName != null)
                return false;
        } else if (!productName.equals(other.productName))
            return false;
        if (serverFacadeVersion != other.serverFacadeVersion)
            return false;
        if (validLicense != other.validLicense)
            return false;
        if (version != other.version)
            return false;
        return true;
    }


}
