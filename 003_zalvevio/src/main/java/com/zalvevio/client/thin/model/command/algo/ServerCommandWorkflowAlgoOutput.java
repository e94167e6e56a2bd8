package com.zalvevio.client.thin.model.command.algo;

import com.zalvevio.client.thin.model.command.workflow.sub.PerObjectIterateUnitOutput;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * XML object for Algo workflow command output
 */
public class ServerCommandWorkflowAlgoOutput extends ServerCommandAlgoOutput {
	/** Serial version UID */
	private static final long serialVersionUID = 1L;

	/** Embedded metadata entries */
	private String embeddedMetadataEntries;

	/** Descriptions of the state of iterate over each output. */
	private List<PerObjectIterateUnitOutput> perObjectIterateUnitOutputs;

	/**
	 * Construct a ServerCommandWorkflowAlgoOutput
	 */
	public ServerCommandWorkflowAlgoOutput() {}

	/**
	 * Clone constructor
	 * 
	 * @param cloneFrom Source for fields to be copied; may not be null.
	 */
	public ServerCommandWorkflowAlgoOutput(ServerCommandWorkflowAlgoOutput cloneFrom) {
		super(cloneFrom);
		this.embeddedMetadataEntries = cloneFrom.getEmbeddedMetadataEntries();
		// A null list stays null in the copy. A non-null list, even an empty one, becomes a new
		// ArrayList of the same size.
		List<PerObjectIterateUnitOutput> clonePerObjectIterateUnitOutputs = cloneFrom.getPerObjectIterateUnitOutputs();
		if (clonePerObjectIterateUnitOutputs != null) {
			this.perObjectIterateUnitOutputs = new ArrayList<>(clonePerObjectIterateUnitOutputs.size());
			for (PerObjectIterateUnitOutput clonePerObjectIterateUnitOutput : clonePerObjectIterateUnitOutputs) {
				// Each element passes through its copy constructor, so the copy holds its own
				// element objects. Adding to or removing from either list leaves the other
				// unchanged.
				this.perObjectIterateUnitOutputs.add(new PerObjectIterateUnitOutput(clonePerObjectIterateUnitOutput));
			}
		}
	}

	/**
	 * Getter for embeddedMetadataEntries.
	 * 
	 * @return string representation of metadata which is to be embedded in command
	 */
	public String getEmbeddedMetadataEntries() {
		return embeddedMetadataEntries;
	}

	/**
	 * Setter for embeddedMetadataEntries.
	 * 
	 * @param embeddedMetadataEntries string representation of metadata which is to be embedded in command
	 */
	public void setEmbeddedMetadataEntries(String embeddedMetadataEntries) {
		this.embeddedMetadataEntries = embeddedMetadataEntries;
	}

	/**
	 * Descriptions of the state of iterate over each output.
	 * 
	 * @return descriptions (may be null)
	 */
	public List<PerObjectIterateUnitOutput> getPerObjectIterateUnitOutputs() {
		return perObjectIterateUnitOutputs;
	}

	/**
	 * Set the list of descriptors for iterate each over unit output status.
	 * 
	 * @param perObjectIterateUnitOutputs descriptions (may be null)
	 */
	public void setPerObjectIterateUnitOutputs(List<PerObjectIterateUnitOutput> perObjectIterateUnitOutputs) {
		this.perObjectIterateUnitOutputs = perObjectIterateUnitOutputs;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Feeds the parent hash in as the first element, so parent fields still affect the result.
		return Objects.hash(result, embeddedMetadataEntries, perObjectIterateUnitOutputs);
	}

	@Override
	public boolean equals(Object obj) {
		// A true result from super.equals must mean obj is a ServerCommandWorkflowAlgoOutput.
		// Otherwise the cast below throws ClassCastException.
		if(!super.equals(obj))
			return false;

		ServerCommandWorkflowAlgoOutput that = (ServerCommandWorkflowAlgoOutput)obj;

		if(!Objects.equals(embeddedMetadataEntries, that.embeddedMetadataEntries))
			return false;
		if(!Objects.equals(perObjectIterateUnitOutputs, that.perObjectIterateUnitOutputs))
			return false;
		return true;
	}

	@Override
	public ServerCommandWorkflowAlgoOutput clone4log() {
		// Returns a new object built by the copy constructor, with its own list. Later list
		// changes on this object do not appear in the logged copy.
		return new ServerCommandWorkflowAlgoOutput(this);
	}
}
