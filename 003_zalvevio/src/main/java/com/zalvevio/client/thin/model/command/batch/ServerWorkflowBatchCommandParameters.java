/*
 * Batch command parameters for a workflow run, adding a destination for the batch set and a flag
 * that disables result metadata to the inherited batch settings. The copy constructor backs
 * clone4log, and equals and hashCode fold both fields into the superclass results.
 */
package com.zalvevio.client.thin.model.command.batch;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

import java.util.Objects;

public class ServerWorkflowBatchCommandParameters extends ServerBatchCommandParameters {

	private static final long serialVersionUID = -7602946360198963033L;

	/**
	 * May stay null; the copy constructor and equals both allow for that.
	 */
	private ClcUrlParameter batchSetDestination;

	private boolean disableResultMetadata = false;
	
	public ServerWorkflowBatchCommandParameters() {
	}

	/**
	 * Copies the superclass state, then the destination through its own clone4log when it is
	 * non-null (a null destination stays null), and then the flag by value.
	 */
	public ServerWorkflowBatchCommandParameters(ServerWorkflowBatchCommandParameters commandParameters) {
		super(commandParameters);
		final ClcUrlParameter incomingBatchSetDestination = commandParameters.getBatchSetDestination();
		if (incomingBatchSetDestination != null) {
			batchSetDestination = incomingBatchSetDestination.clone4log();
		}
		disableResultMetadata = commandParameters.isDisableResultMetadata();
	}

	@Override
	public ServerBatchCommandParameters clone4log() {
		return new ServerWorkflowBatchCommandParameters(this);
	}

	public ClcUrlParameter getBatchSetDestination() {
		return batchSetDestination;
	}

	public void setBatchSetDestination(ClcUrlParameter batchSetDestination) {
		this.batchSetDestination = batchSetDestination;
	}

	public boolean isDisableResultMetadata() {
		return disableResultMetadata;
	}

	public void setDisableResultMetadata(boolean disableResultMetadataCreation) {
		this.disableResultMetadata = disableResultMetadataCreation;
	}

	@Override
	public int hashCode() {
		final int fromSuper = super.hashCode();
		return Objects.hash(fromSuper, batchSetDestination, disableResultMetadata);
	}

	@Override
	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		// The cast assumes super.equals returns true only for an object of this class; otherwise
		// it throws ClassCastException.
		final ServerWorkflowBatchCommandParameters that = (ServerWorkflowBatchCommandParameters) obj;
		if (!Objects.equals(batchSetDestination, that.batchSetDestination)) {
			return false;
		}
		if (disableResultMetadata != that.disableResultMetadata) {
			return false;
		}
		return true;
	}

}
