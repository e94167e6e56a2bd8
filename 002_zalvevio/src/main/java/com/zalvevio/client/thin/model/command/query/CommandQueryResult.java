/*
 * Carries the answer to a command query back to the client as three lists: matching command
 * identifiers, the matching commands in expanded form, and discarded entries with their reasons.
 * The class only stores and compares these lists and fills none of them itself. Because the lists
 * are held by reference, whoever fills or reads them works on the same list objects as this bean.
 */
package com.zalvevio.client.thin.model.command.query;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.qualification.ServerCommandIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * In this class we collect the identifiers (and wrappers) for the CommandReferenceTypes and CommandTypes that a client
 * has requested from the SW via a query.
 * 
 */
public class CommandQueryResult implements CommonBeanSerialization {

	private static final long serialVersionUID = -7989473668629747119L;

	/** All results satisfying the given conditions */
	private List<ServerCommandIdentifier> commandQueryResultCommandIds;

	/** All results satisfying the given conditions (expanded version) */
	private List<ServerCommandReference> commandQueryResultCommands;

	/** Results which satisfy the query, but do not reach the threshold */
	private List<CommandQueryResultDiscarded> commandQueryResultDiscarded;

	/**
	 * The lists are stored as passed, not copied, so later changes to a caller's list show up in
	 * this result and in its hashCode.
	 */
	public CommandQueryResult(List<ServerCommandIdentifier> commandQueryResultCommandIds,
			List<ServerCommandReference> commandQueryResultCommands,
			List<CommandQueryResultDiscarded> commandQueryResultDiscarded) {
		this.commandQueryResultCommandIds = commandQueryResultCommandIds;
		this.commandQueryResultCommands = commandQueryResultCommands;
		this.commandQueryResultDiscarded = commandQueryResultDiscarded;
	}

	/**
	 * Starting with three empty ArrayLists lets a filler add entries through the getters without
	 * null checks; fields stay non-null only until a setter or the other constructor supplies
	 * null.
	 */
	public CommandQueryResult() {
		this(new ArrayList<ServerCommandIdentifier>(), new ArrayList<ServerCommandReference>(),
				new ArrayList<CommandQueryResultDiscarded>());
	}

	/**
	 * Returns the live list, so adding to it changes this result directly.
	 */
	public List<ServerCommandIdentifier> getCommandQueryResultCommandIds() {
		return commandQueryResultCommandIds;
	}

	public void setCommandQueryResultCommandIds(List<ServerCommandIdentifier> commandQueryResultCommandIds) {
		this.commandQueryResultCommandIds = commandQueryResultCommandIds;
	}

	public List<ServerCommandReference> getCommandQueryResultCommands() {
		return commandQueryResultCommands;
	}

	public void setCommandQueryResultCommands(List<ServerCommandReference> commandQueryResultCommands) {
		this.commandQueryResultCommands = commandQueryResultCommands;
	}

	public List<CommandQueryResultDiscarded> getCommandQueryResultDiscarded() {
		return commandQueryResultDiscarded;
	}

	public void setCommandQueryResultDiscarded(List<CommandQueryResultDiscarded> commandQueryResultDiscarded) {
		this.commandQueryResultDiscarded = commandQueryResultDiscarded;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each list contributes its List.hashCode, which depends on element order; a null list
		// contributes 0.
		result = prime * result
				+ ((commandQueryResultCommandIds == null) ? 0 : commandQueryResultCommandIds.hashCode());
		result = prime * result + ((commandQueryResultCommands == null) ? 0 : commandQueryResultCommands.hashCode());
		result = prime * result + ((commandQueryResultDiscarded == null) ? 0 : commandQueryResultDiscarded.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CommandQueryResult other = (CommandQueryResult) obj;
		// Lists compare element by element in order, so the same commands in a different order
		// make two results unequal, and a null list equals only another null list.
		if (commandQueryResultCommandIds == null) {
			if (other.commandQueryResultCommandIds != null)
				return false;
		} else if (!commandQueryResultCommandIds.equals(other.commandQueryResultCommandIds))
			return false;
		if (commandQueryResultCommands == null) {
			if (other.commandQueryResultCommands != null)
				return false;
		} else if (!commandQueryResultCommands.equals(other.commandQueryResultCommands))
			return false;
		if (commandQueryResultDiscarded == null) {
			if (other.commandQueryResultDiscarded != null)
				return false;
		} else if (!commandQueryResultDiscarded.equals(other.commandQueryResultDiscarded))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "CommandQueryResult [commandQueryResultCommandIds=" + commandQueryResultCommandIds
				+ ", commandQueryResultCommands=" + commandQueryResultCommands + ", commandQueryResultDiscarded="
				+ commandQueryResultDiscarded + "]";
	}

}
