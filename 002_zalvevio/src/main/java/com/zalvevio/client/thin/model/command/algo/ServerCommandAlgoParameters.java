package com.zalvevio.client.thin.model.command.algo;

import com.zalvevio.client.thin.model.command.ServerCommandParameters;

/**
 * Parameters of an invocation of an algorithm on the server: the algorithm parameter values and input objects are
 * kept in the parameter map of the superclass.
 */
public class ServerCommandAlgoParameters extends ServerCommandParameters {

	private static final long serialVersionUID = -4006185734617545627L;

	public ServerCommandAlgoParameters() {
		super();
	}

	/**
	 * Copy constructor
	 * 
	 * @param cloneFrom source of the values to copy
	 */
	public ServerCommandAlgoParameters(ServerCommandParameters cloneFrom) {
		super(cloneFrom);
	}

	@Override
	public ServerCommandAlgoParameters clone4log() {
		return new ServerCommandAlgoParameters(this);
	}
}
