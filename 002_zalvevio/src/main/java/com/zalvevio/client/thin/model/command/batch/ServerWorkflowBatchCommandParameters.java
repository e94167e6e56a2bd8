/*
 * Batch parameters for workflows, adding a batch-set destination to the batch command parameters
 * and carrying it through copying, equality and hashing.
 */
package com.zalvevio.client.thin.model.command.batch;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

import java.util.Objects;

public class ServerWorkflowBatchCommandParameters extends ServerBatchCommandParameters {

	private static final long serialVersionUID = -7602946360198963033L;

	private ClcUrlParameter batchSetDestination;
	
	public ServerWorkflowBatchCommandParameters() {
	}
	
	public ServerWorkflowBatchCommandParameters(ServerWorkflowBatchCommandParameters commandParameters) {
		// The parent copy constructor copies the command references and post-process types before
		// the destination is added.
		super(commandParameters);
		
		ClcUrlParameter incomingBatchSetDestination = commandParameters.getBatchSetDestination();
		if(incomingBatchSetDestination != null) {
			this.batchSetDestination = incomingBatchSetDestination.clone4log();
		}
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

	@Override
	public int hashCode() {
		int fromSuper = super.hashCode();
		// Combines the parent hash with the destination; Objects.hash accepts null.
		return Objects.hash(fromSuper, batchSetDestination);
	}

	@Override
	public boolean equals(Object obj) {

		if (!super.equals(obj)) {
			return false;
		}
		
		ServerWorkflowBatchCommandParameters that = (ServerWorkflowBatchCommandParameters) obj;

		// Compared only after the parent fields have already matched.
		if (!Objects.equals(batchSetDestination, that.batchSetDestination)) {
			return false;
		}

		return true;
	}
	
}
