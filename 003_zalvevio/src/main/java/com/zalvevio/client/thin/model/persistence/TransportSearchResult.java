/*
 * Serializable search hit holding an id, name, path, score and a list of metadata associations.
 * The no-argument constructor fills every field with a non-null default, while the full
 * constructor stores its arguments exactly as given.
 */
package com.zalvevio.client.thin.model.persistence;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

public class TransportSearchResult implements CommonBeanSerialization {

    private static final long serialVersionUID = -7919292555755328625L;

    private String id;

    private float searchScore;

    private String name;

    private String path;

    private List<TransportMetadataAssociation> metadataAssociations;

    /**
     * Defaults are empty strings, a score of 0 and a new empty ArrayList, so callers can add
     * associations through the getter without a null check.
     */
    public TransportSearchResult() {
        id = "";
        searchScore = 0;
        name = "";
        path = "";
        metadataAssociations = new ArrayList<TransportMetadataAssociation>();
    }

    /**
     * Arguments are stored as passed, including null, and the list is not copied, so later changes
     * to it by the caller show up here.
     */
    public TransportSearchResult(String id, float searchScore, String name, String path, List<TransportMetadataAssociation> metadataAssociations) {
        this.id = id;
        this.searchScore = searchScore;
        this.name = name;
        this.path = path;
        this.metadataAssociations = metadataAssociations;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getSearchScore() {
        return searchScore;
    }

    public void setSearchScore(float searchScore) {
        this.searchScore = searchScore;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns the live list; adding to or removing from it changes this result.
     */
    public List<TransportMetadataAssociation> getMetadataAssociations() {
        return metadataAssociations;
    }

    public void setMetadataAssociations(List<TransportMetadataAssociation> metadataAssociations) {
        this.metadataAssociations = metadataAssociations;
    }
}
