/*
 * Extends ServerAlgoChannel with a list of URL parameters naming the objects fed into the channel.
 * The copy constructor first lets the parent copy its own state. It then adds a clone4log copy of
 * each source parameter to this instance's list, so the copies carry no short URLs. equals and
 * hashCode build on the parent's results and then compare or fold in the list.
 */
package com.zalvevio.client.thin.model.command.algo;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents an input channel for AlgoResource communication.
 *
 */
public class ServerAlgoChannelInput 
extends ServerAlgoChannel {

	private static final long serialVersionUID = -5232820290987042680L;
	/**
	 * Initialized at declaration, so the copy constructor can add to it right after super. The
	 * setter may replace it with null, which hashCode and equals both handle.
	 */
	private  List<ClcUrlParameter> channelInputObjectReferences = new ArrayList<ClcUrlParameter>();

	public ServerAlgoChannelInput() {
		super();
	}
	
	/**
	 * Copy constructor
	 * @param cloneSource
	 */
	public ServerAlgoChannelInput(ServerAlgoChannelInput cloneSource) {
		super(cloneSource);
		List<ClcUrlParameter> sourceList = 
				cloneSource.getChannelInputObjectReferences();
		if( sourceList != null ) {
			// A null source list leaves the copy with an empty list, not null.
			for( ClcUrlParameter source : sourceList ) {
				this.channelInputObjectReferences.add(source.clone4log());
			}
		}
	}

	public List<ClcUrlParameter> getChannelInputObjectReferences() {
		return channelInputObjectReferences;
	}

	public void setChannelInputObjectReferences(
			List<ClcUrlParameter> channelInputObjectReferences) {
		this.channelInputObjectReferences = channelInputObjectReferences;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime
				* result
				+ ((channelInputObjectReferences == null) ? 0
						: channelInputObjectReferences.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Returns false as soon as the parent reports a difference; the class check that follows
		// guards the cast.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ServerAlgoChannelInput other = (ServerAlgoChannelInput) obj;
		if (channelInputObjectReferences == null) {
			if (other.channelInputObjectReferences != null)
				return false;
		} else if (!channelInputObjectReferences
				.equals(other.channelInputObjectReferences))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ServerAlgoChannelInput [channelInputObjectReferences="
				+ channelInputObjectReferences + ", getName()=" + getName()
				+ ", getDescription()=" + getDescription()
				+ ", getOutputType()=" + getOutputType() + ", getClassKey()="
				+ getClassKey() + "]";
	}

	@Override
	public ServerAlgoChannelInput clone4log() {
		return new ServerAlgoChannelInput(this);
	}

	
}
