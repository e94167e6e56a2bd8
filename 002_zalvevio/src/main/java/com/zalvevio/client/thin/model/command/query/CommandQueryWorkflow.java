/*
 * Extends the general command query with filters that apply only to workflow commands: command ids
 * the workflow must contain, whether it needs no input, allowed parameter value types, parameter
 * validation entries and whether they must match exactly, the role used for validation, and
 * allowed output channel types. The inherited reference, parameter type, threshold and result
 * flags still apply, and the full constructor passes them up before it sets the workflow fields.
 * The no-argument constructor gives every field a default, and setters change fields afterwards.
 * Equality and hashing start from the inherited result and then add every workflow field.
 */
package com.zalvevio.client.thin.model.command.query;

import com.zalvevio.api.clc.workflows.bean.WorkflowRole;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.command.algo.parameter.AlgoParameterValueType;
import com.zalvevio.client.thin.model.command.workflow.WorkflowCommandParameters;
import com.zalvevio.client.thin.model.qualification.QualificationClassification;

import java.util.ArrayList;
import java.util.List;

/**
 * This command type filter is basically where the client specifies the query in order to get the server to return all
 * workflow command types that have this specification.
 * 
 * 
 */
public class CommandQueryWorkflow extends CommandQuery {

	/**
	 * Changing this value makes instances serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -3573727339399073853L;

	/** Look only at workflows containing this CommandID (empty list -> do not care) */
	private List<String> withElementsWithCommandId;

	/** true = No input data is needed (inside workflow) */
	private boolean withNoInput;

	/** indicate the parameter types allowed inside the workflow */
	private List<? extends AlgoParameterValueType> withParametersOfValueType;

	/** Indicate the validation schemes to be satisfied */
	private List<AlgoParameterValidationQuery> withParametersOfValidation;

	/**
	 * true if all results must have exactly these validations (none more, none less)
	 */
	private boolean withParametersOfValidationExclusively;

	/** Role on which old parameter validation will take place */
	private WorkflowRole withParametersValidInRole;

	/**
	 * List of types allowed as channel outputs. Only legacy channel outputs are to be checked. For these channel output
	 * to qualify the type of the channel output bean must be on this list. (empty list -> do not care)
	 */
	private List<String> withOutputChannelsOfType;

	public CommandQueryWorkflow(ServerCommandReference commandReferenceType,
			ServerCommandParameters commandParameterType, QualificationClassification qualificationThresHold,
			boolean includeCommandReferencesInResult, boolean includeCommandQueryResultDiscarded,
			List<String> withElementsWithCommandId, boolean withNoInput,
			List<? extends AlgoParameterValueType> withParametersOfValueType,
			List<AlgoParameterValidationQuery> withParametersOfValidation,
			boolean withParametersOfValidationExclusively, WorkflowRole withParametersValidInRole,
			List<String> withOutputChannelsOfType) {
		// The inherited fields are set through super first, because Java requires the superclass
		// constructor call before any field assignment here.
		super(commandReferenceType, commandParameterType, qualificationThresHold, includeCommandReferencesInResult,
				includeCommandQueryResultDiscarded);
		// Lists are stored by reference, not copied, so the caller and this query share them.
		this.withElementsWithCommandId = withElementsWithCommandId;
		this.withNoInput = withNoInput;
		this.withParametersOfValueType = withParametersOfValueType;
		this.withParametersOfValidation = withParametersOfValidation;
		this.withParametersOfValidationExclusively = withParametersOfValidationExclusively;
		this.withParametersValidInRole = withParametersValidInRole;
		this.withOutputChannelsOfType = withOutputChannelsOfType;
	}

	public CommandQueryWorkflow() {
		// The parameter type default is a WorkflowCommandParameters rather than a plain
		// ServerCommandParameters, and the role defaults to ENDUSER; the lists start empty, which
		// by the field comments means no constraint on command ids or output channel types.
		this(new ServerCommandReference(), new WorkflowCommandParameters(),
				QualificationClassification.LEVEL_00_DISQUALIFIED, false, false, new ArrayList<String>(), false,
				new ArrayList<AlgoParameterValueType>(), new ArrayList<AlgoParameterValidationQuery>(), false,
				WorkflowRole.ENDUSER, new ArrayList<String>());
	}

	public List<String> getWithElementsWithCommandId() {
		return withElementsWithCommandId;
	}

	public void setWithElementsWithCommandId(List<String> withElementsWithCommandId) {
		this.withElementsWithCommandId = withElementsWithCommandId;
	}

	/**
	 * The wildcard type accepts a list of any AlgoParameterValueType subtype, but through this
	 * reference the returned list takes no new elements other than null, so replace it with the
	 * setter instead.
	 */
	public List<? extends AlgoParameterValueType> getWithParametersOfValueType() {
		return withParametersOfValueType;
	}

	public boolean isWithNoInput() {
		return withNoInput;
	}

	public void setWithNoInput(boolean withNoInput) {
		this.withNoInput = withNoInput;
	}

	public void setWithParametersOfValueType(List<? extends AlgoParameterValueType> withParametersOfValueType) {
		this.withParametersOfValueType = withParametersOfValueType;
	}

	public List<AlgoParameterValidationQuery> getWithParametersOfValidation() {
		return withParametersOfValidation;
	}

	public void setWithParametersOfValidation(List<AlgoParameterValidationQuery> withParametersOfValidation) {
		this.withParametersOfValidation = withParametersOfValidation;
	}

	public boolean isWithParametersOfValidationExclusively() {
		return withParametersOfValidationExclusively;
	}

	public void setWithParametersOfValidationExclusively(boolean withParametersOfValidationExclusively) {
		this.withParametersOfValidationExclusively = withParametersOfValidationExclusively;
	}

	public WorkflowRole getWithParametersValidInRole() {
		return withParametersValidInRole;
	}

	public void setWithParametersValidInRole(WorkflowRole withParametersValidInRole) {
		this.withParametersValidInRole = withParametersValidInRole;
	}

	public List<String> getWithOutputChannelsOfType() {
		return withOutputChannelsOfType;
	}

	public void setWithOutputChannelsOfType(List<String> withOutputChannelsOfType) {
		this.withOutputChannelsOfType = withOutputChannelsOfType;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Seeding with super.hashCode() folds in the inherited filter fields, so two workflow
		// queries that differ only in an inherited field usually hash differently.
		int result = super.hashCode();
		result = prime * result + ((withElementsWithCommandId == null) ? 0 : withElementsWithCommandId.hashCode());
		// 1231 and 1237 are Boolean's hash codes for true and false, used here for withNoInput and
		// below for the exclusivity flag.
		result = prime * result + (withNoInput ? 1231 : 1237);
		result = prime * result + ((withOutputChannelsOfType == null) ? 0 : withOutputChannelsOfType.hashCode());
		result = prime * result + ((withParametersOfValidation == null) ? 0 : withParametersOfValidation.hashCode());
		result = prime * result + (withParametersOfValidationExclusively ? 1231 : 1237);
		result = prime * result + ((withParametersOfValueType == null) ? 0 : withParametersOfValueType.hashCode());
		result = prime * result + ((withParametersValidInRole == null) ? 0 : withParametersValidInRole.hashCode());
		return result;
	}

	@Override
	public void setQualificationThresHold(QualificationClassification qualificationThresHold) {
	    // Delegates unchanged, so setting the threshold on a workflow query behaves as it does on
	    // any CommandQuery.
	    super.setQualificationThresHold(qualificationThresHold);
	}

    @Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The superclass check already returns false for null or a different class, so
		// obj.getClass() below cannot throw and the cast cannot fail.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		CommandQueryWorkflow other = (CommandQueryWorkflow) obj;
		if (withElementsWithCommandId == null) {
			if (other.withElementsWithCommandId != null)
				return false;
		} else if (!withElementsWithCommandId.equals(other.withElementsWithCommandId))
			return false;
		if (withNoInput != other.withNoInput)
			return false;
		if (withOutputChannelsOfType == null) {
			if (other.withOutputChannelsOfType != null)
				return false;
		} else if (!withOutputChannelsOfType.equals(other.withOutputChannelsOfType))
			return false;
		// List equality is ordered, so the same validation entries in another order make two
		// queries unequal.
		if (withParametersOfValidation == null) {
			if (other.withParametersOfValidation != null)
				return false;
		} else if (!withParametersOfValidation.equals(other.withParametersOfValidation))
			return false;
		if (withParametersOfValidationExclusively != other.withParametersOfValidationExclusively)
			return false;
		if (withParametersOfValueType == null) {
			if (other.withParametersOfValueType != null)
				return false;
		} else if (!withParametersOfValueType.equals(other.withParametersOfValueType))
			return false;
		// The role is compared by reference, so both queries must hold the same instance.
		if (withParametersValidInRole != other.withParametersValidInRole)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "CommandQueryWorkflow [withElementsWithCommandId=" + withElementsWithCommandId + ", withNoInput="
				+ withNoInput + ", withParametersOfValueType=" + withParametersOfValueType
				+ ", withParametersOfValidation=" + withParametersOfValidation
				+ ", withParametersOfValidationExclusively=" + withParametersOfValidationExclusively
				+ ", withParametersValidInRole=" + withParametersValidInRole + ", withOutputChannelsOfType="
				+ withOutputChannelsOfType + "]";
	}
}
