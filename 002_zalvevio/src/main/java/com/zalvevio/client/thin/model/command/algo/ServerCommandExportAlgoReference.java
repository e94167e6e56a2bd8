/*
 * Same pattern as the algorithm reference but narrowed for export: the output must be a
 * ServerCommandExportAlgoOutput, while the parameters stay ServerCommandAlgoParameters. The
 * constructor goes through the checking setters, so the defaults it installs pass the same checks
 * as later values.
 */
package com.zalvevio.client.thin.model.command.algo;

import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

/**
 * Specifies the expected type of parameters and outputs of a server command that runs an export algorithm. See
 * also superclass: {@link com.zalvevio.client.thin.model.command.ServerCommandReference}
 */
public class ServerCommandExportAlgoReference extends ServerCommandReference {

	private static final long serialVersionUID = 1L;

	public ServerCommandExportAlgoReference() {
		setCommandOutputType(new ServerCommandExportAlgoOutput());
		setCommandParameters(new ServerCommandAlgoParameters());
	}

	@Override
	public void setCommandParameters(ServerCommandParameters commandParameters) {
		// null fails instanceof and is rejected with ClassCastException.
		if (!(commandParameters instanceof ServerCommandAlgoParameters)) {
			throw new ClassCastException("commandParameters is not an instance of ServerCommandAlgoParameters");
		}
		super.setCommandParameters(commandParameters);
	}

	@Override
	public void setCommandOutputType(ServerCommandOutput commandOutputType) {
		// A plain ServerCommandAlgoOutput is rejected here even though it is the supertype of the
		// required class.
		if (!(commandOutputType instanceof ServerCommandExportAlgoOutput)) {
			throw new ClassCastException("commandOutputType is not an instance of ServerCommandExportAlgoOutput");
		}
		super.setCommandOutputType(commandOutputType);
	}
}
