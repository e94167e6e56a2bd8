/*
 * Ties a server command reference to the command line executer. The constructor installs a new
 * CommandLineExecuterOutput and CommandLineExecuterParameters, and both overridden setters pass a
 * value on to the base setter only if it is of those types. Any other value makes them throw
 * ClassCastException.
 */
package com.zalvevio.client.thin.model.command.clexe;

import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

public class ServerCommandClExeReference extends ServerCommandReference {

	private static final long serialVersionUID = 1L;

	public ServerCommandClExeReference() {

		setCommandOutputType(new CommandLineExecuterOutput());
		setCommandParameters(new CommandLineExecuterParameters());
	}

	/**
	 * A null argument also fails the instanceof test and is rejected with the same exception.
	 */
	@Override
	public void setCommandParameters(ServerCommandParameters commandParameters) {
		if (!(commandParameters instanceof CommandLineExecuterParameters)) {
			throw new ClassCastException("commandParameters is not an instance of CommandLineExecuterParameters");
		}
		super.setCommandParameters(commandParameters);
	}

	@Override
	public void setCommandOutputType(ServerCommandOutput commandOutputType) {
		if (!(commandOutputType instanceof CommandLineExecuterOutput)) {
			throw new ClassCastException("commandOutputType is not an instance of CommandLineExecuterOutput");
		}
		super.setCommandOutputType(commandOutputType);
	}

}
