/*
 * Describes how to run an external command line: the command text, importers for standard output
 * and error, user arguments, environment variables, a link to a post-process algorithm command,
 * work directories and a window size. Both constructors call init to set the defaults. clone4log
 * builds a copy for logging in which user arguments pass through filterOutBinaries; that method
 * replaces binary objects with their own log clones and recurses into compound boolean arguments.
 * parseForUserParams collects the names found between the start and end tags in a text, and equals
 * compares toString output.
 */
package com.zalvevio.client.thin.model.command.clexe;

import com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.SafeFileDirectory;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.clexe.types.TypeBinaryObject;
import com.zalvevio.client.thin.model.command.clexe.types.TypeBooleanCompound;
import com.zalvevio.client.thin.model.command.clexe.types.TypeImportCommandInput;
import com.zalvevio.client.thin.model.command.clexe.types.UserClArg;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommandLineExecuterParameters extends ServerCommandParameters implements IsSerializable {
    private static final long serialVersionUID = 1704443676100215819L;
    /**
     * These tags are per-instance and mutable. parseForUserParams reads them on every call, so
     * changing them on an instance changes what that instance finds.
     */
    public String USER_PARAM_START_TAG="{";
    public String USER_PARAM_END_TAG="}";
    private String command;
    private TypeImportCommandInput standardOutImporter;
    private TypeImportCommandInput standardErrorImporter;
    private boolean standardErrorCausesException;
    private boolean runtimeMasterCommand;
    private List<UserClArg> userArguments, userArgumentsForPostProcessingOnly;
    private Map<String, String> environmentVariables;
    private String postProcessAlgoCommandId;
    private Map<String, String> userArgIdToPostProcessAlgoParamIdMap;
    private String mandatoryPostTerminationDeletableWorkDir;
    private SafeFileDirectory userSetSharedWorkDir;
    private int userParameterWindowSize;
    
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
    
    public CommandLineExecuterParameters(ServerCommandParameters commandParameters) {
        super(commandParameters);
        init();
    }
    
    /**
     * This runs after the superclass constructor. In the copy constructor it therefore starts this
     * class's fields at their defaults and does not copy them from the argument.
     */
    private void init() {
        this.command="";
        // Of the fields init sets, this is the only one left null.
        this.userSetSharedWorkDir=null;
        this.mandatoryPostTerminationDeletableWorkDir = "";
        this.standardOutImporter = new TypeImportCommandInput();
        // Fixed ids tell the standard output importer and the standard error importer apart.
        this.standardOutImporter.setId("standardOutImporter");
        this.standardErrorImporter = new TypeImportCommandInput();
        this.standardErrorImporter.setId("standardErrorImporter");
        this.userArguments = new ArrayList<UserClArg>();
        this.userArgumentsForPostProcessingOnly = new ArrayList<UserClArg>();
        this.environmentVariables = new HashMap<String, String>();
        this.postProcessAlgoCommandId="";
        this.userArgIdToPostProcessAlgoParamIdMap = new HashMap<String, String>();
        // By default, output on standard error is marked as causing an exception.
        this.standardErrorCausesException=true;
        this.runtimeMasterCommand=false;
        this.userParameterWindowSize=4;
    }
    
    public int getUserParameterWindowSize() {
        return userParameterWindowSize;
    }

    public void setUserParameterWindowSize(int userParameterWindowSize) {
        this.userParameterWindowSize = userParameterWindowSize;
    }

    @Override
    public String toString() {
        // equals relies on this text, so a field that is left out here is ignored by equals.
        return "CommandLineExecuterParameters [command=" + command + ", standardOutImporter="
                + standardOutImporter + ", standardErrorImporter=" 
                + standardErrorImporter + ", standardErrorCausesException=" + standardErrorCausesException 
                + ", runtimeMasterCommand=" + runtimeMasterCommand + ", USER_PARAM_START_TAG=" + USER_PARAM_START_TAG + ", USER_PARAM_END_TAG=" + USER_PARAM_END_TAG
                + ", userArguments=" + userArguments 
                + ", environmentVariables=" + environmentVariables 
                + ", postProcessAlgoCommandId=" + postProcessAlgoCommandId
                + ", userArgIdToPostProcessAlgoParamIdMap=" + userArgIdToPostProcessAlgoParamIdMap
                + ", userArgumentsForPostProcessingOnly=" + userArgumentsForPostProcessingOnly
                + ", mandatoryPostTerminationDeletableWorkDir=" + mandatoryPostTerminationDeletableWorkDir 
                + ", userSetSharedWorkDir=" + userSetSharedWorkDir
                + ", userParameterWindowSize=" + userParameterWindowSize +  "]";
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
    
    @Override
    public CommandLineExecuterParameters clone4log() {
        // The superclass's log clone goes through the copy constructor, and the setters below then
        // replace the defaults that init set.
        CommandLineExecuterParameters clone = new CommandLineExecuterParameters(super.clone4log());
        clone.setCommand(this.getCommand());
        clone.setUserSetSharedWorkDir(this.getUserSetSharedWorkDir());
        // The importers and the shared work directory are passed by reference, so the clone and
        // the original share those objects.
        clone.setStandardOutImporter(this.getStandardOutImporter());
        // Both argument lists are rebuilt by filterOutBinaries, which iterates over them, so
        // neither list may be null here.
        clone.setUserArguments(this.filterOutBinaries(this.getUserArguments()));
        clone.setUserArgumentsForPostProcessingOnly(filterOutBinaries(this.getUserArgumentsForPostProcessingOnly()));
        // The map is copied into a new HashMap, so later changes to either map do not affect the
        // other. The source map must not be null.
        clone.setEnvironmentVariables(new HashMap<String, String>(this.getEnvironmentVariables()));
        clone.setPostProcessAlgoCommandId(this.getPostProcessAlgoCommandId());
        clone.setUserArgIdToPostProcessAlgoParamIdMap(new HashMap<String, String>(this.getUserArgIdToPostProcessAlgoParamIdMap()));
        clone.setStandardErrorImporter(this.getStandardErrorImporter());
        clone.setStandardErrorCausesException(this.isStandardErrorCausesException());
        clone.setRuntimeMasterCommand(this.isRuntimeMasterCommand());
        clone.setMandatoryPostTerminationDeletableWorkDir(this.getMandatoryPostTerminationDeletableWorkDir());
        return clone;
    }

    /**
     * Returns a new list of the same size and order. Arguments that are neither compound nor
     * binary keep their original object.
     */
    private ArrayList<UserClArg> filterOutBinaries(List<UserClArg> userArgs) {
        ArrayList<UserClArg> thins = new ArrayList<UserClArg>();
        for (UserClArg userClArg : userArgs) {
            thins.add(filterOutBinary(userClArg));
        }
        return thins;
    }

    /**
     * A compound boolean argument is copied field by field with its inner argument filtered. A
     * binary object is replaced by its log clone, and any other argument, including null, is
     * returned unchanged.
     */
    private UserClArg filterOutBinary(UserClArg userClArg) {
        if (userClArg instanceof TypeBooleanCompound) {
            TypeBooleanCompound bc = (TypeBooleanCompound)userClArg;
            TypeBooleanCompound clone = new TypeBooleanCompound();
            clone.setValue(bc.getValue());
            clone.setId(bc.getId());
            clone.setEnabled(bc.isEnabled());
            clone.setDisplayName(bc.getDisplayName());
            clone.setArgumentType(bc.getArgumentType());
            // This recursion handles chains of compound arguments at any depth. A null inner
            // argument fails both instanceof checks and comes back as null.
            clone.setCompoundUserArg(filterOutBinary(bc.getCompoundUserArg()));
            return clone;
        } else if (userClArg instanceof TypeBinaryObject) {
            TypeBinaryObject tbo = (TypeBinaryObject)userClArg;
            // The binary object's own clone4log decides what the logged copy contains.
            return tbo.clone4log();
        }
        return userClArg;
    }

    /**
     * For example, "run {in} -o {out} {in}" finds "{" at 4 and "}" at 7, which gives "in". It then
     * finds 12 and 16, giving "out", and then 18 and 21, giving "in" again. The result is the set
     * {in, out}, because the Set drops the duplicate. Empty text gives an empty set, and "{}" adds
     * an empty string.
     */
    public Set<String> parseForUserParams(String text) {
        Set<String> valuesInBetween = new HashSet<String>();
        int startIndex=0;
        int endIndex=0;
        // Each search starts from the last end tag, so nested tags are not balanced. For example,
        // "{a{b}" yields "a{b".
        while (text.indexOf(this.USER_PARAM_START_TAG, endIndex)>-1) {
            startIndex = text.indexOf(this.USER_PARAM_START_TAG, endIndex)+this.USER_PARAM_START_TAG.length();
            endIndex = text.indexOf(this.USER_PARAM_END_TAG, startIndex);
            // A start tag with no end tag after it ends the scan, so anything after it is ignored.
            if (endIndex == -1) {
                break;
            }
            valuesInBetween.add(text.substring(startIndex, endIndex));
        }
        return valuesInBetween;
    }

    /**
     * Equality holds when the toString texts match, so it covers every field that toString prints.
     */
    public boolean equals(Object obj) {
        return obj != null && this.toString().equals(obj.toString());
    }
    
}
