package com.zalvevio.client.thin.model.command.algo;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * Channel information which is additionally sent to a server on each channel.
 */
public class ServerAlgoChannelOutputInfo implements CommonBeanSerialization {
	/** Serial version UID */
	private static final long serialVersionUID = -6064479337135626883L;

	/** The forwarding state on this channel */
	private boolean forwarded = false;

	/**
	 * Flag indicating if this channel only contains transient objects created during execution.
	 */
	private boolean onlyMoveIntermediate = false;

	/**
	 * Default constructor
	 */
	public ServerAlgoChannelOutputInfo() {}

	/**
	 * Clone constructor
	 * 
	 * @param cloneSource an instance to clone; may not be null
	 */
	public ServerAlgoChannelOutputInfo(ServerAlgoChannelOutputInfo cloneSource) {
		// A null source throws NullPointerException here. Both fields are primitive booleans, so
		// copying them field by field yields a fully independent instance.
		this.forwarded = cloneSource.isForwarded();
		this.onlyMoveIntermediate = cloneSource.isOnlyMoveIntermediate();
	}

	/**
	 * Queries the forwarded flag
	 * 
	 * @return the forwarded flag; false if not in forwarding state
	 */
	public boolean isForwarded() {
		return forwarded;
	}

	/**
	 * Update the forwarded flag
	 * 
	 * @param forwarded value of forwarded flag
	 */
	public void setForwarded(boolean forwarded) {
		this.forwarded = forwarded;
	}

	/**
	 * Queries the flag telling if this channel only contains intermediate objects created during execution.
	 * 
	 * @return flag if this output channel only contains intermediate objects created during execution.
	 */
	public boolean isOnlyMoveIntermediate() {
		return onlyMoveIntermediate;
	}

	/**
	 * Flag if the channel only contains intermediate objects created during execution.
	 * 
	 * @param onlyMoveIntermediate flags if it only contains transient objects
	 */
	public void setOnlyMoveIntermediate(boolean onlyMoveIntermediate) {
		this.onlyMoveIntermediate = onlyMoveIntermediate;
	}

	@Override
	public int hashCode() {
		// Uses exactly the two fields that equals compares, so equal objects always get equal
		// hashes. Both fields default to false.
		return Objects.hash(forwarded, onlyMoveIntermediate);
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if(obj == null)
			return false;
		if(getClass() != obj.getClass())
			return false;
		ServerAlgoChannelOutputInfo other = (ServerAlgoChannelOutputInfo)obj;
		// Both flags must match for the objects to be equal. Any new field must be added here and
		// in hashCode together.
		if(forwarded != other.forwarded)
			return false;
		if(onlyMoveIntermediate != other.onlyMoveIntermediate)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ServerAlgoChannelOutputInfo [forwarded=" + forwarded + ", onlyMoveIntermediate=" + onlyMoveIntermediate + "]";
	}
}
