package com.zalvevio.client.thin.model.command.algo;

import com.zalvevio.client.thin.model.command.ServerCommandOutput;

/**
 * Output of an algorithm run on the server that exports its input.
 */
public class ServerCommandExportAlgoOutput extends ServerCommandAlgoOutput {

	private static final long serialVersionUID = 2950372384811569731L;

	public ServerCommandExportAlgoOutput() {
		super();
	}

	/**
	 * Copy constructor
	 * 
	 * @param cloneFrom source of the values to copy
	 */
	public ServerCommandExportAlgoOutput(ServerCommandExportAlgoOutput cloneFrom) {
		super(cloneFrom);
	}

	@Override
	public ServerCommandOutput clone4log() {
		return new ServerCommandExportAlgoOutput(this);
	}
}
