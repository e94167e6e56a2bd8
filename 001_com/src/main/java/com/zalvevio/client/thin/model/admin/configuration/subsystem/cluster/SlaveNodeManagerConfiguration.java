/*
 * Holds the cluster settings of a server as a ServerConfiguration tagged SUBSYSTEM_CLUSTER: its
 * role as a ServerState, plus Node records for the master, for this server and for the slave
 * nodes. Values go in through the constructors or setters, and equals and hashCode use all four
 * fields. createClone gives a new object with its own slave list but the same Node instances.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.cluster;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.GwtClone;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

import java.util.ArrayList;
import java.util.List;

public class SlaveNodeManagerConfiguration extends ServerConfiguration implements CommonBeanSerialization,GwtClone{
	
	private static final long serialVersionUID = -3614533476448952355L;
	/* fields */
	private List<Node> slavenodes;
	private Node masterNode;
	private Node thisNode;
	private ServerState serverState;
	/* constructors */

	public SlaveNodeManagerConfiguration(List<Node> slavenodes,
			ServerState serverState, Node masterNode,Node thisNode) {
		// Stores the given references as they are, without copying; any argument may be null,
		// which equals and hashCode allow for.
		this.slavenodes = slavenodes;
		this.serverState = serverState;
		this.masterNode = masterNode;
		this.thisNode = thisNode;
	}

	/**
	 * The default is a standalone server: SINGLE_SERVER, no slave nodes, and master and own nodes
	 * built by Node's no-argument constructor, whose fields are empty strings and an empty command
	 * list.
	 */
	public SlaveNodeManagerConfiguration() {
		serverState = ServerState.SINGLE_SERVER;
		slavenodes = new ArrayList<Node>();
		masterNode = new Node();
		thisNode = new Node();
	}
	
	/* getters and setters */
	
	public Node getThisNode() {
		return thisNode;
	}
	
	public void setThisNode(Node thisNode) {
		this.thisNode = thisNode;
	}

	public ServerState getServerState() {
		return serverState;
	}

	public void setServerState(ServerState serverState) {
		this.serverState = serverState;
	}

	public List<Node> getSlavenodes() {
		return slavenodes;
	}

	public void setSlavenodes(List<Node> slavenodes) {
		this.slavenodes = slavenodes;
	}
	
	@Override
	public ServerConfigurationModule getModuleType() {
		return ServerConfigurationModule.SUBSYSTEM_CLUSTER;
	}
	
	@Override
	public int hashCode() {
		// Folds the four fields in the order masterNode, serverState, slavenodes, thisNode,
		// multiplying by 31 at each step and adding the field's hash, with 0 for null.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((masterNode == null) ? 0 : masterNode.hashCode());
		result = prime * result
				+ ((serverState == null) ? 0 : serverState.hashCode());
		result = prime * result
				+ ((slavenodes == null) ? 0 : slavenodes.hashCode());
		result = prime * result
				+ ((thisNode == null) ? 0 : thisNode.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so a subclass instance never equals this one.
		if (getClass() != obj.getClass())
			return false;
		SlaveNodeManagerConfiguration other = (SlaveNodeManagerConfiguration) obj;
		if (masterNode == null) {
			if (other.masterNode != null)
				return false;
		} else if (!masterNode.equals(other.masterNode))
			return false;
		if (serverState == null) {
			if (other.serverState != null)
				return false;
		} else if (!serverState.equals(other.serverState))
			return false;
		if (slavenodes == null) {
			if (other.slavenodes != null)
				return false;
		} else if (!slavenodes.equals(other.slavenodes))
			return false;
		if (thisNode == null) {
			if (other.thisNode != null)
				return false;
		} else if (!thisNode.equals(other.thisNode))
			return false;
		return true;
	}

	@Override
	public ServerConfiguration createClone() {
		// Copying the list means adding or removing nodes on the clone leaves this configuration's
		// list alone, but the Node objects, the master and the own node are shared, so editing one
		// changes both.
		ArrayList<Node> nodes = new ArrayList<Node>(this.getSlavenodes());
		SlaveNodeManagerConfiguration clone = new SlaveNodeManagerConfiguration(nodes,getServerState(), getMasterNode(), getThisNode());
		return clone;
	}

	@Override
	public String toString() {
		return "SlaveNodeManagerConfiuration ModuleType=" + getModuleType()+",slavenodes=" + getSlavenodes() + ",ServerState="
				+ getServerState()+",masterNode="+getMasterNode();
	}

	/**
	 * @return the masterNode
	 */
	public Node getMasterNode() {
		return masterNode;
	}

	/**
	 * @param masterNode the masterNode to set
	 */
	public void setMasterNode(Node masterNode) {
		this.masterNode = masterNode;
	}
}
