package com.zalvevio.client.thin.model.command;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Define the cluster execution scope in cluster enabled environments
 *
 */
public interface CommandExecutionScope extends IsSerializable {
	
	/**
	 * Specifies whether the command will be executed on the cluster
	 * master or on a dedicated slave node
	 */
	public enum ClusterExecutionScope implements IsSerializable {
		/**
		 * The nested enum implements IsSerializable itself so its values can travel through GWT
		 * RPC with the implementing command.
		 */
		NO_SCOPE,
		EXECUTE_MASTER,
		EXECUTE_DEDICATED_SLAVE_NODE};

	/**
	 * For cluster environments defines where the command should be executed
	 */
	public ClusterExecutionScope getClusterExecutionScope();
	
	/**
	 * If the ClusterScope is set to a dedicated slave node this
	 * field contains the id of the designated slave node.
	 */
	public String getDedicatedSlaveNodeId();
	
}
