/*
 * Groups the settings for a workflow's output: a destination URL and four switches for uploading
 * results, creating a unique sub-folder, creating a metadata table and uploading the CWE log when
 * the workflow ends in error. The JobSubmission no-argument constructor creates one of these with
 * the no-argument constructor. Equality, hashing and toString each cover all five fields.
 */
package com.zalvevio.client.thin.cwe.api.input;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

import javax.xml.bind.annotation.XmlType;

/**
 * Puts this type's XML schema name in the cwe.api.input namespace when JAXB binds it.
 */
@XmlType(namespace = "cwe.api.input")
public class ResultHandling implements CommonBeanSerialization {

    private static final long serialVersionUID = 1L;

    private String resultDestinationUrl;

    /**
     * The four switches are boxed Booleans, so the constructor and setters can store null;
     * Objects.equals and Objects.hash treat null as a value of its own.
     */
    private Boolean uploadWorkflowResults;
    private Boolean createUniqueResultSubFolder;
    private Boolean createResultMetaDataTable;
    private Boolean uploadCweLogOnWorkflowError;

    /**
     * Defaults to an empty destination URL, with uploadWorkflowResults,
     * createUniqueResultSubFolder and createResultMetaDataTable false, and
     * uploadCweLogOnWorkflowError true.
     */
    public ResultHandling() {
        this("", false, false, false, true);
    }

    /**
     * Stores the arguments as given, including nulls, and does not check that a destination URL is
     * present when uploadWorkflowResults is true.
     */
    public ResultHandling(String resultDestinationUrl, Boolean uploadWorkflowResults, Boolean createUniqueResultSubFolder,
            Boolean createResultMetaDataTable, Boolean uploadCweLogOnWorkflowError) {
        this.resultDestinationUrl = resultDestinationUrl;
        this.uploadWorkflowResults = uploadWorkflowResults;
        this.createUniqueResultSubFolder = createUniqueResultSubFolder;
        this.createResultMetaDataTable = createResultMetaDataTable;
        this.uploadCweLogOnWorkflowError = uploadCweLogOnWorkflowError;
    }

    public String getResultDestinationUrl() {
        return resultDestinationUrl;
    }

    public void setResultDestinationUrl(String resultDestinationUrl) {
        this.resultDestinationUrl = resultDestinationUrl;
    }

    public Boolean getUploadWorkflowResults() {
        return uploadWorkflowResults;
    }

    public void setUploadWorkflowResults(Boolean uploadWorkflowResults) {
        this.uploadWorkflowResults = uploadWorkflowResults;
    }

    public Boolean getCreateUniqueResultSubFolder() {
        return createUniqueResultSubFolder;
    }

    public void setCreateUniqueResultSubFolder(Boolean createUniqueResultSubFolder) {
        this.createUniqueResultSubFolder = createUniqueResultSubFolder;
    }

    public Boolean getCreateResultMetaDataTable() {
        return createResultMetaDataTable;
    }

    public void setCreateResultMetaDataTable(Boolean createResultMetaDataTable) {
        this.createResultMetaDataTable = createResultMetaDataTable;
    }
    
    public Boolean getUploadCweLogOnWorkflowError() {
        return uploadCweLogOnWorkflowError;
    }

    public void setUploadCweLogOnWorkflowError(Boolean uploadCweLogOnWorkflowError) {
        this.uploadCweLogOnWorkflowError = uploadCweLogOnWorkflowError;
    }

    
    @Override
    public int hashCode() {
        // Covers the same five fields as equals, so equal instances hash alike.
        return Objects.hash(createResultMetaDataTable, createUniqueResultSubFolder, resultDestinationUrl,
                uploadCweLogOnWorkflowError, uploadWorkflowResults);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison, so a subclass instance never equals a plain ResultHandling.
        if (getClass() != obj.getClass())
            return false;
        ResultHandling other = (ResultHandling) obj;
        return Objects.equals(createResultMetaDataTable, other.createResultMetaDataTable)
                && Objects.equals(createUniqueResultSubFolder, other.createUniqueResultSubFolder)
                && Objects.equals(resultDestinationUrl, other.resultDestinationUrl)
                && Objects.equals(uploadCweLogOnWorkflowError, other.uploadCweLogOnWorkflowError)
                && Objects.equals(uploadWorkflowResults, other.uploadWorkflowResults);
    }
    
    @Override
    public String toString() {
        return "ResultHandling [resultDestinationUrl=" + resultDestinationUrl + ", uploadWorkflowResults="
                + uploadWorkflowResults + ", createUniqueResultSubFolder=" + createUniqueResultSubFolder
                + ", createResultMetaDataTable=" + createResultMetaDataTable + ", uploadCweLogOnWorkflowError="
                + uploadCweLogOnWorkflowError + "]";
    }
    
}
