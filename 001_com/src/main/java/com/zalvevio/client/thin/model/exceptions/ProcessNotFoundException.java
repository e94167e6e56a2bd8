/*
 * A ServiceException subtype. The no-argument form leaves getMessage returning null.
 */
package com.zalvevio.client.thin.model.exceptions;

public class ProcessNotFoundException extends ServiceException {
	private static final long serialVersionUID = 4831358389466120381L;



	public ProcessNotFoundException() {
    }



	public ProcessNotFoundException(String msg) {
		super(msg);
	}

    
}
