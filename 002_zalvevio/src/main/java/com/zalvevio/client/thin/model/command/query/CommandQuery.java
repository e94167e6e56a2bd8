package com.zalvevio.client.thin.model.command.query;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.qualification.QualificationClassification;

/**
 * This command reference filter is basically what the server will try to comply with when returning a list of command
 * candidates. NB: As a general rule, the default conditions are set no higher than 00_DISQALIFIED, so the query
 * conditions implicitly say, "give me everything but 00_DISQALIFIED".
 * 
 */
public class CommandQuery implements CommonBeanSerialization {

	/**
	 * Serializable filter bean. Every field is held exactly as passed, with no copying and no null
	 * checks, and equals and hashCode treat a null field as a value of its own.
	 */
	private static final long serialVersionUID = 4538010216761102653L;

	/** Insist on commands having this type */
	private ServerCommandReference commandReferenceType;

	/** Insist on configurations having this type */
	private ServerCommandParameters commandParameterType;

	/** Insist that a result level is at least this */
	private QualificationClassification qualificationThresHold;

	/** Flag for wanting to have references for the discarded items as well */
	private boolean includeCommandReferencesInResult;

	/** Flag for wanting to get the discarded elements (and the reasons) */
	private boolean includeCommandQueryResultDiscarded;

	public CommandQuery(ServerCommandReference commandReferenceType, ServerCommandParameters commandParameterType,
			QualificationClassification qualificationThresHold, boolean includeCommandReferencesInResult,
			boolean includeCommandQueryResultDiscarded) {
		this.commandReferenceType = commandReferenceType;
		this.commandParameterType = commandParameterType;
		this.qualificationThresHold = qualificationThresHold;
		this.includeCommandReferencesInResult = includeCommandReferencesInResult;
		this.includeCommandQueryResultDiscarded = includeCommandQueryResultDiscarded;
	}

	public CommandQuery() {
		// Default: new reference and parameter instances, the threshold at LEVEL_00_DISQUALIFIED,
		// and neither references nor discarded items requested.
		this(new ServerCommandReference(), new ServerCommandParameters(),
				QualificationClassification.LEVEL_00_DISQUALIFIED, false, false);
	}

	public ServerCommandReference getCommandReferenceType() {
		return commandReferenceType;
	}

	public void setCommandReferenceType(ServerCommandReference commandReferenceType) {
		this.commandReferenceType = commandReferenceType;
	}

	public ServerCommandParameters getCommandParameterType() {
		return commandParameterType;
	}

	public void setCommandParameterType(ServerCommandParameters commandParameterType) {
		this.commandParameterType = commandParameterType;
	}

	public QualificationClassification getQualificationThresHold() {
		return qualificationThresHold;
	}

	public void setQualificationThresHold(QualificationClassification qualificationThresHold) {
		this.qualificationThresHold = qualificationThresHold;
	}

	public boolean isIncludeCommandReferencesInResult() {
		return includeCommandReferencesInResult;
	}

	public void setIncludeCommandReferencesInResult(boolean includeCommandReferencesInResult) {
		this.includeCommandReferencesInResult = includeCommandReferencesInResult;
	}

	public boolean isIncludeCommandQueryResultDiscarded() {
		return includeCommandQueryResultDiscarded;
	}

	public void setIncludeCommandQueryResultDiscarded(boolean includeCommandQueryResultDiscarded) {
		this.includeCommandQueryResultDiscarded = includeCommandQueryResultDiscarded;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Fields are mixed in a fixed order with the multiplier 31, and the set of fields must
		// stay in step with equals. Changing a field while the query sits in a hash-based
		// collection leaves it stored under its old hash.
		result = prime * result + ((commandParameterType == null) ? 0 : commandParameterType.hashCode());
		result = prime * result + ((commandReferenceType == null) ? 0 : commandReferenceType.hashCode());
		result = prime * result + (includeCommandReferencesInResult ? 1231 : 1237);
		result = prime * result + ((qualificationThresHold == null) ? 0 : qualificationThresHold.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match: a CommandQueryWorkflow never equals a plain CommandQuery, even when
		// the base fields are the same.
		if (getClass() != obj.getClass())
			return false;
		CommandQuery other = (CommandQuery) obj;
		if (commandParameterType == null) {
			if (other.commandParameterType != null)
				return false;
		} else if (!commandParameterType.equals(other.commandParameterType))
			return false;
		if (commandReferenceType == null) {
			if (other.commandReferenceType != null)
				return false;
		} else if (!commandReferenceType.equals(other.commandReferenceType))
			return false;
		if (includeCommandReferencesInResult != other.includeCommandReferencesInResult)
			return false;
		// The threshold is compared by reference.
		if (qualificationThresHold != other.qualificationThresHold)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "CommandQuery [commandReferenceType=" + commandReferenceType + ", commandParameterType="
				+ commandParameterType + ", qualificationThresHold=" + qualificationThresHold
				+ ", includeCommandReferencesInResult=" + includeCommandReferencesInResult + "]";
	}
}
