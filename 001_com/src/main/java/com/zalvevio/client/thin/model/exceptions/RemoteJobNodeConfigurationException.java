package com.zalvevio.client.thin.model.exceptions;

import com.zalvevio.client.thin.model.admin.configuration.subsystem.cluster.Node;

/**
 * Used when something related to remote job nodes went wrong.
 */
public class RemoteJobNodeConfigurationException extends ServiceException {
	private static final long serialVersionUID = -1650864595579956035L;
	/**
	 * Null unless set by the (cause, node) constructor or by setNode.
	 */
	private Node node;
	
	public RemoteJobNodeConfigurationException() {
		
	}
	
	public RemoteJobNodeConfigurationException(String msg) {
		super(msg);
	}
	
	public RemoteJobNodeConfigurationException(ServiceException e) {
		super(e);
	}
	
	/**
	 * @param cause should be the original exception that was thrown when the connection error occurred
	 */
	public RemoteJobNodeConfigurationException(Exception cause, Node node) {
		// node must not be null here. For host "node1" and port 8080, the message reads "Node
		// connection error for node 'node1:8080'".
		super(cause, "Node connection error for node '" + node.getServiceHost() + ":" + node.getServicePort() + "'");
		this.node = node;
	}

	public Node getNode() {
		return node;
	}

	public void setNode(Node node) {
		this.node = node;
	}
}
