/*
 * Extends a command's output with the algorithm's output channels, its posted messages and a URL
 * parameter pointing at a log object. The copy constructor lets the parent copy the raw output
 * list and the process status. It then fills its own lists with clone4log copies of each message
 * and channel, and copies the log reference when one is present. hashCode, equals and toString
 * combine the parent's result with these three fields.
 */
package com.zalvevio.client.thin.model.command.algo;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents additional output from algorithm execution
 *
 */
public class ServerCommandAlgoOutput 
extends ServerCommandOutput {

	/**
	 * Both lists start empty at declaration, which the copy constructor relies on when it appends
	 * to them after super.
	 */
	private List<ServerAlgoChannelOutput> serverAlgoOutputChannels = 
		new ArrayList<ServerAlgoChannelOutput>();
	private List<AlgoOutputPosting> messages = new ArrayList<AlgoOutputPosting>();
	private ClcUrlParameter logObjRef;
	
	public ServerCommandAlgoOutput() {
		super();
	}

	
	/**
	 * Copy constructor
	 * @param cloneFrom
	 */
	public ServerCommandAlgoOutput(ServerCommandAlgoOutput cloneFrom) {
		super(cloneFrom);
		List<AlgoOutputPosting> msgSource = cloneFrom.getMessages();
		if( msgSource != null ) {
			for( AlgoOutputPosting algoOutputPosting : msgSource ) {
				// Each message is copied through its copy constructor, which needs the message's
				// algorithm reference to be non-null.
				this.messages.add(algoOutputPosting.clone4log());
			}
		}
		List<ServerAlgoChannelOutput> chlSources = 
				cloneFrom.getServerAlgoOutputChannels();
		if( chlSources != null ) {
			for( ServerAlgoChannelOutput chlSource : chlSources ) {
				// Each channel's clone4log copies its parameters again, so the copy and the source
				// share no channel objects.
				this.serverAlgoOutputChannels.add(chlSource.clone4log());
			}
		}
		ClcUrlParameter logSource = cloneFrom.getLogObjRef();
		// A missing log reference stays null in the copy, whereas a null list from the source
		// becomes an empty list.
		this.logObjRef = logSource == null ? null : logSource.clone4log();
	}
	
	public List<ServerAlgoChannelOutput> getServerAlgoOutputChannels() {
		return this.serverAlgoOutputChannels;
	}

	
	public void setServerAlgoOutputChannels(
			List<ServerAlgoChannelOutput> serverAlgoOutputChannels) {
		this.serverAlgoOutputChannels = serverAlgoOutputChannels;
	}

	
	public List<AlgoOutputPosting> getMessages() {
		return this.messages;
	}

	
	public void setMessages(List<AlgoOutputPosting> messages) {
		this.messages = messages;
	}


	public ClcUrlParameter getLogObjRef() {
		return logObjRef;
	}


	public void setLogObjRef(ClcUrlParameter logObjRef) {
		this.logObjRef = logObjRef;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((logObjRef == null) ? 0 : logObjRef.hashCode());
		result = prime * result + ((messages == null) ? 0 : messages.hashCode());
		result = prime
				* result
				+ ((serverAlgoOutputChannels == null) ? 0
						: serverAlgoOutputChannels.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Parent fields are compared first, and a difference there ends the check before the cast.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ServerCommandAlgoOutput other = (ServerCommandAlgoOutput) obj;
		if (logObjRef == null) {
			if (other.logObjRef != null)
				return false;
		} else if (!logObjRef.equals(other.logObjRef))
			return false;
		if (messages == null) {
			if (other.messages != null)
				return false;
		} else if (!messages.equals(other.messages))
			return false;
		if (serverAlgoOutputChannels == null) {
			if (other.serverAlgoOutputChannels != null)
				return false;
		} else if (!serverAlgoOutputChannels
				.equals(other.serverAlgoOutputChannels))
			return false;
		return true;
	}


	@Override
	public String toString() {
		return "ServerCommandAlgoOutput [serverAlgoOutputChannels="
				+ serverAlgoOutputChannels + ", messages=" + messages
				+ ", logObjRef=" + logObjRef + ", toString()="
				+ super.toString() + "]";
	}


	@Override
	public ServerCommandOutput clone4log() {
		return new ServerCommandAlgoOutput(this);
	}
	
}
