/*
 * Describes one command-line execution: the command text with placeholders for user arguments, how
 * standard output and error are imported, environment variables, post-processing settings, work
 * directories, containerization and failure strategy. Both constructors end in init, which resets
 * every field of this class to its default, so the copy constructor keeps only what the superclass
 * constructor takes over. clone4log builds a logging copy whose argument lists pass through
 * filterOutBinaries, which replaces binary-object arguments with their own logging clones.
 * parseForUserParams extracts the placeholder ids found between the first characters of the start
 * and end tags.
 */
package com.zalvevio.client.thin.model.command.clexe;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.containerization.ContainerizationType;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.SafeFileDirectory;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.command.clexe.exit.FailureStrategy;
import com.zalvevio.client.thin.model.command.clexe.types.TypeBinaryObject;
import com.zalvevio.client.thin.model.command.clexe.types.TypeBooleanCompound;
import com.zalvevio.client.thin.model.command.clexe.types.TypeImportCommandInput;
import com.zalvevio.client.thin.model.command.clexe.types.UserClArg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class CommandLineExecuterParameters extends ServerCommandParameters implements CommonBeanSerialization {

	private static final long serialVersionUID = 1704443676100215819L;
	private String command; // command line
	private TypeImportCommandInput standardOutImporter;
	private TypeImportCommandInput standardErrorImporter;
	private boolean standardErrorCausesException;
	private boolean runtimeMasterCommand;
	/**
	 * Public and mutable per instance. parseForUserParams reads only their first character, so an
	 * empty tag makes that method throw StringIndexOutOfBoundsException. Both tags take part in
	 * equals and hashCode.
	 */
	public String USER_PARAM_START_TAG = "{";
	public String USER_PARAM_END_TAG = "}";
	private List<UserClArg> userArguments;
	private Map<String, String> environmentVariables;
	private String postProcessAlgoCommandId;
	private Map<String, String> userArgIdToPostProcessAlgoParamIdMap;
	private List<UserClArg> userArgumentsForPostProcessingOnly;
	private String mandatoryPostTerminationDeletableWorkDir;
	private SafeFileDirectory userSetSharedWorkDir;
	private int userParameterWindowSize;
	private String userParameterActionGroupName;
	private ServerCommandReference postProcessCommandDefaultParameters;
	// the container type to be used, or null for not requiring
	// execution inside a container
	private ContainerizationType executeAsContainerizedCommand;
	private FailureStrategy failureStrategy;
	private boolean addExtAppParameterHistoryToImportedObjects;
	private String extAppDescription;

	public List<UserClArg> getUserArguments() {
		return userArguments;
	}

	public void setUserArguments(List<UserClArg> userArguments) {
		this.userArguments = userArguments;
	}

	public CommandLineExecuterParameters() {
		super();
		init();
	}

	/**
	 * Whatever the superclass constructor takes from commandParameters is kept, but init then
	 * overwrites every field declared here. None of them are copied from the argument, even when
	 * it is a CommandLineExecuterParameters.
	 */
	public CommandLineExecuterParameters(ServerCommandParameters commandParameters) {
		super(commandParameters);
		init();
	}

	/**
	 * Assigns every field declared here except the two tag fields, which get their values from
	 * their initializers. postProcessCommandDefaultParameters, userSetSharedWorkDir and
	 * executeAsContainerizedCommand start as null. The other object fields start as new instances,
	 * new empty collections or empty strings, userParameterWindowSize starts as 4 and
	 * standardErrorCausesException starts as true.
	 */
	private void init() {
		command = "";
		postProcessCommandDefaultParameters = null;
		userSetSharedWorkDir = null;
		mandatoryPostTerminationDeletableWorkDir = "";
		standardOutImporter = new TypeImportCommandInput();
		standardOutImporter.setId("standardOutImporter");
		standardErrorImporter = new TypeImportCommandInput();
		standardErrorImporter.setId("standardErrorImporter");
		userArguments = new ArrayList<UserClArg>();
		userArgumentsForPostProcessingOnly = new ArrayList<UserClArg>();
		environmentVariables = new HashMap<String, String>();
		postProcessAlgoCommandId = "";
		userArgIdToPostProcessAlgoParamIdMap = new HashMap<String, String>();
		standardErrorCausesException = true;
		runtimeMasterCommand = false; // default should be false
		executeAsContainerizedCommand = null;
		userParameterWindowSize = 4;
		userParameterActionGroupName = "";
		failureStrategy = new FailureStrategy();
		addExtAppParameterHistoryToImportedObjects = false;
		extAppDescription = "";
	}

	public int getUserParameterWindowSize() {
		return userParameterWindowSize;
	}

	public void setUserParameterWindowSize(int userParameterWindowSize) {
		this.userParameterWindowSize = userParameterWindowSize;
	}

	/**
	 * Includes the two tag fields but not the superclass state.
	 */
	@Override
	public String toString() {
		return "CommandLineExecuterParameters [command=" + command + ", standardOutImporter=" + standardOutImporter + ", standardErrorImporter="
				+ standardErrorImporter + ", standardErrorCausesException=" + standardErrorCausesException + ", runtimeMasterCommand=" + runtimeMasterCommand
				+ ", USER_PARAM_START_TAG=" + USER_PARAM_START_TAG + ", USER_PARAM_END_TAG=" + USER_PARAM_END_TAG + ", userArguments=" + userArguments
				+ ", environmentVariables=" + environmentVariables + ", postProcessAlgoCommandId=" + postProcessAlgoCommandId
				+ ", userArgIdToPostProcessAlgoParamIdMap=" + userArgIdToPostProcessAlgoParamIdMap + ", userArgumentsForPostProcessingOnly="
				+ userArgumentsForPostProcessingOnly + ", mandatoryPostTerminationDeletableWorkDir=" + mandatoryPostTerminationDeletableWorkDir
				+ ", userSetSharedWorkDir=" + userSetSharedWorkDir + ", userParameterWindowSize=" + userParameterWindowSize + ", userParameterActionGroupName="
				+ userParameterActionGroupName + ", postProcessCommandDefaultParameters=" + postProcessCommandDefaultParameters + ", executeAsContainerizedCommand="
				+ executeAsContainerizedCommand + ", failureStrategy=" + failureStrategy + ", addExtAppParameterHistoryToImportedObjects="
				+ addExtAppParameterHistoryToImportedObjects + ", extAppDescription=" + extAppDescription + "]";
	}


	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getMandatoryPostTerminationDeletableWorkDir() {
		return mandatoryPostTerminationDeletableWorkDir;
	}

	public void setMandatoryPostTerminationDeletableWorkDir(String postProcessDeletableWorkDir) {
		this.mandatoryPostTerminationDeletableWorkDir = postProcessDeletableWorkDir;
	}

	public TypeImportCommandInput getStandardOutImporter() {
		return standardOutImporter;
	}

	public void setStandardOutImporter(TypeImportCommandInput standardOutImporter) {
		this.standardOutImporter = standardOutImporter;
	}

	public Map<String, String> getEnvironmentVariables() {
		return environmentVariables;
	}

	public void setEnvironmentVariables(Map<String, String> environmentVariables) {
		this.environmentVariables = environmentVariables;
	}

	public String getPostProcessAlgoCommandId() {
		return postProcessAlgoCommandId;
	}

	public void setPostProcessAlgoCommandId(String postProcessAlgoCommandId) {
		this.postProcessAlgoCommandId = postProcessAlgoCommandId;
	}

	public Map<String, String> getUserArgIdToPostProcessAlgoParamIdMap() {
		return userArgIdToPostProcessAlgoParamIdMap;
	}

	public void setUserArgIdToPostProcessAlgoParamIdMap(Map<String, String> userArgIdToPostProcessAlgoParamIdMap) {
		this.userArgIdToPostProcessAlgoParamIdMap = userArgIdToPostProcessAlgoParamIdMap;
	}

	public List<UserClArg> getUserArgumentsForPostProcessingOnly() {
		return userArgumentsForPostProcessingOnly;
	}

	public void setUserArgumentsForPostProcessingOnly(List<UserClArg> userArgumentsForPostProcessingOnly) {
		this.userArgumentsForPostProcessingOnly = userArgumentsForPostProcessingOnly;
	}

	public TypeImportCommandInput getStandardErrorImporter() {
		return standardErrorImporter;
	}

	public void setStandardErrorImporter(TypeImportCommandInput standardErrorImporter) {
		this.standardErrorImporter = standardErrorImporter;
	}

	public boolean isStandardErrorCausesException() {
		return standardErrorCausesException;
	}

	public void setStandardErrorCausesException(boolean standardErrorCausesException) {
		this.standardErrorCausesException = standardErrorCausesException;
	}

	public boolean isRuntimeMasterCommand() {
		return runtimeMasterCommand;
	}

	public void setRuntimeMasterCommand(boolean preferExecutionAsMasterCommand) {
		runtimeMasterCommand = preferExecutionAsMasterCommand;
	}

	public SafeFileDirectory getUserSetSharedWorkDir() {
		return userSetSharedWorkDir;
	}

	public void setUserSetSharedWorkDir(SafeFileDirectory userSetSharedWorkDir) {
		this.userSetSharedWorkDir = userSetSharedWorkDir;
	}

	/**
	 * Builds the copy on the superclass clone, then copies a subset of fields. The argument lists
	 * are rebuilt through filterOutBinaries and both string maps are copied into new HashMaps,
	 * while the importers and the shared work dir are shared by reference. Fields not set here
	 * (window size, action group name, post-process default parameters, container type, failure
	 * strategy, ext-app history flag and description) keep the defaults from init. The lists and
	 * maps must be non-null, because iterating a null list or copying a null map throws
	 * NullPointerException.
	 */
	@Override
	public CommandLineExecuterParameters clone4log() {
		CommandLineExecuterParameters clone = new CommandLineExecuterParameters(super.clone4log());
		clone.setCommand(this.getCommand());
		clone.setUserSetSharedWorkDir(this.getUserSetSharedWorkDir());
		clone.setStandardOutImporter(this.getStandardOutImporter());
		clone.setUserArguments(filterOutBinaries(this.getUserArguments()));
		clone.setUserArgumentsForPostProcessingOnly(filterOutBinaries(this.getUserArgumentsForPostProcessingOnly()));
		// These are new maps, so changes to the clone's environment or id mapping do not reach
		// this object, unlike the importers, which stay shared.
		clone.setEnvironmentVariables(new HashMap<String, String>(getEnvironmentVariables()));
		clone.setPostProcessAlgoCommandId(this.getPostProcessAlgoCommandId());
		clone.setUserArgIdToPostProcessAlgoParamIdMap(new HashMap<String, String>(this.getUserArgIdToPostProcessAlgoParamIdMap()));
		clone.setStandardErrorImporter(this.getStandardErrorImporter());
		clone.setStandardErrorCausesException(this.isStandardErrorCausesException());
		clone.setRuntimeMasterCommand(this.isRuntimeMasterCommand());
		clone.setMandatoryPostTerminationDeletableWorkDir(this.getMandatoryPostTerminationDeletableWorkDir());
		return clone;
	}

	/**
	 * Returns a new list of the same length and order, with each element passed through
	 * filterOutBinary; an empty input gives an empty list.
	 */
	private ArrayList<UserClArg> filterOutBinaries(List<UserClArg> userArgs) {
		ArrayList<UserClArg> thins = new ArrayList<UserClArg>();
		for (UserClArg userClArg : userArgs) {
			thins.add(filterOutBinary(userClArg));
		}
		return thins;
	}

	/**
	 * A TypeBooleanCompound is rebuilt with the same value, id, enabled flag, display name and
	 * argument type, recursing into its compound argument so that a nested binary object is also
	 * replaced. A TypeBinaryObject becomes its own clone4log. Any other argument, and null, is
	 * returned as the same reference.
	 */
	private UserClArg filterOutBinary(UserClArg userClArg) {
		if (userClArg instanceof TypeBooleanCompound) {
			TypeBooleanCompound bc = (TypeBooleanCompound) userClArg;
			TypeBooleanCompound clone = new TypeBooleanCompound();
			clone.setValue(bc.getValue());
			clone.setId(bc.getId());
			clone.setEnabled(bc.isEnabled());
			clone.setDisplayName(bc.getDisplayName());
			clone.setArgumentType(bc.getArgumentType());
			clone.setCompoundUserArg(filterOutBinary(bc.getCompoundUserArg()));
			return clone;
		} else if (userClArg instanceof TypeBinaryObject) {
			TypeBinaryObject tbo = (TypeBinaryObject) userClArg;
			return tbo.clone4log();
		}
		return userClArg;

	}

	/**
	 * Scans text once, remembering the latest start and end characters. As soon as the end lies
	 * more than one position after the start, it adds the text between them and then forgets both.
	 * For "run {a} and {bc}" the start at 4 and end at 6 give "a", and 12 and 15 give "bc". A
	 * later start char replaces an earlier one, so "{x{y}" gives only "y". The LinkedHashSet drops
	 * repeats and keeps first-seen order; empty text gives an empty set.
	 */
	public Set<String> parseForUserParams(String text) {
		Set<String> userArgIds = new LinkedHashSet<>();
		// Only the first character of each tag is used, so a multi-character tag such as "{{"
		// matches on its first char alone.
		char startChar = USER_PARAM_START_TAG.charAt(0);
		char endChar = USER_PARAM_END_TAG.charAt(0);
		int minParamLength = 1;
		int startIndex = -1;
		int endIndex = -1;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == startChar) {
				startIndex = i;
			}
			if (text.charAt(i) == endChar) {
				endIndex = i;
			}
			// An end at startIndex + 1, as in "{}", does not qualify and neither index is reset,
			// so a later end char still closes against that start: "{}a}" yields "}a". An end seen
			// before any start stays recorded, but counts only once it lies past a start.
			if (startIndex > -1 && endIndex > -1 && endIndex > (startIndex + minParamLength)) {
				userArgIds.add(text.substring(startIndex + 1, endIndex));
				// reset
				startIndex = -1;
				endIndex = -1;
			}
		}
		return userArgIds;
	}

	public ServerCommandReference getPostProcessCommandDefaultParameters() {
		return postProcessCommandDefaultParameters;
	}

	public void setPostProcessCommandDefaultParameters(ServerCommandReference postProcessCommandDefaultParameters) {
		this.postProcessCommandDefaultParameters = postProcessCommandDefaultParameters;
	}

	public ContainerizationType getExecuteAsContainerizedCommand() {
		return executeAsContainerizedCommand;
	}

	public void setExecuteAsContainerizedCommand(ContainerizationType executeAsContainerizedCommand) {
		this.executeAsContainerizedCommand = executeAsContainerizedCommand;
	}

	public FailureStrategy getFailureStrategy() {
		return failureStrategy;
	}

	public void setFailureStrategy(FailureStrategy failureStrategy) {
		this.failureStrategy = failureStrategy;
	}

	/**
	 * Multiplies the superclass hash by 31 and adds one Objects.hash over the same 21 fields that
	 * equals compares.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + Objects.hash(USER_PARAM_END_TAG, USER_PARAM_START_TAG, addExtAppParameterHistoryToImportedObjects, command, environmentVariables,
				executeAsContainerizedCommand, extAppDescription, failureStrategy, mandatoryPostTerminationDeletableWorkDir, postProcessAlgoCommandId,
				postProcessCommandDefaultParameters, runtimeMasterCommand, standardErrorCausesException, standardErrorImporter, standardOutImporter,
				userArgIdToPostProcessAlgoParamIdMap, userArguments, userArgumentsForPostProcessingOnly, userParameterActionGroupName, userParameterWindowSize,
				userSetSharedWorkDir);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		CommandLineExecuterParameters other = (CommandLineExecuterParameters) obj;
		// The container type is compared with ==, by reference. Every other object field goes
		// through Objects.equals, so two null fields count as equal.
		return Objects.equals(USER_PARAM_END_TAG, other.USER_PARAM_END_TAG) && Objects.equals(USER_PARAM_START_TAG, other.USER_PARAM_START_TAG)
				&& addExtAppParameterHistoryToImportedObjects == other.addExtAppParameterHistoryToImportedObjects && Objects.equals(command, other.command)
				&& Objects.equals(environmentVariables, other.environmentVariables) && executeAsContainerizedCommand == other.executeAsContainerizedCommand
				&& Objects.equals(extAppDescription, other.extAppDescription) && Objects.equals(failureStrategy, other.failureStrategy)
				&& Objects.equals(mandatoryPostTerminationDeletableWorkDir, other.mandatoryPostTerminationDeletableWorkDir)
				&& Objects.equals(postProcessAlgoCommandId, other.postProcessAlgoCommandId)
				&& Objects.equals(postProcessCommandDefaultParameters, other.postProcessCommandDefaultParameters) && runtimeMasterCommand == other.runtimeMasterCommand
				&& standardErrorCausesException == other.standardErrorCausesException && Objects.equals(standardErrorImporter, other.standardErrorImporter)
				&& Objects.equals(standardOutImporter, other.standardOutImporter)
				&& Objects.equals(userArgIdToPostProcessAlgoParamIdMap, other.userArgIdToPostProcessAlgoParamIdMap) && Objects.equals(userArguments, other.userArguments)
				&& Objects.equals(userArgumentsForPostProcessingOnly, other.userArgumentsForPostProcessingOnly)
				&& Objects.equals(userParameterActionGroupName, other.userParameterActionGroupName) && userParameterWindowSize == other.userParameterWindowSize
				&& Objects.equals(userSetSharedWorkDir, other.userSetSharedWorkDir);
	}

	public String getUserParameterActionGroupName() {
		return userParameterActionGroupName;
	}

	public void setUserParameterActionGroupName(String userParameterActionGroupName) {
		this.userParameterActionGroupName = userParameterActionGroupName;
	}

	public boolean isAddExtAppParameterHistoryToImportedObjects() {
		return addExtAppParameterHistoryToImportedObjects;
	}

	public void setAddExtAppParameterHistoryToImportedObjects(boolean addExtAppParameterHistoryToImportedObjects) {
		this.addExtAppParameterHistoryToImportedObjects = addExtAppParameterHistoryToImportedObjects;
	}

	public String getExtAppDescription() {
		return extAppDescription;
	}

	public void setExtAppDescription(String extAppDescription) {
		this.extAppDescription = extAppDescription;
	}
	
}
