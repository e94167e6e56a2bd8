/*
 * Wraps a FailureTrigger in a checked ServiceException, using the trigger's failure message as the
 * exception message.
 */
package com.zalvevio.client.thin.model.exceptions;

import com.zalvevio.client.thin.model.command.clexe.exit.FailureTrigger;

public class FailureTriggerException extends ServiceException {

    private static final long serialVersionUID = -1715285189051963588L;

    /**
     * Passing a null trigger throws a NullPointerException before the field is set, because
     * getFailureMessage is called on it.
     */
    public FailureTriggerException(FailureTrigger failureTriggered) {
        super(failureTriggered.getFailureMessage());
        this.failureTriggered = failureTriggered;
    }

    /**
     * Leaves the trigger null; it can be set later through the setter.
     */
    public FailureTriggerException() {

    }

    private FailureTrigger failureTriggered;

    public FailureTrigger getFailureTriggered() {
        return failureTriggered;
    }

    public void setFailureTriggered(FailureTrigger failureTriggered) {
        this.failureTriggered = failureTriggered;
    }

    @Override
    public String toString() {
        return "FailureTriggerException [failureTriggered=" + failureTriggered + ", toString()=" + super.toString() + "]";
    }

}
