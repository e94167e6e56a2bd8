package com.zalvevio.client.thin.model;

import com.zalvevio.client.thin.model.admin.VersionValue;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.cluster.Node;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.cluster.ServerState;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.containerization.ContainerizationType;
import com.zalvevio.client.thin.model.admin.maintenance.MaintenanceValue;
import com.zalvevio.client.thin.model.admin.maintenance.SessionInvalidationValue;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * <p>
 * A bean containing general information about a server like whether it is using a valid license, number of worker
 * nodes, name of the product, the version and so on. This information is useful to have to be able to check whether
 * all it is possible to perform certain tasks on the server.
 * </p>
 *
 */
public class ServerInformation implements CommonBeanSerialization {

    private static final long serialVersionUID = 793237414924470536L;
    
    private String productId;
    private String productName;
    private long version;
    private long serverFacadeVersion;
    private int processorCount;
    private int maxProcessorsCount;
    private boolean isBeta;
    private VersionValue apiVersion;
    private long build;
    private String buildRevision;
    private ServerState serverState;
    private String displayName;
    private Node masterNode;
    private boolean validLicense;
    private boolean databaseEnabled;
    private boolean limitedMode;
    private MaintenanceValue maintenanceValue;
    private SessionInvalidationValue sessionInvalidationValue;
    private int jobNodes;
    private boolean debugMode;
    private Set<String> builtInFeatures;
    private LicenseInformation licenseInformation;
    private Set<String> dirtyPluginIds;
    private boolean binaryUploadAllowed;
    private String applicationFeatureLicenseIssue;
    private Set<ContainerizationType> externalApplicationSupportedContainerizationTypes;
    private Set<String> supportedCloudProtocols;

    /**
     * Constructs a new bean with default property values.
     */
    public ServerInformation() {
        // Numeric defaults are not uniform. Version, processorCount and build start at -1, while
        // serverFacadeVersion, maxProcessorsCount and jobNodes are 0. Any check for an unset value
        // must therefore know which field it reads.
        jobNodes = 0;
        productId = "";
        productName = "";
        version = -1;
        validLicense = false;
        limitedMode = false;
        databaseEnabled = false;
        debugMode = false;
        processorCount = -1;
        // With SINGLE_SERVER as the default state, getMasterNode returns null for a default bean
        // even though masterNode is set just below.
        serverState = ServerState.SINGLE_SERVER;
        displayName = "";
        // This placeholder is visible through getMasterNode only after the state is changed to
        // EXECUTION_NODE. equals, hashCode and toString still read it directly.
        masterNode = new Node();
        // Starting at 0.0.0 keeps the rule that apiVersion is never null, which the full
        // constructor and setApiVersion enforce as well.
        apiVersion = new VersionValue(0, 0, 0);
        build = -1;
        buildRevision = "";
        maintenanceValue = new MaintenanceValue();
        sessionInvalidationValue = new SessionInvalidationValue();
        // These four collection fields start as empty, mutable sets so that callers can add to
        // them or iterate without a null check. licenseInformation has no such default and stays
        // null until it is set.
        dirtyPluginIds = new HashSet<>();
        builtInFeatures = new HashSet<>();
        
        // binaryUploadAllowed is the only boolean whose default is true. Every other flag,
        // including isBeta, starts as false.
        binaryUploadAllowed = true;
        applicationFeatureLicenseIssue = "";
        externalApplicationSupportedContainerizationTypes = new HashSet<>();
        supportedCloudProtocols = new HashSet<>();
    }

    /**
     * Creates a bean with the specified information.
     *
     * @param productId a unique identifier of the product the server runs.
     * @param productName a user readable name of the product the server runs.
     * @param version the version of the main part of the QP server the server facade communicates with.
     * @param serverFacadeVersion a number indicating the version of the server facade.
     * @param validLicense whether this is valid for running on the system.
     * @param limitedMode whether the server is running in limited mode (licensing info is missing or there are licensing
     *            errors blocking normal server runtime. Only the licensing functionality is available on the server).
     * @param databaseEnabled whether the server is connected to a database.
     * @param jobNodes the number of online worker nodes.
     * @param debugMode whether the server is running in debug mode.
     * @param processorCount the number of processors on this CPU. For a multi processor node this would be the sum of all processors.
     * @param maxProcessorsCount the number of processors allocated to the QP server node.
     * @param state indicator of server state.
     * @param displayName the name that should be displayed when showing the status of this server.
     * @param masterNode the bean description of the master node.
     * @param isBeta flag indicating whether this is a beta release.
     * @param apiVersion object representing the API version in the form major.minor.revision; must not be null.
     * @param build the build.
     * @param buildRevision the build revision.
     * @param maintenanceValue object value containing the maintenance details, like if maintenance is in progress and the maintenance message.
     * @param sessionInvalidationValue object value containing the scheduled session invalidation details, like if a scheduled session invalidation is planned.
     * @param builtInFeatures set of features built into the server.
     * @param licenseInformation a bean containing the parsed license data.
     * @param dirtyPluginIds the set of ids of plugins that are present and not OK.
     * @param binaryUploadAllowed whether binary upload functionality is allowed.
     * @param applicationFeatureLicenseIssue licensing issue related to features needed to run plugins located in external applications.
     * @param externalApplicationSupportedContainerizationTypes containerization types supported by current server instance (when running the server as an executable within a docker container).
     * @param supportedCloudProtocols the cloud infrastructure access protocols supported by the external applications.
     */
    public ServerInformation(String productId, String productName, long version, long serverFacadeVersion, boolean validLicense, boolean limitedMode,
            boolean databaseEnabled, int jobNodes, boolean debugMode, int processorCount, int maxProcessorsCount, ServerState state, String displayName, Node masterNode,
            boolean isBeta, VersionValue apiVersion, long build, String buildRevision, MaintenanceValue maintenanceValue, SessionInvalidationValue sessionInvalidationValue,
            Set<String> builtInFeatures, LicenseInformation licenseInformation, Set<String> dirtyPluginIds, boolean binaryUploadAllowed, String applicationFeatureLicenseIssue,
            Set<ContainerizationType> externalApplicationSupportedContainerizationTypes, Set<String> supportedCloudProtocols) {

        // Arguments are stored exactly as given. Only apiVersion is checked for null, so the other
        // reference fields may hold null. The default constructor's empty values do not apply
        // here.
        this.productId = productId;
        this.productName = productName;
        this.version = version;
        this.serverFacadeVersion = serverFacadeVersion;
        this.validLicense = validLicense;
        this.limitedMode = limitedMode;
        this.databaseEnabled = databaseEnabled;

        this.jobNodes = jobNodes;
        this.debugMode = debugMode;
        this.processorCount = processorCount;
        this.maxProcessorsCount = maxProcessorsCount;
        // A null state is accepted. getMasterNode then returns null, because null never matches
        // EXECUTION_NODE.
        this.serverState = state;
        this.displayName = displayName;
        this.masterNode = masterNode;
        this.isBeta = isBeta;
        // A null apiVersion throws NullPointerException here, so the bean is never built without
        // an API version.
        this.apiVersion = Objects.requireNonNull(apiVersion);
        this.build = build;
        this.buildRevision = buildRevision;
        this.maintenanceValue = maintenanceValue;
        this.sessionInvalidationValue = sessionInvalidationValue;
        // The sets are not copied. Later changes the caller makes to these sets show up in this
        // bean and in its equals and hashCode results.
        this.builtInFeatures = builtInFeatures;
        this.licenseInformation = licenseInformation;
        this.dirtyPluginIds = dirtyPluginIds;

        this.binaryUploadAllowed = binaryUploadAllowed;
        this.applicationFeatureLicenseIssue = applicationFeatureLicenseIssue;
        this.externalApplicationSupportedContainerizationTypes = externalApplicationSupportedContainerizationTypes;
        this.supportedCloudProtocols = supportedCloudProtocols;
    }

    /**
     * @return The product id of the product the server runs.
     */
    public String getProductId() {
        return productId;
    }

    /**
     * @return the product name of the product the server runs.
     */
    public String getProductName() {
        return productName;
    }

    /**
     * @return the installed version of (QPServer).
     */
    public long getVersion() {
        return version;
    }

    /**
     * @return true if the server has a valid license, else false.
     */
    public boolean isValidLicense() {
        return validLicense;
    }

    /**
     * @return Whether the server is currently running in limited mode. In this mode only licensing functionality is available.
     */
    public boolean isLimitedMode() {
        return limitedMode;
    }
    
    /**
     * Sets server in limited mode
     * @param limitedMode mode to set server to
     */
    public void setLimitedMode(boolean limitedMode) {
        this.limitedMode = limitedMode;
    }

    /**
     * @return True if QPServer is using a database to persist data.
     */
    public boolean isDatabaseEnabled() {
        return databaseEnabled;
    }

    /**
     * @param productId the product id to set
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * @param productName the product name to set
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * @param version the version to set
     */
    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * @param serverFacadeVersion set the version of the server facade.
     */
    public void setServerFacadeVersion(long serverFacadeVersion) {
        this.serverFacadeVersion = serverFacadeVersion;
    }

    /**
     * Returns the server facade version.
     *
     * @return the facade version.
     */
    public long getServerFacadeVersion() {
        return serverFacadeVersion;
    }

    /**
     * @param validLicense set if licence is valid.
     */
    public void setValidLicense(boolean validLicense) {
        this.validLicense = validLicense;
    }

    /**
     * Changes whether the server is running with or without a database.
     *
     * @param databaseEnabled whether a database should be used or not.
     */
    public void setDatabaseEnabled(boolean databaseEnabled) {
        this.databaseEnabled = databaseEnabled;
    }

    /**
     * @return true if the server is running in debug mode.
     */
    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Changes the debug mode state.
     *
     * @param debugMode the new debug mode state.
     */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * @return the job nodes connected to the server or zero when not running in multi node mode or no worker nodes
     * 		are currently registered with the master.
     */
    public int getJobNodes() {
        return jobNodes;
    }

    /**
     * Sets the number of running job nodes delegated by the master on behalf of the server.
     *
     * @param jobNodes number of job nodes registered to the master.
     */
    public void setJobNodes(int jobNodes) {
        this.jobNodes = jobNodes;
    }

    /**
     * @return the name that describes this server to users.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @param displayName the name to use for the description of the server.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Get the node information if any about the master node
     *
     * @return This method returns a <code>null</code> unless the serverState of this bean is {@link ServerState#EXECUTION_NODE}.
     */
    public Node getMasterNode() {
        // masterNode is returned only for an execution node. For every other state, including a
        // null state, this returns null whatever the field holds.
        if(getServerState() == ServerState.EXECUTION_NODE) {
            return masterNode;
        } else {
            return null;
        }
    }

    /**
     * Returns the set of supported containerization types for external application execution.
     * This is relevant when running the server as an executable within a container.
     * @return the set of supported containerization types for external application execution.
     */
    public Set<ContainerizationType> getExternalApplicationSupportedContainerizationTypes() {
        // This returns the stored set itself. Changes made through it alter this bean, and a null
        // is returned if null was passed in.
        return externalApplicationSupportedContainerizationTypes;
    }

    /**
     * Sets the supported containerization types for external application execution.
     * @param externalApplicationSupportedContainerizationTypes the containerization type supported by current server instance.
     */
    public void setExternalApplicationSupportedContainerizationTypes(Set<ContainerizationType> externalApplicationSupportedContainerizationTypes) {
        this.externalApplicationSupportedContainerizationTypes = externalApplicationSupportedContainerizationTypes;
    }

    /**
     * Sets information about the server node master.
     *
     * @param masterNode the determined master node.
     */
    public void setMasterNode(Node masterNode) {
        this.masterNode = masterNode;
    }

    /**
     * Returns whether this is a beta release.
     *
     * @return whether this is a beta release or not.
     */
    public boolean isBeta() {
        return isBeta;
    }

    /**
     * Sets whether this is a beta release or not.
     *
     * @param isBeta whether this is a beta release or not.
     */
    public void setBeta(boolean isBeta) {
        this.isBeta = isBeta;
    }

    /**
     * Returns the API version.
     * @return the API version.
     */
    public VersionValue getApiVersion() {
        return apiVersion;
    }

    /**
     * Sets the API version.
     * @param apiVersion the API version to set.
     */
    public void setApiVersion(VersionValue apiVersion) {
        // A null argument throws NullPointerException and leaves the current apiVersion unchanged.
        this.apiVersion = Objects.requireNonNull(apiVersion);
    }

    /**
     * Returns the build.
     * @return the build.
     */
    public long getBuild() {
        return build;
    }

    /**
     * Sets the build.
     * @param build the build.
     */
    public void setBuild(long build) {
        this.build = build;
    }

    /**
     * Returns the build revision.
     * @return the build revision.
     */
    public String getBuildRevision() {
        return buildRevision;
    }

    /**
     * Sets the build revision.
     * @param buildRevision the build revision.
     */
    public void setBuildRevision(String buildRevision) {
        this.buildRevision = buildRevision;
    }

    /**
     * Returns the numbers of processors (threads) available on the server. This includes all CPU sockets available on the machine.
     * @return number of CPU threads available.
     */
    public int getProcessorCount() {
        return processorCount;
    }

    /**
     * Sets the number of processors available on the QPAS node.
     *
     * @param processorCount the available processors
     */
    public void setProcessorCount(int processorCount) {
        this.processorCount = processorCount;
    }

    /**
     * Returns the number of processors allocated to the QPServer.
     * @return number of CPU threads allocated to the QP server.
     */
    public int getMaxProcessorsCount() {
        return maxProcessorsCount;
    }

    /**
     * Sets the number of processors allocated to the QP server.
     *
     * @param maxProcessorsCount the number of processors allocated to the QP server.
     */
    public void setMaxProcessorsCount(int maxProcessorsCount) {
        this.maxProcessorsCount = maxProcessorsCount;
    }

    /**
     * @return a value describing the state of the server.
     */
    public ServerState getServerState() {
        return serverState;
    }

    /**
     * Changes the server state to the specified value.
     *
     * @param state the new server state.
     */
    public void setServerState(ServerState state) {
        this.serverState = state;
    }

    /**
     * @return the maintenance details.
     */
    public MaintenanceValue getMaintenanceValue() {
        return maintenanceValue;
    }

    /**
     * Sets the maintenance details.
     * @param maintenanceValue the value details.
     */
    public void setMaintenanceValue(MaintenanceValue maintenanceValue) {
        this.maintenanceValue = maintenanceValue;
    }

    /**
     * @param sessionInvalidationValue object value containing the scheduled session invalidation details.
     */
    public void setSessionInvalidationValue(SessionInvalidationValue sessionInvalidationValue) {
        this.sessionInvalidationValue = sessionInvalidationValue;
    }

    /**
     * @return details on the schedule session invalidation details.
     */
    public SessionInvalidationValue getSessionInvalidationValue() {
        return sessionInvalidationValue;
    }

    /**
     * @return a set of features built into the server.
     */
    public Set<String> getBuiltInFeatures() {
        // This returns the stored set itself, not a copy. Adding to it changes this bean's state
        // and its hash code.
        return builtInFeatures;
    }

    /**
     * Set a snapshot representation of the feature ids in the license.
     * @param builtInFeatures a set of features built into the server.
     */
    public void setBuiltInFeatures(Set<String> builtInFeatures) {
        // The reference is stored as given. Afterwards the caller and this bean share one set.
        this.builtInFeatures = builtInFeatures;
    }

    /**
     * Returns the parsed license information.
     *
     * @return a bean containing the parsed license data.
     */
    public LicenseInformation getLicenseInformation() {
        return licenseInformation;
    }

    /**
     * Set the license information.
     *
     * @param licenseInformation the license information object to add.
     */
    public void setLicenseInformation(LicenseInformation licenseInformation) {
        this.licenseInformation = licenseInformation;
    }

    /**
     * Returns the ids of any dirty plugins on the server.
     *
     * @return the set of ids of plugins that are present and not OK.
     */
    public Set<String> getDirtyPluginIds() {
        // An empty set means no dirty plugins. A null is returned only if null was passed to the
        // full constructor or the setter.
        return dirtyPluginIds;
    }

    /**
     * Sets the ids of any dirty plugins on the server.
     *
     * @param dirtyPluginIds this set contains the list of plugin ids that are considered dirty by the server. If the set is empty there are no dirty plugins.
     */
    public void setDirtyPluginIds(Set<String> dirtyPluginIds) {
        this.dirtyPluginIds = dirtyPluginIds;
    }

    /**
     * Indicates whether binary upload is allowed on the server or not.
     *
     * @return whether binary upload is allowed on the server or not.
     */
    public boolean isBinaryUploadAllowed() {
        return binaryUploadAllowed;
    }

    /**
     * Indicates whether binary upload is allowed on the server or not.
     *
     * @param binaryUploadAllowed Whether binary upload is allowed on the server or not.
     */
    public void setBinaryUploadAllowed(boolean binaryUploadAllowed) {
        this.binaryUploadAllowed = binaryUploadAllowed;
    }

    /**
     * Returns licensing issues relevant to use of external applications.
     * This will be empty if there are currently no such issues.
     *
     * @return free-text message about the relevant containerization and licensing issues.
     */
    public String getApplicationFeatureLicenseIssue() {
        // The default bean holds an empty string here, but the full constructor and the setter
        // also accept null.
        return applicationFeatureLicenseIssue;
    }

    /**
     * Sets a possible issue regarding usage of external applications.
     * @param applicationFeatureLicenseIssue free-text licensing issue regarding usage of external applications.
     */
    public void setApplicationFeatureLicenseIssue(String applicationFeatureLicenseIssue) {
        this.applicationFeatureLicenseIssue = applicationFeatureLicenseIssue;
    }

    /**
     * Returns the cloud infrastructure access protocols supported by the external applications.
     *
     * @return the supported cloud protocols.
     */
    public Set<String> getSupportedCloudProtocols() {
        // This returns the stored set itself, so changes made through it alter this bean.
        return supportedCloudProtocols;
    }

    /**
     * Sets the list of supported cloud protocols.
     *
     * @param supportedCloudProtocols the list of supported cloud protocols.
     */
    public void setSupportedCloudProtocols(Set<String> supportedCloudProtocols) {
        this.supportedCloudProtocols = supportedCloudProtocols;
    }

    /**
     * This must cover exactly the same fields as equals. A field added to the class needs to go
     * into hashCode, equals and toString together. The sets are mutable and are part of the hash,
     * so changing one while the bean sits in a hash-based collection makes it unreachable there.
     */
    @Override
    public int hashCode() {
        // Objects.hash accepts null elements, so beans from the full constructor with null fields
        // still hash without an exception.
        return Objects.hash(apiVersion, applicationFeatureLicenseIssue, binaryUploadAllowed, build, buildRevision, builtInFeatures, databaseEnabled, debugMode, dirtyPluginIds,
                displayName, externalApplicationSupportedContainerizationTypes, isBeta, jobNodes, licenseInformation, limitedMode, maintenanceValue, masterNode,
                maxProcessorsCount, processorCount, productId, productName, serverFacadeVersion, serverState, sessionInvalidationValue, supportedCloudProtocols,
                validLicense, version);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Because classes are compared exactly, an instance of a subclass is never equal to a
        // plain ServerInformation, even when every field matches.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ServerInformation other = (ServerInformation) obj;
        // masterNode is compared by its stored value rather than through getMasterNode. Two beans
        // that are not execution nodes can therefore differ here even though getMasterNode returns
        // null for both. serverState is compared by identity.
        return Objects.equals(apiVersion, other.apiVersion) && Objects.equals(applicationFeatureLicenseIssue, other.applicationFeatureLicenseIssue) && binaryUploadAllowed == other.binaryUploadAllowed
                && build == other.build && Objects.equals(buildRevision, other.buildRevision) && Objects.equals(builtInFeatures, other.builtInFeatures)
                && databaseEnabled == other.databaseEnabled && debugMode == other.debugMode && Objects.equals(dirtyPluginIds, other.dirtyPluginIds)
                && Objects.equals(displayName, other.displayName)
                && Objects.equals(externalApplicationSupportedContainerizationTypes, other.externalApplicationSupportedContainerizationTypes) && isBeta == other.isBeta
                && jobNodes == other.jobNodes && Objects.equals(licenseInformation, other.licenseInformation) && limitedMode == other.limitedMode
                && Objects.equals(maintenanceValue, other.maintenanceValue) && Objects.equals(masterNode, other.masterNode)
                && maxProcessorsCount == other.maxProcessorsCount && processorCount == other.processorCount && Objects.equals(productId, other.productId)
                && Objects.equals(productName, other.productName) && serverFacadeVersion == other.serverFacadeVersion && serverState == other.serverState
                && Objects.equals(sessionInvalidationValue, other.sessionInvalidationValue) && Objects.equals(supportedCloudProtocols, other.supportedCloudProtocols)
                && validLicense == other.validLicense && version == other.version;
    }

    @Override
    public String toString() {
        // Every field is printed, including licenseInformation and masterNode. masterNode is
        // printed from the field even when getMasterNode would return null. Null fields print as
        // "null".
        return "ServerInformation [productId=" + productId + ", productName=" + productName + ", version=" + version + ", serverFacadeVersion=" + serverFacadeVersion + ", processorCount="
                + processorCount + ", maxProcessorsCount=" + maxProcessorsCount + ", isBeta=" + isBeta + ", apiVersion=" + apiVersion + ", build=" + build + ", buildRevision=" + buildRevision
                + ", serverState=" + serverState + ", displayName=" + displayName + ", masterNode=" + masterNode + ", validLicense=" + validLicense + ", databaseEnabled=" + databaseEnabled
                + ", limitedMode=" + limitedMode + ", maintenanceValue=" + maintenanceValue + ", sessionInvalidationValue=" + sessionInvalidationValue + ", jobNodes=" + jobNodes
                + ", debugMode=" + debugMode + ", builtInFeatures=" + builtInFeatures + ", licenseInformation=" + licenseInformation + ", dirtyPluginIds=" + dirtyPluginIds
                + ", binaryUploadAllowed=" + binaryUploadAllowed + ", applicationFeatureLicenseIssue=" + applicationFeatureLicenseIssue
                + ", externalApplicationSupportedContainerizationTypes=" + externalApplicationSupportedContainerizationTypes + ", supportedCloudProtocols=" + supportedCloudProtocols
                + "]";
    }
}
