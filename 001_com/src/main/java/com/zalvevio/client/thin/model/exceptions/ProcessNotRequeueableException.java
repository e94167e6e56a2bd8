package com.zalvevio.client.thin.model.exceptions;

/**
 * Thrown when a process cannot be re-queued
 */
public class ProcessNotRequeueableException extends ServiceException {

	private static final long serialVersionUID = 2549139369562748900L;

	/**
	 * No-argument form leaves the message null.
	 */
	public ProcessNotRequeueableException() {
	}

	public ProcessNotRequeueableException(String msg) {
		super(msg);
	}

}
