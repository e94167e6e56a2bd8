/*
 * Holds the inputs of a workflow command: the WorkflowBean describing the workflow, a list of
 * source workflow locations and one destination location, on top of the base command parameters.
 * The no-argument constructor fills each field with an empty object. clone4log goes through the
 * copy constructor, which turns each location into its logging copy. Equality and hashing cover
 * the three fields plus whatever the base class compares. Two instances whose sources are equal
 * but in a different order are not equal, since List.equals compares by position.
 */
package com.zalvevio.client.thin.model.command.workflow;

import com.zalvevio.api.clc.workflows.bean.WorkflowBean;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.ArrayList;
import java.util.List;

public class WorkflowCommandParameters extends ServerCommandParameters implements IsSerializable {

	private static final long serialVersionUID = -7547341904515349440L;

	/**
	 * The WorkflowBean describing the workflow
	 */
	private WorkflowBean workflowBean;

	/**
	 * The source server workflows used for the command
	 */
	private List<ClcUrlParameter> serverWorkflowSource;
	/**
	 * The destination where the workflows are stored
	 */
	private ClcUrlParameter serverWorkflowDestination;

	public WorkflowCommandParameters() {
		super();
		workflowBean = new WorkflowBean();
		serverWorkflowSource = new ArrayList<ClcUrlParameter>();
		serverWorkflowDestination = new ClcUrlParameter();
	}

	/**
	 * Copy values for clone4log
	 * 
	 * @param cloneSource
	 */
	public WorkflowCommandParameters( final WorkflowCommandParameters cloneSource ) {
		super( cloneSource );
		// The list is created fresh before the loop, so a null source list in the clone source
		// ends up as an empty list rather than null. Each element goes through clone4log and keeps
		// its position.
		serverWorkflowSource = new ArrayList<ClcUrlParameter>();
		workflowBean = new WorkflowBean( cloneSource.getWorkflowBean() );
		final List<ClcUrlParameter> sourceSources = cloneSource.getServerWorkflowSource();
		if ( sourceSources != null ) {
			for ( final ClcUrlParameter clcUrlParameter : sourceSources ) {
				serverWorkflowSource.add( clcUrlParameter.clone4log() );
			}
		}
		final ClcUrlParameter destSource = cloneSource.getServerWorkflowDestination();
		if ( destSource != null ) {
			// A null destination in the source becomes an empty ClcUrlParameter, so a logging copy
			// always has a destination.
			serverWorkflowDestination = destSource.clone4log();
		}
		else {
			serverWorkflowDestination = new ClcUrlParameter();
		}

	}

	public WorkflowBean getWorkflowBean() {
		return workflowBean;
	}

	public void setWorkflowBean( final WorkflowBean workflowBean ) {
		this.workflowBean = workflowBean;
	}

	/**
	 * Returns the stored list itself, so changes made through it change these parameters.
	 */
	public List<ClcUrlParameter> getServerWorkflowSource() {
		return serverWorkflowSource;
	}

	public void setServerWorkflowSource( final List<ClcUrlParameter> serverWorkflowSource ) {
		this.serverWorkflowSource = serverWorkflowSource;
	}

	public ClcUrlParameter getServerWorkflowDestination() {
		return serverWorkflowDestination;
	}

	public void setServerWorkflowDestination( final ClcUrlParameter serverWorkflowDestination ) {
		this.serverWorkflowDestination = serverWorkflowDestination;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Fields are mixed in the order destination, sources, bean. With all three null, each adds
		// 0, so the result is 31*31*31 = 29791 times the base hash, wrapping on int overflow.
		result = prime * result + ( (serverWorkflowDestination == null) ? 0 : serverWorkflowDestination.hashCode() );
		result = prime * result + ( (serverWorkflowSource == null) ? 0 : serverWorkflowSource.hashCode() );
		result = prime * result + ( (workflowBean == null) ? 0 : workflowBean.hashCode() );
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
		final WorkflowCommandParameters other = (WorkflowCommandParameters) obj;
		if ( serverWorkflowDestination == null ) {
			if ( other.serverWorkflowDestination != null ) {
				return false;
			}
		}
		else if ( !serverWorkflowDestination.equals( other.serverWorkflowDestination ) ) {
			return false;
		}
		if ( serverWorkflowSource == null ) {
			if ( other.serverWorkflowSource != null ) {
				return false;
			}
		}
		else if ( !serverWorkflowSource.equals( other.serverWorkflowSource ) ) {
			return false;
		}
		if ( workflowBean == null ) {
			if ( other.workflowBean != null ) {
				return false;
			}
		}
		else if ( !workflowBean.equals( other.workflowBean ) ) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "WorkflowCommandParameters [" + "workflowBean=" + workflowBean + ", " + "serverWorkflowSource="
				+ serverWorkflowSource + ", " + "serverWorkflowDestination=" + serverWorkflowDestination + ", "
				+ "getExecutionEnvironment()=" + getExecutionEnvironment() + ", "
				+ "getNotificationPreferences()=" + getNotificationPreferences() + "]";
	}

	@Override
	public ServerCommandParameters clone4log() {
		// The declared return type stays ServerCommandParameters, so callers that want the
		// workflow fields must cast the result.
		return new WorkflowCommandParameters( this );
	}

}
