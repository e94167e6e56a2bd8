package com.zalvevio.client.thin.model.command.clexe.exit;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * A failure condition of a command line execution that was met; carries the message reported to the user.
 */
public class FailureTrigger implements CommonBeanSerialization {

	private static final long serialVersionUID = -3954702611478229390L;

	private String failureMessage;

	public FailureTrigger() {
		this.failureMessage = "";
	}

	public String getFailureMessage() {
		return failureMessage;
	}

	public void setFailureMessage(String failureMessage) {
		this.failureMessage = failureMessage;
	}
}
