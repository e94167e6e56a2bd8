/*
 * Extends ServerAlgoChannel with a list of URL parameters naming the objects a channel produces.
 * The copy constructor first lets the parent copy its own state. It then appends a clone4log copy
 * of each source parameter, so the copied parameters lose any short URL. equals and hashCode start
 * from the parent's results and then add this list.
 */
package com.zalvevio.client.thin.model.command.algo;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents an output channel for AlgoResource communication.
 *
 */
public class ServerAlgoChannelOutput 
extends ServerAlgoChannel {

	private static final long serialVersionUID = 2157591372056271570L;
	/**
	 * Created at declaration, because the copy constructor appends to it right after super
	 * returns. The setter allows null, and hashCode and equals account for that.
	 */
	private List<ClcUrlParameter> channelOutputObjectReferences = 
		new ArrayList<ClcUrlParameter>();
	
	public ServerAlgoChannelOutput() {
		super();
	}

	
	/**
	 * Copy constructor
	 * @param cloneSource
	 */
	public ServerAlgoChannelOutput(ServerAlgoChannelOutput cloneSource) {
		super(cloneSource);
		List<ClcUrlParameter> sourceList = 
				cloneSource.getChannelOutputObjectReferences();
		if( sourceList != null ) {
			// A null source list is skipped, so the copy ends up with an empty list instead of
			// null.
			for( ClcUrlParameter source : sourceList ) {
				this.channelOutputObjectReferences.add(source.clone4log());
			}
		}		
	}
	
	
	public List<ClcUrlParameter> getChannelOutputObjectReferences() {
		return channelOutputObjectReferences;
	}


	public void setChannelOutputObjectReferences(
			List<ClcUrlParameter> channelOutputObjectReferences) {
		this.channelOutputObjectReferences = channelOutputObjectReferences;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime
				* result
				+ ((channelOutputObjectReferences == null) ? 0
						: channelOutputObjectReferences.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The parent's comparison decides first; the class check after it guards the cast to this
		// type.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ServerAlgoChannelOutput other = (ServerAlgoChannelOutput) obj;
		if (channelOutputObjectReferences == null) {
			if (other.channelOutputObjectReferences != null)
				return false;
		} else if (!channelOutputObjectReferences
				.equals(other.channelOutputObjectReferences))
			return false;
		return true;
	}


	@Override
	public String toString() {
		return "ServerAlgoChannelOutput [channelOutputObjectReferences="
				+ channelOutputObjectReferences + ", getName()=" + getName()
				+ ", getDescription()=" + getDescription()
				+ ", getOutputType()=" + getOutputType() + ", getClassKey()="
				+ getClassKey() + "]";
	}
	
	@Override
	public ServerAlgoChannelOutput clone4log() {
		return new ServerAlgoChannelOutput(this);
	}
	
}
