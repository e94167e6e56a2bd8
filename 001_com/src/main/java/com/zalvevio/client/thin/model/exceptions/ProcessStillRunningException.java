package com.zalvevio.client.thin.model.exceptions;

/**
 * Thrown when a backend process is still running
 */
public class ProcessStillRunningException extends ServiceException {

	private static final long serialVersionUID = 3477943282865559867L;

	/**
	 * No-argument form leaves the message null.
	 */
	public ProcessStillRunningException() {
	}

	public ProcessStillRunningException(String msg) {
		super(msg);
	}

}
