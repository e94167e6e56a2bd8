/*
 * Holds the settings for running one command line on the server: the command text, importers for
 * standard output and standard error, user arguments, environment variables, post-processing links
 * and work directory choices. Both constructors end in init, so a fresh instance has empty
 * strings, empty collections and two importers with fixed ids instead of nulls, with two reference
 * fields left null. clone4log builds a copy for logging in which binary arguments, even those
 * nested inside boolean compounds, are swapped for their own log copies. parseForUserParams pulls
 * out the ids written between the tag characters of a text, and equals and hashCode both cover
 * every instance field.
 */
package com.zalvevio.client.thin.model.command.clexe;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.SafeFileDirectory;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.command.clexe.types.TypeBinaryObject;
import com.zalvevio.client.thin.model.command.clexe.types.TypeBooleanCompound;
import com.zalvevio.client.thin.model.command.clexe.types.TypeImportCommandInput;
import com.zalvevio.client.thin.model.command.clexe.types.UserClArg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommandLineExecuterParameters extends ServerCommandParameters implements CommonBeanSerialization {

	private static final long serialVersionUID = 1704443676100215819L;
	private String command;

	private TypeImportCommandInput standardOutImporter;
	private TypeImportCommandInput standardErrorImporter;
	private boolean standardErrorCausesException;
	private boolean runtimeMasterCommand;

	/**
	 * parseForUserParams reads only the first character of each tag, so the rest of a longer tag
	 * is ignored, and an empty tag makes charAt(0) throw StringIndexOutOfBoundsException. Both
	 * tags also take part in equals and hashCode.
	 */
	public String USER_PARAM_START_TAG = "{";
	public String USER_PARAM_END_TAG = "}";

	private List<UserClArg> userArguments;

	private Map<String, String> environmentVariables;
	private String postProcessAlgoCommandId;
	private Map<String, String> userArgIdToPostProcessAlgoParamIdMap;
	private List<UserClArg> userArgumentsForPostProcessingOnly;
	/**
	 * Empty string by default, not null.
	 */
	private String mandatoryPostTerminationDeletableWorkDir;

	private SafeFileDirectory userSetSharedWorkDir;

	private int userParameterWindowSize;
	private String userParameterActionGroupName;

	private ServerCommandReference postProcessCommandDefaultParameters;

	public List<UserClArg> getUserArguments() {
		return userArguments;
	}

	/**
	 * Stores the given list itself without copying. A null list is accepted here, but clone4log
	 * then throws NullPointerException when it iterates it.
	 */
	public void setUserArguments(List<UserClArg> userArguments) {
		this.userArguments = userArguments;
	}

	/**
	 * init runs after the base class's no-argument constructor, so the defaults below always
	 * overwrite whatever that constructor left in these fields.
	 */
	public CommandLineExecuterParameters() {
		init();
	}

	/**
	 * The base constructor copies only the base-class state from commandParameters. init then
	 * resets every field declared in this class, even when the argument is itself a
	 * CommandLineExecuterParameters. For that reason clone4log sets those fields one by one after
	 * using this constructor.
	 */
	public CommandLineExecuterParameters(ServerCommandParameters commandParameters) {
		super(commandParameters);
		init();
	}

	/**
	 * Sets the defaults: standard error causes an exception, not a runtime master command, and a
	 * user parameter window size of 4. postProcessCommandDefaultParameters and
	 * userSetSharedWorkDir are the only reference fields left null, so readers of those two must
	 * handle null.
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
		runtimeMasterCommand = false;
		userParameterWindowSize = 4;
		userParameterActionGroupName = "";
	}

	/**
	 * Defaults to 4. The setter accepts any int without a range check.
	 */
	public int getUserParameterWindowSize() {
		return userParameterWindowSize;
	}

	public void setUserParameterWindowSize(int userParameterWindowSize) {
		this.userParameterWindowSize = userParameterWindowSize;
	}

	@Override
	public String toString() {
		return "CommandLineExecuterParameters [command=" + command + ", standardOutImporter=" + standardOutImporter
				+ ", standardErrorImporter=" + standardErrorImporter + ", standardErrorCausesException="
				+ standardErrorCausesException + ", runtimeMasterCommand=" + runtimeMasterCommand + ", USER_PARAM_START_TAG="
				+ USER_PARAM_START_TAG + ", USER_PARAM_END_TAG=" + USER_PARAM_END_TAG + ", userArguments=" + userArguments
				+ ", environmentVariables=" + environmentVariables + ", postProcessAlgoCommandId=" + postProcessAlgoCommandId
				+ ", userArgIdToPostProcessAlgoParamIdMap=" + userArgIdToPostProcessAlgoParamIdMap
				+ ", userArgumentsForPostProcessingOnly=" + userArgumentsForPostProcessingOnly
				+ ", mandatoryPostTerminationDeletableWorkDir=" + mandatoryPostTerminationDeletableWorkDir
				+ ", userSetSharedWorkDir=" + userSetSharedWorkDir + ", userParameterWindowSize=" + userParameterWindowSize
				+ ", userParameterActionGroupName=" + userParameterActionGroupName + ", postProcessCommandDefaultParameters="
				+ postProcessCommandDefaultParameters + "]";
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
		this.runtimeMasterCommand = preferExecutionAsMasterCommand;
	}

	public SafeFileDirectory getUserSetSharedWorkDir() {
		return userSetSharedWorkDir;
	}

	public void setUserSetSharedWorkDir(SafeFileDirectory userSetSharedWorkDir) {
		this.userSetSharedWorkDir = userSetSharedWorkDir;
	}

	/**
	 * Starts from super.clone4log() through the copy constructor, which resets this class's
	 * fields, then sets them again one at a time. Both user argument lists and both maps become
	 * new containers. The importers and the shared work dir are the same instances as in this
	 * object. userParameterWindowSize, userParameterActionGroupName and
	 * postProcessCommandDefaultParameters are not set here, so the clone keeps init's values for
	 * them: 4, an empty string and null.
	 */
	@Override
	public CommandLineExecuterParameters clone4log() {
		CommandLineExecuterParameters clone = new CommandLineExecuterParameters(super.clone4log());
		clone.setCommand(getCommand());
		clone.setUserSetSharedWorkDir(getUserSetSharedWorkDir());
		clone.setStandardOutImporter(getStandardOutImporter());
		clone.setUserArguments(filterOutBinaries(getUserArguments()));
		clone.setUserArgumentsForPostProcessingOnly(filterOutBinaries(getUserArgumentsForPostProcessingOnly()));
		// The HashMap copy constructor throws NullPointerException if either map was set to null.
		clone.setEnvironmentVariables(new HashMap<String, String>(getEnvironmentVariables()));
		clone.setPostProcessAlgoCommandId(getPostProcessAlgoCommandId());
		clone.setUserArgIdToPostProcessAlgoParamIdMap(new HashMap<String, String>(getUserArgIdToPostProcessAlgoParamIdMap()));
		clone.setStandardErrorImporter(getStandardErrorImporter());
		clone.setStandardErrorCausesException(isStandardErrorCausesException());
		clone.setRuntimeMasterCommand(isRuntimeMasterCommand());
		clone.setMandatoryPostTerminationDeletableWorkDir(getMandatoryPostTerminationDeletableWorkDir());
		return clone;
	}

	/**
	 * Returns a new list with the same order and size. Arguments that are neither compounds nor
	 * binaries are the same instances as in the input.
	 */
	private ArrayList<UserClArg> filterOutBinaries(List<UserClArg> userArgs) {
		ArrayList<UserClArg> thins = new ArrayList<UserClArg>();
		for (UserClArg userClArg : userArgs) {
			thins.add(filterOutBinary(userClArg));
		}
		return thins;
	}

	/**
	 * Three cases. A TypeBooleanCompound is rebuilt with its value, id, enabled flag, display name
	 * and argument type copied, and its nested argument filtered recursively, so a binary nested
	 * at any depth is replaced. A TypeBinaryObject is replaced by its own clone4log. Anything
	 * else, including null, is returned unchanged.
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
			// A compound with no nested argument gets null here, because the recursive call
			// returns a null input unchanged.
			clone.setCompoundUserArg(filterOutBinary(bc.getCompoundUserArg()));
			return clone;
		} else if (userClArg instanceof TypeBinaryObject) {
			TypeBinaryObject tbo = (TypeBinaryObject) userClArg;
			return tbo.clone4log();
		} else {
			return userClArg;
		}
	}

	/**
	 * Returns ids in order of first appearance, each id once, because the set is a LinkedHashSet.
	 * Empty text gives an empty set, and null text throws NullPointerException on text.length().
	 */
	public Set<String> parseForUserParams(String text) {
		Set<String> userArgIds = new LinkedHashSet<String>();
		final char startChar = USER_PARAM_START_TAG.charAt(0);
		final char endChar = USER_PARAM_END_TAG.charAt(0);
		int minParamLength = 1;
		int startIndex = -1;
		int endIndex = -1;

		// Only the latest start and end positions are kept, so an earlier unmatched start is
		// overwritten. For example, "{{x}" yields "x". Trace of "x {ab} {} {ab}": the start at 2
		// and end at 5 add "ab" and reset both positions. The "{}" at 7 and 8 is skipped. The
		// start at 10 and end at 13 add "ab" again, which the set holds only once.
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == startChar) {
				startIndex = i;
			}
			if (text.charAt(i) == endChar) {
				endIndex = i;
			}
			if (startIndex > -1 && endIndex > -1) {
				// Requires at least one character between the tags and rejects an end that lies
				// before the start. With "{}" at positions 7 and 8, the test 8 > 8 fails and
				// neither position is reset. With "}a{b}", the end at 0 stays below the start at 2
				// until the end at 4 replaces it, which yields "b".
				if (endIndex > startIndex + minParamLength) {
					userArgIds.add(text.substring(startIndex + 1, endIndex));
					startIndex = -1;
					endIndex = -1;
				}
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

	/**
	 * Starts from super.hashCode(), then for each field multiplies by 31 and adds the field's
	 * hash: 0 for null, and 1231 or 1237 for true or false. It covers the same fields as equals,
	 * so a field added to one must be added to the other to keep equal objects hashing alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((USER_PARAM_END_TAG == null) ? 0 : USER_PARAM_END_TAG.hashCode());
		result = prime * result + ((USER_PARAM_START_TAG == null) ? 0 : USER_PARAM_START_TAG.hashCode());
		result = prime * result + ((command == null) ? 0 : command.hashCode());
		result = prime * result + ((environmentVariables == null) ? 0 : environmentVariables.hashCode());
		result = prime * result
				+ ((mandatoryPostTerminationDeletableWorkDir == null) ? 0 : mandatoryPostTerminationDeletableWorkDir.hashCode());
		result = prime * result + ((postProcessAlgoCommandId == null) ? 0 : postProcessAlgoCommandId.hashCode());
		result = prime * result
				+ ((postProcessCommandDefaultParameters == null) ? 0 : postProcessCommandDefaultParameters.hashCode());
		result = prime * result + (runtimeMasterCommand ? 1231 : 1237);
		result = prime * result + (standardErrorCausesException ? 1231 : 1237);
		result = prime * result + ((standardErrorImporter == null) ? 0 : standardErrorImporter.hashCode());
		result = prime * result + ((standardOutImporter == null) ? 0 : standardOutImporter.hashCode());
		result = prime * result
				+ ((userArgIdToPostProcessAlgoParamIdMap == null) ? 0 : userArgIdToPostProcessAlgoParamIdMap.hashCode());
		result = prime * result + ((userArguments == null) ? 0 : userArguments.hashCode());
		result = prime * result
				+ ((userArgumentsForPostProcessingOnly == null) ? 0 : userArgumentsForPostProcessingOnly.hashCode());
		result = prime * result + ((userParameterActionGroupName == null) ? 0 : userParameterActionGroupName.hashCode());
		result = prime * result + userParameterWindowSize;
		result = prime * result + ((userSetSharedWorkDir == null) ? 0 : userSetSharedWorkDir.hashCode());
		return result;
	}

	/**
	 * Checks the base class first, then requires exactly the same runtime class, so an instance of
	 * a subclass never equals an instance of this class. Lists and maps are compared by content
	 * through their own equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		CommandLineExecuterParameters other = (CommandLineExecuterParameters) obj;
		if (USER_PARAM_END_TAG == null) {
			if (other.USER_PARAM_END_TAG != null)
				return false;
		} else if (!USER_PARAM_END_TAG.equals(other.USER_PARAM_END_TAG))
			return false;
		if (USER_PARAM_START_TAG == null) {
			if (other.USER_PARAM_START_TAG != null)
				return false;
		} else if (!USER_PARAM_START_TAG.equals(other.USER_PARAM_START_TAG))
			return false;
		if (command == null) {
			if (other.command != null)
				return false;
		} else if (!command.equals(other.command))
			return false;
		if (environmentVariables == null) {
			if (other.environmentVariables != null)
				return false;
		} else if (!environmentVariables.equals(other.environmentVariables))
			return false;
		if (mandatoryPostTerminationDeletableWorkDir == null) {
			if (other.mandatoryPostTerminationDeletableWorkDir != null)
				return false;
		} else if (!mandatoryPostTerminationDeletableWorkDir.equals(other.mandatoryPostTerminationDeletableWorkDir))
			return false;
		if (postProcessAlgoCommandId == null) {
			if (other.postProcessAlgoCommandId != null)
				return false;
		} else if (!postProcessAlgoCommandId.equals(other.postProcessAlgoCommandId))
			return false;
		if (postProcessCommandDefaultParameters == null) {
			if (other.postProcessCommandDefaultParameters != null)
				return false;
		} else if (!postProcessCommandDefaultParameters.equals(other.postProcessCommandDefaultParameters))
			return false;
		if (runtimeMasterCommand != other.runtimeMasterCommand)
			return false;
		if (standardErrorCausesException != other.standardErrorCausesException)
			return false;
		if (standardErrorImporter == null) {
			if (other.standardErrorImporter != null)
				return false;
		} else if (!standardErrorImporter.equals(other.standardErrorImporter))
			return false;
		if (standardOutImporter == null) {
			if (other.standardOutImporter != null)
				return false;
		} else if (!standardOutImporter.equals(other.standardOutImporter))
			return false;
		if (userArgIdToPostProcessAlgoParamIdMap == null) {
			if (other.userArgIdToPostProcessAlgoParamIdMap != null)
				return false;
		} else if (!userArgIdToPostProcessAlgoParamIdMap.equals(other.userArgIdToPostProcessAlgoParamIdMap))
			return false;
		if (userArguments == null) {
			if (other.userArguments != null)
				return false;
		} else if (!userArguments.equals(other.userArguments))
			return false;
		if (userArgumentsForPostProcessingOnly == null) {
			if (other.userArgumentsForPostProcessingOnly != null)
				return false;
		} else if (!userArgumentsForPostProcessingOnly.equals(other.userArgumentsForPostProcessingOnly))
			return false;
		if (userParameterActionGroupName == null) {
			if (other.userParameterActionGroupName != null)
				return false;
		} else if (!userParameterActionGroupName.equals(other.userParameterActionGroupName))
			return false;
		if (userParameterWindowSize != other.userParameterWindowSize)
			return false;
		if (userSetSharedWorkDir == null) {
			if (other.userSetSharedWorkDir != null)
				return false;
		} else if (!userSetSharedWorkDir.equals(other.userSetSharedWorkDir))
			return false;
		return true;
	}

	/**
	 * Defaults to an empty string, and clone4log does not carry it into the clone.
	 */
	public String getUserParameterActionGroupName() {
		return userParameterActionGroupName;
	}

	public void setUserParameterActionGroupName(String userParameterActionGroupName) {
		this.userParameterActionGroupName = userParameterActionGroupName;
	}

}
