package com.zalvevio.client.thin.model;

import com.zalvevio.client.thin.model.admin.VersionValue;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.cluster.Node;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.cluster.ServerState;
import com.zalvevio.client.thin.model.admin.maintenance.MaintenanceValue;
import com.zalvevio.client.thin.model.admin.maintenance.SessionInvalidationValue;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * A class that contains relevant information about the remote server.
 * 
 * Note that some information may be absent.
 */
public class ServerInformation implements CommonBeanSerialization{

	/**
	 * Every field below appears in hashCode, equals and toString; a new field has to be added to
	 * all three, or equal objects may hash differently or print incompletely. The serialVersionUID
	 * should stay fixed while the field set stays compatible with already serialized instances.
	 */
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
	/**
	 * The explicit 0 matches the Java default, so it changes nothing in either constructor.
	 */
	private int jobNodes = 0;
	private boolean debugMode;
	private Set<String> builtInFeatures;
	private LicenseInformation licenseInformation;
	private Set<String> dirtyPluginIds;
	private boolean binaryUploadAllowed;

	/**
	 * The defaults mark "not reported": -1 for version, build and processorCount, empty strings,
	 * API version 0.0.0 and empty sets. serverFacadeVersion, maxProcessorsCount and jobNodes stay
	 * 0, licenseInformation stays null and binary upload starts as allowed, so callers must handle
	 * a null license here.
	 */
	public ServerInformation() {
		this.productId = "";
		this.productName = "";
		this.version = -1L;
		this.validLicense = false;
		this.limitedMode = false;
		this.databaseEnabled = false;
		this.debugMode = false;
		this.processorCount = -1;
		this.serverState = ServerState.SINGLE_SERVER;
		this.displayName = "";
		// This node is hidden by getMasterNode until the state becomes EXECUTION_NODE.
		this.masterNode = new Node();
		this.apiVersion = new VersionValue(0, 0, 0);
		this.build = -1L;
		this.buildRevision = "";
		this.maintenanceValue = new MaintenanceValue();
		this.sessionInvalidationValue = new SessionInvalidationValue();
		this.dirtyPluginIds = new HashSet<>();
		this.builtInFeatures = new HashSet<>();
		this.binaryUploadAllowed = true;
	}

	/**
	 * Only apiVersion is checked for null; every other reference argument, including both sets, is
	 * stored as given. A set passed here and changed later by the caller changes this object's
	 * equals and hashCode results.
	 */
	public ServerInformation(String productId, String productName, long version,
            long serverFacadeVersion, boolean validLicense, boolean limitedMode, boolean databaseEnabled,
            int jobNodes, boolean debugMode, int processorCount, int maxProcessorsCount, ServerState state,
            String displayName, Node masterNode, boolean isBeta,
            VersionValue apiVersion, long build, String buildRevision, MaintenanceValue maintenanceValue, SessionInvalidationValue sessionInvalidationValue,
            Set<String> builtInFeatures,
            LicenseInformation licenseInformation,
            Set<String> dirtyPluginIds, boolean binaryUploadAllowed) {
		super();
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
		this.serverState = state;
		this.displayName = displayName;
		this.masterNode = masterNode;
		this.isBeta = isBeta;
		// apiVersion is kept non-null by this constructor and by setApiVersion, so getApiVersion
		// never returns null unless another path sets the field.
		this.apiVersion = Objects.requireNonNull(apiVersion);
		this.build = build;
		this.buildRevision = buildRevision;
		this.maintenanceValue = maintenanceValue;
		this.sessionInvalidationValue = sessionInvalidationValue;
		this.builtInFeatures = builtInFeatures;
		this.licenseInformation = licenseInformation;
		this.dirtyPluginIds = dirtyPluginIds;
		this.binaryUploadAllowed = binaryUploadAllowed;
	}

	/**
	 * Returns the product ID of the server.
	 *
	 * @return Server product Id.
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * Returns the product name of the server.
	 *
	 * @return Server product name.
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * Returns the server version.
	 *
	 * @return Server version as a long.
	 */
	public long getVersion() {
		return version;
	}

	/**
	 * Returns true if the current license is valid.
	 * 
	 * @return If true, the license is valid.
	 */
	public boolean isValidLicense() {
		return validLicense;
	}

	/**
	 * Returns true if the server is in limited mode.
	 *
	 * @return If true, limited mode is active.
	 */
	public boolean isLimitedMode() {
		return limitedMode;
	}

	/**
	 * The plain setters below do no validation and accept null where the type allows it. The
	 * defaults set by the no-argument constructor can therefore be overwritten with null.
	 */
	public void setLimitedMode(boolean limitedMode) {
		this.limitedMode = limitedMode;
	}

	/**
	 * Returns true if the server has been configured to use a database.
	 *
	 * @return If true, the database is active on server side.
	 */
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

	/**
	 * Sets whether the current license is valid.
     *
     * @param validLicense license validity
     */
    public void setValidLicense(boolean validLicense) {
        this.validLicense = validLicense;
    }
    
    public void setDatabaseEnabled(boolean databaseEnabled) {
        this.databaseEnabled = databaseEnabled;
    }

	/**
	 * Returns true if the server is running in debug mode.
	 * 
	 * @return If true, the server is in debug mode.
	 */
	public boolean isDebugMode() {
        return debugMode;
    }
    
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
    
	/**
	 * Returns the number of job nodes.
	 * 
	 * @return The number of job nodes.
	 */
	public int getJobNodes() {
        return jobNodes;
    }
    
    public void setJobNodes(int jobNodes) {
        this.jobNodes = jobNodes;
    }

	/**
	 * Returns the display name.
	 *
	 * @return The display name.
	 */
	public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

	/**
	 * Returns the master node.
	 * 
	 * @return the master node, or null if this server is not an execution node.
	 */
	public Node getMasterNode() {
		// The stored master node is visible only while the state is EXECUTION_NODE; in any other
		// state, including the default SINGLE_SERVER, this returns null even though the default
		// constructor stores a new Node. equals, hashCode and toString read the field directly, so
		// two instances whose getter both return null can still differ there.
		return getServerState() == ServerState.EXECUTION_NODE ? masterNode : null;
    }

    public void setMasterNode(Node masterNode) {
        this.masterNode = masterNode;
    }
    
	/**
	 * Returns whether the server is a beta server.
	 * 
	 * @return true if the server is a beta server.
	 */
	public boolean isBeta() {
        return isBeta;
    }
    
    public void setBeta(boolean isBeta) {
        this.isBeta = isBeta;
    }

	/**
	 * Returns the API version.
	 * 
	 * @return The API version.
	 */
	public VersionValue getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(VersionValue apiVersion) {
        // This rejects null with a NullPointerException, unlike the other reference setters, which
        // accept null.
        this.apiVersion = Objects.requireNonNull(apiVersion);
    }

	/**
	 * Returns the server build number.
	 * 
	 * @return The server build number.
	 */
	public long getBuild() {
        return build;
    }

    public void setBuild(long build) {
        this.build = build;
    }

	/**
	 * Returns information about the server build.
	 * 
	 * @return Information about the server build.
	 */
	public String getBuildRevision() {
        return buildRevision;
    }

    public void setBuildRevision(String buildRevision) {
        this.buildRevision = buildRevision;
    }

	/**
	 * Returns the number of processors.
	 * 
	 * @return The number of processors.
	 */
	public int getProcessorCount() {
        return processorCount;
    }

    public void setProcessorCount(int processorCount) {
        this.processorCount = processorCount;
    }

	/**
	 * Returns the maximum number of allocated processors.
	 * 
	 * @return The maximum number of allocated processors.
	 */
	public int getMaxProcessorsCount() {
        return maxProcessorsCount;
    }

    public void setMaxProcessorsCount(int maxProcessorsCount) {
        this.maxProcessorsCount = maxProcessorsCount;
    }

	/**
	 * Returns the server state.
	 * 
	 * @return the server state.
	 */
	public ServerState getServerState() {
        return serverState;
    }

    public void setServerState(ServerState state) {
        this.serverState = state;
    }

	/**
	 * Returns the maintenance mode value.
	 * 
	 * @return the maintenance mode value.
	 */
	public MaintenanceValue getMaintenanceValue() {
		return maintenanceValue;
	}

	public void setMaintenanceValue(MaintenanceValue maintenanceValue) {
		this.maintenanceValue = maintenanceValue;
	}

	public SessionInvalidationValue getSessionInvalidationValue() {
		return sessionInvalidationValue;
	}

	public void setSessionInvalidationValue(SessionInvalidationValue sessionInvalidationValue) {
		this.sessionInvalidationValue = sessionInvalidationValue;
	}

	public Set<String> getBuiltInFeatures() {
		// This also returns the live set, with the same effect on equality and hash as
		// getDirtyPluginIds.
		return builtInFeatures;
	}

	public void setBuiltInFeatures(Set<String> builtInFeatures) {
		this.builtInFeatures = builtInFeatures;
	}

	public LicenseInformation getLicenseInformation() {
		return licenseInformation;
	}

	public void setLicenseInformation(LicenseInformation licenseInformation) {
		this.licenseInformation = licenseInformation;
	}

	/**
	 * Gets a set of ids of plugins that have been installed but not yet restarted.
	 * @return Ids of installed plugins that only become active after a restart.
	 */
	public Set<String> getDirtyPluginIds() {
		// This returns the live set, not a copy; adding to it changes this object's equality and
		// hash.
		return dirtyPluginIds;
	}

	/**
	 * Sets a set of ids of plugins that have been installed but not yet restarted.
	 * @param dirtyPluginIds Ids of installed plugins that only become active after a restart.
	 */
	public void setDirtyPluginIds(Set<String> dirtyPluginIds) {
		this.dirtyPluginIds = dirtyPluginIds;
	}

	/**
	 * Gets whether we allow upload of binary files.
	 * @return Whether we allow binary in general.
	 */
	public boolean isBinaryUploadAllowed(){
		return binaryUploadAllowed;
	}

	public void setBinaryUploadAllowed(boolean binaryUploadAllowed){
		this.binaryUploadAllowed = binaryUploadAllowed;
	}

	@Override
	public int hashCode() {
		// The hash depends on every field, including the two mutable sets, so changing a field or
		// a set's contents while this object is a key in a hash-based collection makes it
		// unfindable.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((apiVersion == null) ? 0 : apiVersion.hashCode());
		// Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
		// uses.
		result = prime * result + (binaryUploadAllowed ? 1231 : 1237);
		// A long is folded to an int by XOR-ing its high and low halves, as Long.hashCode does.
		// For the default build of -1, -1 >>> 32 is 0x00000000FFFFFFFF, the XOR gives
		// 0xFFFFFFFF00000000 and the cast keeps the low half, so the contribution is 0.
		result = prime * result + (int) (build ^ (build >>> 32));
		result = prime * result + ((buildRevision == null) ? 0 : buildRevision.hashCode());
		result = prime * result + ((builtInFeatures == null) ? 0 : builtInFeatures.hashCode());
		result = prime * result + (databaseEnabled ? 1231 : 1237);
		result = prime * result + (debugMode ? 1231 : 1237);
		result = prime * result + ((dirtyPluginIds == null) ? 0 : dirtyPluginIds.hashCode());
		result = prime * result + ((displayName == null) ? 0 : displayName.hashCode());
		result = prime * result + (isBeta ? 1231 : 1237);
		result = prime * result + jobNodes;
		result = prime * result + ((licenseInformation == null) ? 0 : licenseInformation.hashCode());
		result = prime * result + (limitedMode ? 1231 : 1237);
		result = prime * result + ((maintenanceValue == null) ? 0 : maintenanceValue.hashCode());
		result = prime * result + ((masterNode == null) ? 0 : masterNode.hashCode());
		result = prime * result + maxProcessorsCount;
		result = prime * result + processorCount;
		result = prime * result + ((productId == null) ? 0 : productId.hashCode());
		result = prime * result + ((productName == null) ? 0 : productName.hashCode());
		result = prime * result + (int) (serverFacadeVersion ^ (serverFacadeVersion >>> 32));
		result = prime * result + ((serverState == null) ? 0 : serverState.hashCode());
		result = prime * result + ((sessionInvalidationValue == null) ? 0 : sessionInvalidationValue.hashCode());
		result = prime * result + (validLicense ? 1231 : 1237);
		result = prime * result + (int) (version ^ (version >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes means an instance of a subclass is never equal to a plain
		// ServerInformation, even with identical fields. This keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		ServerInformation other = (ServerInformation) obj;
		if (apiVersion == null) {
			if (other.apiVersion != null)
				return false;
		} else if (!apiVersion.equals(other.apiVersion))
			return false;
		if (binaryUploadAllowed != other.binaryUploadAllowed)
			return false;
		if (build != other.build)
			return false;
		if (buildRevision == null) {
			if (other.buildRevision != null)
				return false;
		} else if (!buildRevision.equals(other.buildRevision))
			return false;
		if (builtInFeatures == null) {
			if (other.builtInFeatures != null)
				return false;
		} else if (!builtInFeatures.equals(other.builtInFeatures))
			return false;
		if (databaseEnabled != other.databaseEnabled)
			return false;
		if (debugMode != other.debugMode)
			return false;
		if (dirtyPluginIds == null) {
			if (other.dirtyPluginIds != null)
				return false;
		} else if (!dirtyPluginIds.equals(other.dirtyPluginIds))
			return false;
		if (displayName == null) {
			if (other.displayName != null)
				return false;
		} else if (!displayName.equals(other.displayName))
			return false;
		if (isBeta != other.isBeta)
			return false;
		if (jobNodes != other.jobNodes)
			return false;
		if (licenseInformation == null) {
			if (other.licenseInformation != null)
				return false;
		} else if (!licenseInformation.equals(other.licenseInformation))
			return false;
		if (limitedMode != other.limitedMode)
			return false;
		if (maintenanceValue == null) {
			if (other.maintenanceValue != null)
				return false;
		} else if (!maintenanceValue.equals(other.maintenanceValue))
			return false;
		if (masterNode == null) {
			if (other.masterNode != null)
				return false;
		} else if (!masterNode.equals(other.masterNode))
			return false;
		if (maxProcessorsCount != other.maxProcessorsCount)
			return false;
		if (processorCount != other.processorCount)
			return false;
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
		// The server state is compared by reference, not with equals, so two states are equal here
		// only when they are the same instance.
		if (serverState != other.serverState)
			return false;
		if (sessionInvalidationValue == null) {
			if (other.sessionInvalidationValue != null)
				return false;
		} else if (!sessionInvalidationValue.equals(other.sessionInvalidationValue))
			return false;
		if (validLicense != other.validLicense)
			return false;
		if (version != other.version)
			return false;
		return true;
	}

	@Override
	public String toString() {
		// This prints the stored masterNode field directly, so the output can show a node even
		// when getMasterNode would return null.
		return "ServerInformation [productId=" + productId + ", productName=" + productName + ", version=" + version
				+ ", serverFacadeVersion=" + serverFacadeVersion + ", processorCount=" + processorCount
				+ ", maxProcessorsCount=" + maxProcessorsCount + ", isBeta=" + isBeta + ", apiVersion=" + apiVersion
				+ ", build=" + build + ", buildRevision=" + buildRevision + ", serverState=" + serverState
				+ ", displayName=" + displayName + ", masterNode=" + masterNode + ", validLicense=" + validLicense
				+ ", databaseEnabled=" + databaseEnabled + ", limitedMode=" + limitedMode + ", maintenanceValue="
				+ maintenanceValue + ", sessionInvalidationValue=" + sessionInvalidationValue + ", jobNodes=" + jobNodes
				+ ", debugMode=" + debugMode + ", builtInFeatures=" + builtInFeatures + ", licenseInformation="
				+ licenseInformation + ", dirtyPluginIds=" + dirtyPluginIds + ", binaryUploadAllowed="
				+ binaryUploadAllowed + "]";
	}
    
}
