/*
 * Holds the parameters of a batch command: an ordered list of command references, an optional
 * post-process command reference and a list of allowed post-process type names. Both constructors
 * call init, so the two lists start empty rather than null. The copy constructor then replaces
 * those lists with copies built from the source, and clone4log uses it to produce a separate
 * instance.
 */
package com.zalvevio.client.thin.model.command.batch;

import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

import java.util.ArrayList;
import java.util.List;

public class ServerBatchCommandParameters extends ServerCommandParameters {

	private static final long serialVersionUID = 9050716845362141904L;
	private List<ServerCommandReference> commandRefs;
	private ServerCommandReference postProcessCommandRef;
	private List<String> validPostProcessTypes;
	
	@Override
	public ServerBatchCommandParameters clone4log() {
		return new ServerBatchCommandParameters(this);
	}
	
	public ServerBatchCommandParameters() {
		super();
		init();
	}

	public ServerBatchCommandParameters(ServerBatchCommandParameters cloneFrom) {
		super(cloneFrom);
		// Runs before copying, so a source with a null list still leaves this copy with an empty
		// list.
		init();
		
		ServerCommandReference incomingPostProcessCommandRef = cloneFrom.postProcessCommandRef;
		if(incomingPostProcessCommandRef != null) {
			// The reference is duplicated through its own clone4log rather than shared.
			setPostProcessCommandRef(incomingPostProcessCommandRef.clone4log());
		}
		
		List<ServerCommandReference> incomingCommandRefs = cloneFrom.commandRefs;
		if(incomingCommandRefs != null) {
			ArrayList<ServerCommandReference> clones = new ArrayList<ServerCommandReference>();
			for (ServerCommandReference commandRef : incomingCommandRefs) {
				// Null entries are dropped, so the copy can be shorter than the source: [a, null,
				// b] becomes two clones.
				if(commandRef != null) {
					clones.add(commandRef.clone4log());
				} 
			}
			setCommandRefs(clones);
		}
		
		List<String> incomingValidPostProcessTypes = cloneFrom.validPostProcessTypes;
		if(incomingValidPostProcessTypes != null) {
			ArrayList<String> clones = new ArrayList<String>();
			for (String c : incomingValidPostProcessTypes) {
				if(c != null) {
					// Strings are immutable, so sharing them keeps the copy independent.
					clones.add(c);
				} 
			}
			setValidPostProcessTypes(clones);
		}
	}

	/**
	 * Called by both constructors. The setters can later put null back, and the copy constructor
	 * tolerates that.
	 */
	private void init() {
		commandRefs = new ArrayList<ServerCommandReference>();
		validPostProcessTypes = new ArrayList<String>();
	}
	
	@Override
	public String toString() {
		return "ServerBatchCommandParameters [commandRefs=" + commandRefs + ", postProcessCommandRef=" + postProcessCommandRef + ", validPostProcessTypes=" + validPostProcessTypes + ", getExecutionEnvironment()=" + getExecutionEnvironment() + ", getNotificationPreferences()=" + getNotificationPreferences() + ", getSharingPreferences()=" + getSharingPreferences() + "]";
	}

	public List<ServerCommandReference> getCommandRefs() {
		return commandRefs;
	}

	public void setCommandRefs(List<ServerCommandReference> commandRefs) {
		this.commandRefs = commandRefs;
	}

	public List<String> getValidPostProcessTypes() {
		return validPostProcessTypes;
	}

	public void setValidPostProcessTypes(List<String> validPostProcessTypes) {
		this.validPostProcessTypes = validPostProcessTypes;
	}

	public ServerCommandReference getPostProcessCommandRef() {
		return postProcessCommandRef;
	}

	public void setPostProcessCommandRef(ServerCommandReference postProcessCommandRef) {
		this.postProcessCommandRef = postProcessCommandRef;
	}
	
}
