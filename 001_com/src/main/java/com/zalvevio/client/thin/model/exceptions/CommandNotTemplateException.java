/*
 * Extends CommandNotFoundException, so handlers for a missing command also catch this case. It
 * adds no state.
 */
package com.zalvevio.client.thin.model.exceptions;

public class CommandNotTemplateException extends CommandNotFoundException {
	private static final long serialVersionUID = -4476402550546359479L;



	public CommandNotTemplateException() {
    }



	public CommandNotTemplateException(String msg) {
		super(msg);
	}

    
}
