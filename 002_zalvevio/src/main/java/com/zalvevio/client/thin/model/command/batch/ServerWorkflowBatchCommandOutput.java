/*
 * Command output that adds a result metadata parameter to the master command output, copying it in
 * the copy constructor and including it in equality and hashing.
 */
package com.zalvevio.client.thin.model.command.batch;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.master.MasterCommandOutput;

import java.util.Objects;

public class ServerWorkflowBatchCommandOutput extends MasterCommandOutput {

	private static final long serialVersionUID = 7977970170402589380L;

	private ClcUrlParameter resultMetadata;

	public ServerWorkflowBatchCommandOutput() {
	}
	
	public ServerWorkflowBatchCommandOutput(ServerWorkflowBatchCommandOutput cloneFrom) {
		super(cloneFrom);

		ClcUrlParameter incomingResultMetadata = cloneFrom.getResultMetadata();
		if(incomingResultMetadata != null) {
			// The metadata is duplicated through its clone4log; a null source field leaves this
			// one null.
			this.resultMetadata = incomingResultMetadata.clone4log();
		}
	}
	
	public ClcUrlParameter getResultMetadata() {
		return resultMetadata;
	}

	public void setResultMetadata(ClcUrlParameter resultMetadata) {
		this.resultMetadata = resultMetadata;
	}

	@Override
	public int hashCode() {
		int fromSuper = super.hashCode();
		// Objects.hash tolerates a null resultMetadata and mixes it with the parent hash.
		return Objects.hash(fromSuper, resultMetadata);
	}

	@Override
	public boolean equals(Object obj) {

		if (!super.equals(obj)) {
			return false;
		}
		
		ServerWorkflowBatchCommandOutput that = (ServerWorkflowBatchCommandOutput) obj;

		// Null-safe comparison: two null metadata values count as equal.
		if (!Objects.equals(resultMetadata, that.resultMetadata)) {
			return false;
		}

		return true;
	}
	
}
