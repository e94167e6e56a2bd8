/*
 * Holds the details of one output of a workflow run: its name, location, identifier, type labels,
 * size and a list of other identifiers. It is a mutable bean whose fields are set by the full
 * constructor or by setters. Its equals, hashCode and toString all cover the same eight fields, so
 * results can be compared or kept in hash-based collections by content.
 */
package com.zalvevio.client.thin.cwe.api.result;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A WorkflowResult object describes one of the results of the workflow execution.
 *
 */
public class WorkflowResult implements CommonBeanSerialization {
    private static final long serialVersionUID = -3944693979889895066L;
    
    private String name;
    private String url;
    private String id;
    private String typeDescription;
    private String clcType;
    private String clcSubType;
    /**
     * Boxed Long, so the size can be null as well as a number.
     */
    private Long fileSize;
    private List<String> referencedIds;
    
    public WorkflowResult() {
        // The size starts at -1 rather than zero, the id list starts empty and growable, and every
        // string starts empty.
        this("", "", "", "", "", "", Long.valueOf(-1), new ArrayList<>());
    }

    public WorkflowResult(String name, String url, String id, String typeDescription, String clcType, String clcSubType, Long fileSize,
            List<String> referencedIds) {
        this.name = name;
        this.url = url;
        this.id = id;
        this.typeDescription = typeDescription;
        this.clcType = clcType;
        this.clcSubType = clcSubType;
        this.fileSize = fileSize;
        // Keeps the caller's list itself, so adding to that list later also changes this result
        // and its hash.
        this.referencedIds = referencedIds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeDescription() {
        return typeDescription;
    }

    public void setTypeDescription(String typeDescription) {
        this.typeDescription = typeDescription;
    }

    public String getClcType() {
        return clcType;
    }

    public void setClcType(String clcType) {
        this.clcType = clcType;
    }

    public String getClcSubType() {
        return clcSubType;
    }

    public void setClcSubType(String clcSubType) {
        this.clcSubType = clcSubType;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Returns the stored list, not a copy, so callers can change it in place.
     */
    public List<String> getReferencedIds() {
        return referencedIds;
    }

    public void setReferencedIds(List<String> referencedIds) {
        this.referencedIds = referencedIds;
    }

    @Override
    public int hashCode() {
        return Objects.hash(clcSubType, clcType, fileSize, id, name, referencedIds, typeDescription, url);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkflowResult)) {
            return false;
        }
        WorkflowResult other = (WorkflowResult) obj;
        // Lists compare element by element in order, so [a, b] and [b, a] differ; two null sizes
        // count as equal, but null does not equal -1.
        return Objects.equals(clcSubType, other.clcSubType) && Objects.equals(clcType, other.clcType) && Objects.equals(fileSize, other.fileSize)
                && Objects.equals(id, other.id) && Objects.equals(name, other.name) && Objects.equals(referencedIds, other.referencedIds)
                && Objects.equals(typeDescription, other.typeDescription) && Objects.equals(url, other.url);
    }

    @Override
    public String toString() {
        return "WorkflowResult [name=" + name + ", url=" + url + ", id=" + id + ", typeDescription=" + typeDescription + ", clcType=" + clcType
                + ", clcSubType=" + clcSubType + ", fileSize=" + fileSize + ", referencedIds=" + referencedIds + "]";
    }
    
    
}
