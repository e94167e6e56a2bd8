/*
 * Ties an import command to ServerImporterOutput and ServerImporterParameters, both set in the
 * constructor. The output-type override accepts only ServerImporterOutput, so any output assigned
 * later must be of that class.
 */
package com.zalvevio.client.thin.model.command.importer;

import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

public class ServerImportCommandReference extends ServerCommandReference{

	public ServerImportCommandReference() {
		setCommandOutputType(new ServerImporterOutput());
		setCommandParameters(new ServerImporterParameters());
	}

	@Override
	public void setCommandParameters(ServerCommandParameters commandParameters) {
		if (!(commandParameters instanceof ServerCommandParameters)){
			throw new ClassCastException("commandParameters is not an instance of ServerCommandParameters");
		}
		super.setCommandParameters(commandParameters);
	}

	@Override
	public void setCommandOutputType(ServerCommandOutput commandOutputType) {
		// Null also fails instanceof, so passing null throws ClassCastException rather than
		// clearing the output type.
		if (!(commandOutputType instanceof ServerImporterOutput)) {
			throw new ClassCastException("commandOutputType is not an instance of ServerImporterOutput");
		}
		super.setCommandOutputType(commandOutputType);
	}
}
