/*
 * Adds a server command reference to the shared schedule fields of ScheduledCommandBase, and
 * extends equals, hashCode and toString to cover it.
 */
package com.zalvevio.client.thin.model.schedule;

import com.zalvevio.client.thin.model.command.ServerCommandReference;

public class ScheduledCommand extends ScheduledCommandBase {
	private static final long serialVersionUID = 6776553922988291397L;
	private ServerCommandReference commandReference = new ServerCommandReference();

	public ScheduledCommand() {
		super();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Seeding with super.hashCode() makes the base fields count; the reference is then mixed
		// in with the same 31-multiplier step.
		int result = super.hashCode();
		result = prime * result
				+ ((commandReference == null) ? 0 : commandReference.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// super.equals already rejects null and a differing class, so the getClass check below is
		// reached only for objects of the same class.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ScheduledCommand other = (ScheduledCommand) obj;
		if (commandReference == null) {
			if (other.commandReference != null)
				return false;
		} else if (!commandReference.equals(other.commandReference))
			return false;
		return true;
	}

	public ServerCommandReference getCommandReference() {
		return commandReference;
	}

	public void setCommandReference(ServerCommandReference commandReference) {
		this.commandReference = commandReference;
	}

	@Override
	public String toString() {
		return "ScheduledCommand [commandReference=" + commandReference
				+ ", toString()=" + super.toString() + "]";
	}
}
