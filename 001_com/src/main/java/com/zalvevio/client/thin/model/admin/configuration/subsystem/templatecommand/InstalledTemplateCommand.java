/*
 * Records one installed template command: the command reference created for it, the id of the
 * command it was based on and an enabled flag. Every constructor except the copy constructor sets
 * the flag to true. The copy constructor duplicates the command through clone4log, while the
 * getters and setters pass references directly. Both hashCode and equals use all three fields.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.templatecommand;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

public class InstalledTemplateCommand  implements CommonBeanSerialization {

	private static final long serialVersionUID = -950339216479582725L;

	/**
	 * The new template created.
	 */
	private ServerCommandReference newTemplateCommand;
	
	/**
	 * ID of command used as basement for new template command.
	 */
	private String templateCommandIdBasedUpon;
	
	/**
	 * Whether this installed template is active; every non-copy constructor sets it to true.
	 */
	private boolean enabled;

	public InstalledTemplateCommand() {
		// The default constructor never leaves the command null, and it uses an empty string as
		// the base id.
		this.newTemplateCommand = new ServerCommandReference();
		this.templateCommandIdBasedUpon = "";
		this.enabled = true;
	}
	
	public InstalledTemplateCommand(ServerCommandReference command) {
		this.newTemplateCommand = command;
		// The command must not be null. Its own id is also stored as the base id, so both fields
		// hold the same id.
		this.templateCommandIdBasedUpon = command.getId();
		this.enabled = true;
	}
	
	/**
	 * Unlike the single-argument form, this lets the base id differ from the command's own id.
	 */
	public InstalledTemplateCommand(String templateCommandIdBasedUpon, ServerCommandReference command) {
		this.newTemplateCommand = command;
		this.templateCommandIdBasedUpon = templateCommandIdBasedUpon;
		this.enabled = true;
	}
	
	public InstalledTemplateCommand(InstalledTemplateCommand cloneSource) {
		this.templateCommandIdBasedUpon = cloneSource.getTemplateCommandIdBasedUpon();
		this.enabled = cloneSource.isEnabled();
		// Throws NullPointerException if the source or its command is null. The id String is
		// shared, which is harmless because Strings are immutable.
		this.newTemplateCommand = cloneSource.getNewTemplateCommand().clone4log();
	}
	
	public ServerCommandReference getNewTemplateCommand() {
		return newTemplateCommand;
	}


	public void setNewTemplateCommand(ServerCommandReference newTemplateCommand) {
		this.newTemplateCommand = newTemplateCommand;
	}

	public String getTemplateCommandIdBasedUpon() {
		return templateCommandIdBasedUpon;
	}


	public void setTemplateCommandIdBasedUpon(String templateCommandIdBasedUpon) {
		this.templateCommandIdBasedUpon = templateCommandIdBasedUpon;
	}


	public boolean isEnabled() {
		return enabled;
	}


	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: with the flag on, a null command and a null id, the steps give 31*1+1231 =
		// 1262, then 1262*31 = 39122, then 39122*31 = 1212782.
		result = prime * result + (enabled ? 1231 : 1237);
		result = prime * result
				+ ((newTemplateCommand == null) ? 0 : newTemplateCommand.hashCode());
		result = prime
				* result
				+ ((templateCommandIdBasedUpon == null) ? 0
						: templateCommandIdBasedUpon.hashCode());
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
		InstalledTemplateCommand other = (InstalledTemplateCommand) obj;
		// The flag is compared first, so templates that differ only in their flag are told apart
		// without comparing the commands.
		if (enabled != other.enabled)
			return false;
		if (newTemplateCommand == null) {
			if (other.newTemplateCommand != null)
				return false;
		} else if (!newTemplateCommand.equals(other.newTemplateCommand))
			return false;
		if (templateCommandIdBasedUpon == null) {
			if (other.templateCommandIdBasedUpon != null)
				return false;
		} else if (!templateCommandIdBasedUpon
				.equals(other.templateCommandIdBasedUpon))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "InstalledTemplateCommand [newTemplateCommand="
				+ newTemplateCommand + ", templateCommandIdBasedUpon="
				+ templateCommandIdBasedUpon + ", enabled=" + enabled + "]";
	}
	
}
