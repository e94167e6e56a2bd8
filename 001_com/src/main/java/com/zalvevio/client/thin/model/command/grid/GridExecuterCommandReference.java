/*
 * Binds a grid-execution command to a plain ServerCommandOutput and to GridExecuterParameters,
 * both created in the constructor.
 */
package com.zalvevio.client.thin.model.command.grid;

import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

public class GridExecuterCommandReference extends ServerCommandReference{
	public GridExecuterCommandReference(){
		setCommandOutputType(new ServerCommandOutput());
		setCommandParameters(new GridExecuterParameters());
	}
	
	@Override
	public void setCommandParameters(ServerCommandParameters commandParameters) {
		// Any other parameter type, and null as well, fails the instanceof test and throws
		// ClassCastException before the superclass setter runs.
		if (!(commandParameters instanceof GridExecuterParameters)){
			throw new ClassCastException("commandParameters is not an instance of GridExecuterParameters");
		}
		super.setCommandParameters(commandParameters);
	}
}
