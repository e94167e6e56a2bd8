/*
 * Describes one workflow job to submit: the workflow URL and its parameters, whether plugin
 * dependencies and reference data get resolved and from which override URLs, result handling,
 * environment localization, a license string, tags and extra S3 accounts. An instance is built
 * either empty through the no-argument constructor or in full through the positional constructor,
 * and is then adjusted with setters. The object keeps by reference the collections and nested
 * beans it receives, so edits made to them later, or through a getter's result, show up in the
 * submission. version is not a constructor argument and starts at its field initializer.
 */
package com.zalvevio.client.thin.cwe.api.input;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class JobSubmission implements CommonBeanSerialization {

    /**
     * Explicit serial version, so Java serialization does not derive one from the class shape;
     * adding or removing fields keeps this same id.
     */
    private static final long serialVersionUID = 997742661813652858L;

    /**
     * Holds the same text as CweApiVersion.CWE_API_VERSION but does not refer to it, so changing
     * one leaves the other as it was.
     */
    private String version = "1.0.1";
    private String workflowCpwUrl;

    /**
     * Each parameter name maps to a list of values, so one parameter can carry several entries;
     * the declared ArrayList value type means callers must supply ArrayList values, not just any
     * List.
     */
    private Map<String, ArrayList<String>> workflowParameters;

    private boolean resolveWorkflowPluginDependencies;
    private String resolvePluginRepositoryOverrideUrl;

    private List<String> serverPluginCpaUrls;

    private boolean resolveReferenceData;
    private String resolveReferenceDataOverrideUrl;

    private String readMapperExternalIndexFolderUrl;

    private ResultHandling resultHandling;

    private String clcHistoryUser;

    /**
     * Boxed, so it can hold null as well as true and false; the no-argument constructor sets it to
     * false.
     */
    private Boolean ignoreCommandVersionMismatch;

    private String name;

    private EnvironmentLocalization environmentLocalization;

    private String licenseString;

    private Map<String, String> tags;

    private List<S3Account> additionalS3Accounts;

    /**
     * Fills every String with an empty string and every collection with a new mutable empty
     * instance, and creates fresh nested beans. A default submission therefore holds no nulls, and
     * its maps and lists can be added to directly.
     */
    public JobSubmission() {
        this("",
             new HashMap<String, ArrayList<String>>(),
             false,
             "",
             new ArrayList<String>(),
             false,
             "",
             "",
             new ResultHandling(),
             "",
             false,
             "",
             new EnvironmentLocalization(),
             "",
             new HashMap<String, String>(),
             new ArrayList<S3Account>());
    }

    /**
     * The arguments are positional, and many of them share the String type, so a swapped pair
     * still compiles; their order follows the field declarations, with tags and
     * additionalS3Accounts last.
     */
    public JobSubmission(String workflowCpwUrl,
                         Map<String, ArrayList<String>> workflowParameters,
                         boolean resolveWorkflowPluginDependencies,
                         String resolvePluginRepositoryOverrideUrl,
                         List<String> serverPluginCpaUrls,
                         boolean resolveReferenceData,
                         String resolveReferenceDataOverrideUrl,
                         String readMapperExternalIndexFolderUrl,
                         ResultHandling resultHandling,
                         String clcHistoryUser,
                         Boolean ignoreCommandVersionMismatch,
                         String name,
                         EnvironmentLocalization environmentLocalization,
                         String licenseString,
                         Map<String, String> tags,
                         List<S3Account> additionalS3Accounts) {
        // Field initializers run after this call, which is how version gets its value without
        // being a parameter.
        super();
        // Every argument is stored as given, with no copies and no null checks.
        this.workflowCpwUrl = workflowCpwUrl;
        this.workflowParameters = workflowParameters;
        this.resolveWorkflowPluginDependencies = resolveWorkflowPluginDependencies;
        this.resolvePluginRepositoryOverrideUrl = resolvePluginRepositoryOverrideUrl;
        this.serverPluginCpaUrls = serverPluginCpaUrls;
        this.resolveReferenceData = resolveReferenceData;
        this.resolveReferenceDataOverrideUrl = resolveReferenceDataOverrideUrl;
        this.readMapperExternalIndexFolderUrl = readMapperExternalIndexFolderUrl;
        this.resultHandling = resultHandling;
        this.clcHistoryUser = clcHistoryUser;
        this.ignoreCommandVersionMismatch = ignoreCommandVersionMismatch;
        this.name = name;
        this.environmentLocalization = environmentLocalization;
        this.licenseString = licenseString;
        this.tags = tags;
        this.additionalS3Accounts = additionalS3Accounts;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getWorkflowCpwUrl() {
        return workflowCpwUrl;
    }

    public void setWorkflowCpwUrl(String workflowCpwUrl) {
        this.workflowCpwUrl = workflowCpwUrl;
    }

    /**
     * Returns the live map, so edits through it change this submission and its hash code; a
     * submission kept in a hash-based collection should not be changed that way.
     */
    public Map<String, ArrayList<String>> getWorkflowParameters() {
        return workflowParameters;
    }

    public void setWorkflowParameters(Map<String, ArrayList<String>> workflowParameters) {
        this.workflowParameters = workflowParameters;
    }

    public boolean isResolveWorkflowPluginDependencies() {
        return resolveWorkflowPluginDependencies;
    }

    public void setResolveWorkflowPluginDependencies(boolean resolveWorkflowPluginDependencies) {
        this.resolveWorkflowPluginDependencies = resolveWorkflowPluginDependencies;
    }

    public String getResolvePluginRepositoryOverrideUrl() {
        return resolvePluginRepositoryOverrideUrl;
    }

    public void setResolvePluginRepositoryOverrideUrl(String resolvePluginRepositoryOverrideUrl) {
        this.resolvePluginRepositoryOverrideUrl = resolvePluginRepositoryOverrideUrl;
    }

    public List<String> getServerPluginCpaUrls() {
        return serverPluginCpaUrls;
    }

    /**
     * Replaces the list reference; the previous list is no longer referenced by this submission.
     */
    public void setServerPluginCpaUrls(List<String> serverPluginCpaUrls) {
        this.serverPluginCpaUrls = serverPluginCpaUrls;
    }


    public boolean isResolveReferenceData() {
        return resolveReferenceData;
    }

    public void setResolveReferenceData(boolean resolveReferenceData) {
        this.resolveReferenceData = resolveReferenceData;
    }

    public String getResolveReferenceDataOverrideUrl() {
        return resolveReferenceDataOverrideUrl;
    }

    public void setResolveReferenceDataOverrideUrl(String resolveReferenceDataOverrideUrl) {
        this.resolveReferenceDataOverrideUrl = resolveReferenceDataOverrideUrl;
    }

    public String getReadMapperExternalIndexFolderUrl() {
        return readMapperExternalIndexFolderUrl;
    }

    public void setReadMapperExternalIndexFolderUrl(String readMapperExternalIndexFolderUrl) {
        this.readMapperExternalIndexFolderUrl = readMapperExternalIndexFolderUrl;
    }

    public ResultHandling getResultHandling() {
        return resultHandling;
    }

    public void setResultHandling(ResultHandling resultHandling) {
        this.resultHandling = resultHandling;
    }

    public String getClcHistoryUser() {
        return clcHistoryUser;
    }

    public void setClcHistoryUser(String clcHistoryUser) {
        this.clcHistoryUser = clcHistoryUser;
    }

    public Boolean getIgnoreCommandVersionMismatch() {
        return ignoreCommandVersionMismatch;
    }

    public void setIgnoreCommandVersionMismatch(Boolean ignoreCommandVersionMismatch) {
        this.ignoreCommandVersionMismatch = ignoreCommandVersionMismatch;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EnvironmentLocalization getEnvironmentLocalization() {
        return environmentLocalization;
    }

    public void setEnvironmentLocalization(EnvironmentLocalization environmentLocalization) {
        this.environmentLocalization = environmentLocalization;
    }

    public String getLicenseString() {
        return licenseString;
    }

    public void setLicenseString(String licenseString) {
        this.licenseString = licenseString;
    }
    
    public Map<String, String> getTags() {
        return tags;
    }

    public void setTags(Map<String, String> tags) {
        this.tags = tags;
    }

    public List<S3Account> getAdditionalS3Accounts() {
        return additionalS3Accounts;
    }

    public void setAdditionalS3Accounts(List<S3Account> additionalS3Accounts) {
        this.additionalS3Accounts = additionalS3Accounts;
    }


    /**
     * Combines the fields that equals compares, version among them, so two submissions that differ
     * only in version hash and compare as different.
     */
    @Override
    public int hashCode() {
        return Objects.hash(clcHistoryUser, environmentLocalization, ignoreCommandVersionMismatch, licenseString, name,
                readMapperExternalIndexFolderUrl, resolvePluginRepositoryOverrideUrl, resolveReferenceData,
                resolveReferenceDataOverrideUrl, resolveWorkflowPluginDependencies, resultHandling,
                serverPluginCpaUrls, tags, version, workflowCpwUrl, workflowParameters);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Uses instanceof rather than an exact class check, so a subclass instance can equal a
        // JobSubmission; a null argument fails this test and returns false.
        if (!(obj instanceof JobSubmission))
            return false;
        JobSubmission other = (JobSubmission) obj;
        return Objects.equals(clcHistoryUser, other.clcHistoryUser)
                && Objects.equals(environmentLocalization, other.environmentLocalization)
                && Objects.equals(ignoreCommandVersionMismatch, other.ignoreCommandVersionMismatch)
                && Objects.equals(licenseString, other.licenseString)
                && Objects.equals(name, other.name)
                && Objects.equals(readMapperExternalIndexFolderUrl, other.readMapperExternalIndexFolderUrl)
                && Objects.equals(resolvePluginRepositoryOverrideUrl, other.resolvePluginRepositoryOverrideUrl)
                && resolveReferenceData == other.resolveReferenceData
                && Objects.equals(resolveReferenceDataOverrideUrl, other.resolveReferenceDataOverrideUrl)
                && resolveWorkflowPluginDependencies == other.resolveWorkflowPluginDependencies
                && Objects.equals(resultHandling, other.resultHandling)
                && Objects.equals(serverPluginCpaUrls, other.serverPluginCpaUrls)
                && Objects.equals(tags, other.tags) && Objects.equals(version, other.version)
                && Objects.equals(workflowCpwUrl, other.workflowCpwUrl)
                && Objects.equals(workflowParameters, other.workflowParameters);
    }

    @Override
    public String toString() {
        return "JobSubmission [version=" + version + ", workflowCpwUrl=" + workflowCpwUrl + ", workflowParameters="
                + workflowParameters + ", resolveWorkflowPluginDependencies=" + resolveWorkflowPluginDependencies
                + ", resolvePluginRepositoryOverrideUrl=" + resolvePluginRepositoryOverrideUrl
                + ", serverPluginCpaUrls=" + serverPluginCpaUrls + ", resolveReferenceData=" + resolveReferenceData
                + ", resolveReferenceDataOverrideUrl=" + resolveReferenceDataOverrideUrl
                + ", readMapperExternalIndexFolderUrl=" + readMapperExternalIndexFolderUrl + ", resultHandling="
                + resultHandling + ", clcHistoryUser=" + clcHistoryUser + ", ignoreCommandVersionMismatch="
                + ignoreCommandVersionMismatch + ", name=" + name + ", environmentLocalization="
                + environmentLocalization + ", licenseString=" + licenseString + ", tags="
                + tags + "]";
    }
}
