/*
 * Extends the master command output with the location of a workflow log, held as a
 * ClcUrlParameter, and folds that location into equality, hashing and the text form. The
 * no-argument constructor starts with an empty log parameter. The copy constructor takes the base
 * state from its source and a logging copy of its log.
 */
package com.zalvevio.client.thin.model.command.workflow;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.master.MasterCommandOutput;
import com.google.gwt.user.client.rpc.IsSerializable;

public class WorkflowCommandOutput extends MasterCommandOutput implements IsSerializable {

	private static final long serialVersionUID = 4607084564320304134L;

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Uses the usual 31 multiplier on top of the base hash. A null log adds 0, so in that case
		// the result is just 31 times the base hash.
		result = prime * result + ( (workflowLog == null) ? 0 : workflowLog.hashCode() );
		return result;
	}

	@Override
	public boolean equals( final Object obj ) {
		if ( this == obj ) {
			return true;
		}
		if ( !super.equals( obj ) ) {
			return false;
		}
		if ( getClass() != obj.getClass() ) {
			return false;
		}
		final WorkflowCommandOutput other = (WorkflowCommandOutput) obj;
		if ( workflowLog == null ) {
			if ( other.workflowLog != null ) {
				return false;
			}
		}
		else if ( !workflowLog.equals( other.workflowLog ) ) {
			return false;
		}
		return true;
	}

	public WorkflowCommandOutput() {
		workflowLog = new ClcUrlParameter();
	}

	public WorkflowCommandOutput( final WorkflowCommandOutput cloneFrom ) {
		super( cloneFrom );
		final ClcUrlParameter log = cloneFrom.getWorkflowLog();
		// A null log in the source is replaced with an empty parameter, so the copy never holds
		// null here.
		if ( log != null ) {
			workflowLog = log.clone4log();
		}
		else {
			workflowLog = new ClcUrlParameter();
		}
	}

	/**
	 * Location of the workflow log
	 */
	private ClcUrlParameter workflowLog;

	public ClcUrlParameter getWorkflowLog() {
		return workflowLog;
	}

	public void setWorkflowLog( final ClcUrlParameter workflowLog ) {
		this.workflowLog = workflowLog;
	}

	@Override
	public String toString() {
		return "WorkflowCommandOutput [workflowLog=" + workflowLog + ", toString()=" + super.toString() + "]";
	}

}
