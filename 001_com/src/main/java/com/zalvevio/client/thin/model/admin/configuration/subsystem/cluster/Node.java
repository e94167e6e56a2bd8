package com.zalvevio.client.thin.model.admin.configuration.subsystem.cluster;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Cluster node bean. Equality and hash cover all five fields, so a changed field changes how the
 * node compares.
 */
public class Node implements CommonBeanSerialization {
	
	private static final long serialVersionUID = 9010681008653446470L;
	/**
	 * hostname of the node's service
	 */
	private String serviceHost;
	/**
	 * port of the node's service
	 */
	private String servicePort;
	/** name of the node for display */
	private String displayName;
	/** identifiers of the server commands that this node supports */
	private List<String> supportedCommandIds;
	/** identifier of the node */
	private String nodeGuid;
	
	/* constructors */

	public Node() {
		// The default node has empty strings and an empty list, so its getters never return null.
		serviceHost = "";
		servicePort = "";
		displayName = "";
		nodeGuid = "";
		supportedCommandIds = new ArrayList<String>();
	}

	/**
	 * Creates a node with only the guid set; all other fields are left null.
	 * 
	 * @param nodeGuid
	 */
	public Node(String nodeGuid) {
		this.nodeGuid = nodeGuid;
	}
	
	/* checks */
	
	public boolean acceptsCommand(ServerCommandReference commandReference) {
		// always rejects the command
		return false;
	}

	/* getters and setters */

	public String getServiceHost() {
		return serviceHost;
	}

	public void setServiceHost(String serviceHost) {
		this.serviceHost = serviceHost;
	}

	public String getServicePort() {
		return servicePort;
	}

	public void setServicePort(String servicePort) {
		this.servicePort = servicePort;
	}

	public List<String> getSupportedCommandIds() {
		// Returns the live list. Adding or removing IDs changes this node's equals and hashCode.
		return supportedCommandIds;
	}

	public void setSupportedCommandIds(List<String> supportedCommandIds) {
		this.supportedCommandIds = supportedCommandIds;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	/**
	 * Two nodes are equal if and only if all of the following are true:
	 * <ul>
	 * <li>nodeGuid is equal</li>
	 * <li>displayName is equal</li>
	 * <li>serviceHost is equal</li>
	 * <li>servicePort is equal</li>
	 * <li>supportedCommandIds is equal, as in the lists are compared element
	 * by element</li>
	 * </ul>
	 */
	@Override
	public boolean equals(Object obj) {
		// Uses instanceof, so a subclass instance can equal a plain Node. A null argument gives
		// false.
		if (obj instanceof Node) {
			Node otherConf = (Node) obj;
			boolean same = true;
			// Objects.equals treats two nulls as equal, so nodes built with Node(String) still
			// compare without throwing.
			same = same && Objects.equals(this.getDisplayName(), otherConf.getDisplayName());
			same = same && Objects.equals(this.getNodeGuid(), otherConf.getNodeGuid());
			same = same && Objects.equals(this.getServiceHost(), otherConf.getServiceHost());
			same = same && Objects.equals(this.getServicePort(), otherConf.getServicePort());
			same = same && Objects.equals(this.getSupportedCommandIds(), otherConf.getSupportedCommandIds());
			
			return same;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Hashes the same fields that equals compares. Mutating a node held in a HashSet or
		// HashMap key stops lookups from finding it.
		return Objects.hash(displayName, nodeGuid, serviceHost, servicePort, supportedCommandIds);
	}

	public String getNodeGuid() {
		return nodeGuid;
	}

	public void setNodeGuid(String nodeGuid) {
		this.nodeGuid = nodeGuid;
	}
	
	@Override
	public String toString() {
		return "serviceHost=" + serviceHost + 
			   ",servicePort=" + servicePort +
			   ",displayName=" + displayName + 
			   ",supportedCommandIds=" + supportedCommandIds +
			   ",nodeGuid=" + nodeGuid;
	}
}
