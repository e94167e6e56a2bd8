/*
 * Holds the parameters of a sub-workflow command on top of the inherited workflow parameters.
 * These are destinations for intermediate results, logs and result metadata, plus lists of output
 * path mappings, original workflow inputs, also-real output mappings and move-to-real-output
 * requests. The no-argument constructor fills every field with an empty value, and the copy
 * constructor builds the separate copy that clone4log returns. Both equals and hashCode cover the
 * inherited state and the same eight fields here, so a field added to one must be added to the
 * other to keep them consistent.
 */
package com.zalvevio.client.thin.model.command.workflow.sub;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.workflow.WorkflowCommandParameters;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SubWorkflowCommandParameters extends WorkflowCommandParameters {

	private static final long serialVersionUID = 8384182510146370122L;

	/**
	 * Although marked deprecated, it is still filled, copied, compared, hashed and printed like
	 * the other destinations, so removing it means touching each of those methods.
	 */
	@Deprecated
	private ClcUrlParameter intermediateResultsParent;

	private ClcUrlParameter intermediateResultsDestination;

	private ClcUrlParameter logDestination;

	private ClcUrlParameter resultMetadataDestination;

	private List<OutputElementPathMapping> outputElementPathMappings;

	private List<ClcUrlParameter> originalWorkflowInputs;

	private List<AlsoRealOutputMapping> alsoRealOutputMappings;
	
	private List<MoveToRealOutputRequest> moveToRealOutputRequests;

	/**
	 * Starts every destination as a new ClcUrlParameter and every list as an empty ArrayList, so a
	 * freshly built object has no null fields.
	 */
	public SubWorkflowCommandParameters() {
		super();
		this.intermediateResultsParent = new ClcUrlParameter();
		this.intermediateResultsDestination = new ClcUrlParameter();
		this.logDestination = new ClcUrlParameter();
		this.resultMetadataDestination = new ClcUrlParameter();
		this.outputElementPathMappings = new ArrayList<>();
		this.originalWorkflowInputs = new ArrayList<>();
		this.alsoRealOutputMappings = new ArrayList<>();
		this.moveToRealOutputRequests = new ArrayList<>();
	}

	/**
	 * Copies the four destinations through cloneOrEmpty and rebuilds each list element by element,
	 * using copy constructors for the mapping and request types and clone4log for the workflow
	 * inputs. Unlike the destinations, every list in the copy is a new ArrayList even when the
	 * source list is null. For example, a source whose originalWorkflowInputs was set to null
	 * yields a copy holding an empty list, and Objects.equals then reports the copy and the source
	 * as different.
	 */
	public SubWorkflowCommandParameters(SubWorkflowCommandParameters cloneSource) {
		super(cloneSource);
		this.intermediateResultsParent = cloneOrEmpty(cloneSource.getIntermediateResultsParent());
		this.intermediateResultsDestination = cloneOrEmpty(cloneSource.getIntermediateResultsDestination());
		this.logDestination = cloneOrEmpty(cloneSource.getLogDestination());
		this.resultMetadataDestination = cloneOrEmpty(cloneSource.getResultMetadataDestination());
		this.outputElementPathMappings = new ArrayList<>();
		List<OutputElementPathMapping> outputElementPathMappingsSource = cloneSource.getOutputElementPathMappings();
		if (outputElementPathMappingsSource != null) {
			for (OutputElementPathMapping each : outputElementPathMappingsSource) {
				this.outputElementPathMappings.add(new OutputElementPathMapping(each));
			}
		}

		this.originalWorkflowInputs = new ArrayList<>();
		List<ClcUrlParameter> originalWorkflowInputsSource = cloneSource.getOriginalWorkflowInputs();
		if (originalWorkflowInputsSource != null) {
			// Each input is copied through its own clone4log rather than a copy constructor, and a
			// null element in the source list makes this call throw a NullPointerException.
			for (ClcUrlParameter each : originalWorkflowInputsSource) {
				this.originalWorkflowInputs.add(each.clone4log());
			}
		}
		this.alsoRealOutputMappings = new ArrayList<>();
		List<AlsoRealOutputMapping> alsoRealOutputMappingsSource = cloneSource.getAlsoRealOutputMappings();
		if (alsoRealOutputMappingsSource != null) {
			for (AlsoRealOutputMapping alsoRealOutputMapping : alsoRealOutputMappingsSource) {
				this.alsoRealOutputMappings.add(new AlsoRealOutputMapping(alsoRealOutputMapping));
			}
		}
		this.moveToRealOutputRequests = new ArrayList<>();
		List<MoveToRealOutputRequest> moveToRealOutputRequestsSource = cloneSource.getMoveToRealOutputRequests();
		if (moveToRealOutputRequestsSource != null) {
			for (MoveToRealOutputRequest moveToRealOutputRequest : moveToRealOutputRequestsSource) {
				this.moveToRealOutputRequests.add(new MoveToRealOutputRequest(moveToRealOutputRequest));
			}
		}
	}

	public ClcUrlParameter getIntermediateResultsDestination() {
		return intermediateResultsDestination;
	}

	public void setIntermediateResultsDestination(ClcUrlParameter intermediateResultsDestination) {
		this.intermediateResultsDestination = intermediateResultsDestination;
	}

	public ClcUrlParameter getLogDestination() {
		return logDestination;
	}

	public void setLogDestination(ClcUrlParameter logDestination) {
		this.logDestination = logDestination;
	}

	public ClcUrlParameter getResultMetadataDestination() {
		return resultMetadataDestination;
	}

	public void setResultMetadataDestination(ClcUrlParameter resultMetadataDestination) {
		this.resultMetadataDestination = resultMetadataDestination;
	}

	@Deprecated
	public ClcUrlParameter getIntermediateResultsParent() {
		return intermediateResultsParent;
	}

	@Deprecated
	public void setIntermediateResultsParent(ClcUrlParameter intermediateResultsParent) {
		this.intermediateResultsParent = intermediateResultsParent;
	}

	/**
	 * Getters hand back the live list, so a caller that adds to it changes this object directly,
	 * and setters likewise store the given reference without copying.
	 */
	public List<OutputElementPathMapping> getOutputElementPathMappings() {
		return outputElementPathMappings;
	}

	public void setOutputElementPathMappings(List<OutputElementPathMapping> outputElementPathMappings) {
		this.outputElementPathMappings = outputElementPathMappings;
	}

	public void setOriginalWorkflowInputs(List<ClcUrlParameter> originalWorkflowInputs) {
		this.originalWorkflowInputs = originalWorkflowInputs;
	}

	public List<ClcUrlParameter> getOriginalWorkflowInputs() {
		return originalWorkflowInputs;
	}

	public void setAlsoRealOutputMappings(List<AlsoRealOutputMapping> alsoRealOutputMappings) {
		this.alsoRealOutputMappings = alsoRealOutputMappings;
	}

	public List<AlsoRealOutputMapping> getAlsoRealOutputMappings() {
		return alsoRealOutputMappings;
	}

	public void setMoveToRealOutputRequests(List<MoveToRealOutputRequest> moveToRealOutputRequests) {
		this.moveToRealOutputRequests = moveToRealOutputRequests;
	}

	public List<MoveToRealOutputRequest> getMoveToRealOutputRequests() {
		return moveToRealOutputRequests;
	}

	/**
	 * Mixes the superclass hash with all eight fields through Objects.hash, matching the fields
	 * that equals compares so that equal objects hash alike.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), intermediateResultsParent, intermediateResultsDestination, logDestination,
				resultMetadataDestination, outputElementPathMappings, originalWorkflowInputs, alsoRealOutputMappings,
				moveToRealOutputRequests);
	}

	/**
	 * Compares the inherited state first and casts only after that check passes, then checks the
	 * eight fields one by one with null-safe Objects.equals, returning false at the first
	 * difference.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		SubWorkflowCommandParameters that = (SubWorkflowCommandParameters) obj;
		if (!Objects.equals(intermediateResultsParent, that.intermediateResultsParent)) {
			return false;
		}
		if (!Objects.equals(intermediateResultsDestination, that.intermediateResultsDestination)) {
			return false;
		}
		if (!Objects.equals(logDestination, that.logDestination)) {
			return false;
		}
		if (!Objects.equals(resultMetadataDestination, that.resultMetadataDestination)) {
			return false;
		}
		if (!Objects.equals(outputElementPathMappings, that.outputElementPathMappings)) {
			return false;
		}
		if (!Objects.equals(originalWorkflowInputs, that.originalWorkflowInputs)) {
			return false;
		}
		if (!Objects.equals(alsoRealOutputMappings, that.alsoRealOutputMappings)) {
			return false;
		}
		if (!Objects.equals(moveToRealOutputRequests, that.moveToRealOutputRequests)) {
			return false;
		}
		return true;
	}

	/**
	 * Deep-copies a non-null parameter through clone4log and passes null through unchanged, so a
	 * null destination in the source stays null in the copy.
	 */
	private static ClcUrlParameter cloneOrEmpty(ClcUrlParameter parameter) {
		if (parameter != null) {
			return parameter.clone4log();
		}
		return parameter;
	}

	/**
	 * Builds the text from the inherited getters followed by this class's own getters, so each
	 * nested value prints through its own toString.
	 */
	@Override
	public String toString() {
		return "SubWorkflowCommandParameters [workflowBean=" + getWorkflowBean() + ", serverWorkflowSource="
				+ getServerWorkflowSource() + ", serverWorkflowDestination=" + getServerWorkflowDestination()
				+ ", getExecutionEnvironment()=" + getExecutionEnvironment() + ", getNotificationPreferences()="
				+ getNotificationPreferences() + ", getSharingPreferences()=" + getSharingPreferences()
				+ ", getIntermediateResultsParent()=" + getIntermediateResultsParent()
				+ ", getIntermediateResultsDestination()=" + getIntermediateResultsDestination()
				+ ", getLogDestination()=" + getLogDestination() + ", getResultMetadataDestination()="
				+ getResultMetadataDestination() + ", getOutputElementPathMappings()=" + getOutputElementPathMappings()
				+ ", getOriginalWorkflowInputs()=" + getOriginalWorkflowInputs() + ", getAlsoRealOutputMappings()="
				+ getAlsoRealOutputMappings() + ", getMoveToRealOutputRequests()=" + getMoveToRealOutputRequests()
				+ "]";
	}

	/**
	 * Returns a fresh copy built by the copy constructor, typed as the base
	 * ServerCommandParameters.
	 */
	@Override
	public ServerCommandParameters clone4log() {
		return new SubWorkflowCommandParameters(this);
	}
}
