package com.zalvevio.client.thin.model.command.algo;

/**
 * Output of an algorithm run on the server that exports its input.
 */
public class ServerCommandExportAlgoOutput extends ServerCommandAlgoOutput {

	private static final long serialVersionUID = 2950372384811569731L;

	public ServerCommandExportAlgoOutput() {
		super();
	}
}
