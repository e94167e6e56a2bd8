package com.zalvevio.client.thin.model.command.query;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.qualification.ServerCommandIdentifier;

/**
 * In this class we collect qualificationSummary for those  CommandTypes  that the SW has
 * discarded (i.e not returned to the client) from the list of results from a  query。
 * It is useful if you can tell the client why they are not showing up, so here is the explanation field
 * 
 * 
 */
public class CommandQueryResultDiscarded implements CommonBeanSerialization {

	/**
	 * Pairs one discarded command with the reason it was dropped. Equality needs both the
	 * identifier and the reason to match.
	 */
	private static final long serialVersionUID = 12828614239702158L;

	/** Command identifier of the CommandType */
	private ServerCommandIdentifier commandIdentifier;

	/** String identifying the test that made us discard it */
	private String discaredReason;

	public CommandQueryResultDiscarded(ServerCommandIdentifier commandIdentifier, String discaredReason) {
		this.commandIdentifier = commandIdentifier;
		this.discaredReason = discaredReason;
	}

	public CommandQueryResultDiscarded() {
		// The default holds a new identifier and an empty reason rather than null.
		this(new ServerCommandIdentifier(), "");
	}

	public ServerCommandIdentifier getCommandIdentifier() {
		return commandIdentifier;
	}

	public void setCommandIdentifier(ServerCommandIdentifier commandIdentifier) {
		this.commandIdentifier = commandIdentifier;
	}

	public String getDiscaredReason() {
		return discaredReason;
	}

	public void setDiscaredReason(String discaredReason) {
		this.discaredReason = discaredReason;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((commandIdentifier == null) ? 0 : commandIdentifier.hashCode());
		result = prime * result + ((discaredReason == null) ? 0 : discaredReason.hashCode());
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
		CommandQueryResultDiscarded other = (CommandQueryResultDiscarded) obj;
		if (commandIdentifier == null) {
			if (other.commandIdentifier != null)
				return false;
		} else if (!commandIdentifier.equals(other.commandIdentifier))
			return false;
		// A null reason equals only another null reason.
		if (discaredReason == null) {
			if (other.discaredReason != null)
				return false;
		} else if (!discaredReason.equals(other.discaredReason))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "CommandQueryResultDiscarded [commandIdentifier=" + commandIdentifier + ", discaredReason="
				+ discaredReason + "]";
	}

}
