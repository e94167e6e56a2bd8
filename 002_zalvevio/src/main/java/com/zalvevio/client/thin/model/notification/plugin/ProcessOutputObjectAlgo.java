package com.zalvevio.client.thin.model.notification.plugin;

import com.zalvevio.client.thin.model.command.algo.ServerAlgoChannel;

/**
 * Data specification class for communication with consumer of outputs of a process.
 * Not all the data elements will be initialized or used by the plugin.
 * Some are only initialized for status updates - not final completions.
 * 
 *
 */
public class ProcessOutputObjectAlgo extends ProcessOutputObject {

	
	//---- Datamembers ---------------------------------------------------

	/** Versioning for serialized class */	
	private static final long serialVersionUID = -2426665039288867932L;
	
	/**
	 * Server side details about the algorithm
	 */
	private ServerAlgoChannel serverAlgoChannel;
	
	
	//--- CONSTRUCTION -----------------------------------------

	public ProcessOutputObjectAlgo(String resourceName, String clcUrl, String clcShortUrl, String originatingProcessId, ServerAlgoChannel serverAlgoChannel) {
		super(resourceName, clcUrl, clcShortUrl, originatingProcessId);
		this.serverAlgoChannel = serverAlgoChannel;
	}
	
	/**
	 * The implicit no-argument super constructor runs first, so the resource name, both URLs and
	 * the originating process id are all "".
	 */
	public ProcessOutputObjectAlgo(ServerAlgoChannel serverAlgoChannel) {
		this.serverAlgoChannel = serverAlgoChannel;
	}

	public ProcessOutputObjectAlgo() {
		// Gives a new, non-null channel, so a bean-created instance never starts with a null
		// server channel.
		this(new ServerAlgoChannel());
	}

	
	//--- GETTERS and SETTERS --------------------------------------------------------
	

	public ServerAlgoChannel getServerAlgoChannel() {
		return serverAlgoChannel;
	}

	public void setServerAlgoChannel(ServerAlgoChannel serverAlgoChannel) {
		this.serverAlgoChannel = serverAlgoChannel;
	}

	//--- HASH, EQUALS and STRING ----------------------------------------------------
	
	@Override
	public int hashCode() {
		final int prime = 31;
		// The hash chains through both parent levels, then adds the channel. A null channel adds
		// 0.
		int result = super.hashCode();
		result = prime * result + ((serverAlgoChannel == null) ? 0 : serverAlgoChannel.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The parent levels already check for null, class match, the inherited fields and the
		// originating process id. This level only adds the channel comparison.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ProcessOutputObjectAlgo other = (ProcessOutputObjectAlgo) obj;
		if (serverAlgoChannel == null) {
			if (other.serverAlgoChannel != null)
				return false;
		} else if (!serverAlgoChannel.equals(other.serverAlgoChannel))
			return false;
		return true;
	}
	
	@Override
	public String toString() {
		// Unlike the parent, this does not include the superclass toString, so the parent's extra
		// details are left out.
		return "ProcessOutputObjectAlgo [serverAlgoChannel=" + serverAlgoChannel + ", getOriginatingProcessId()=" + getOriginatingProcessId() + ", getResourceName()="
				+ getResourceName() + ", getClcUrl()=" + getClcUrl() + ", getClcShortUrl()=" + getClcShortUrl() + "]";
	}


}
