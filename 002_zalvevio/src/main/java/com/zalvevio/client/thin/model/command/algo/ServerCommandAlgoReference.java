/*
 * Ties a command reference to the algorithm kinds of parameters and output. The constructor
 * installs fresh ServerCommandAlgoOutput and ServerCommandAlgoParameters objects through the
 * overridden setters, and those setters refuse anything else, so every value stored through them
 * is of these types.
 */
package com.zalvevio.client.thin.model.command.algo;

import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

/**
 * Specifies the expected type of parameters and outputs of a server command that runs an algorithm. See also
 * superclass: {@link com.zalvevio.client.thin.model.command.ServerCommandReference}
 */
public class ServerCommandAlgoReference extends ServerCommandReference {

	private static final long serialVersionUID = 1L;

	public ServerCommandAlgoReference() {
		setCommandOutputType(new ServerCommandAlgoOutput());
		setCommandParameters(new ServerCommandAlgoParameters());
	}

	@Override
	public void setCommandParameters(ServerCommandParameters commandParameters) {
		// instanceof is false for null, so null is also rejected here with ClassCastException;
		// subclasses such as PostProcAlgoParameters pass.
		if (!(commandParameters instanceof ServerCommandAlgoParameters)) {
			throw new ClassCastException("commandParameters is not an instance of ServerCommandAlgoParameters");
		}
		super.setCommandParameters(commandParameters);
	}

	@Override
	public void setCommandOutputType(ServerCommandOutput commandOutputType) {
		// Same check for the output; any subclass of ServerCommandAlgoOutput is accepted.
		if (!(commandOutputType instanceof ServerCommandAlgoOutput)) {
			throw new ClassCastException("commandOutputType is not an instance of ServerCommandAlgoOutput");
		}
		super.setCommandOutputType(commandOutputType);
	}
}
