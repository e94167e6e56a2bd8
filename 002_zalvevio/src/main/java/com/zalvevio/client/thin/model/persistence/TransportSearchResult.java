package com.zalvevio.client.thin.model.persistence;

import java.util.ArrayList;
import java.util.List;

/**
 * The transport container for a search result
 */
public class TransportSearchResult {

	private String id;

	private float searchScore;

	private String name;

	private String path;

	private String type;

	private String subType;
	
	private List<TransportMetadataAssociation> metadataAssociations;
	
	/**
	 * Every string starts empty except subType, which starts null, so only subType needs a null
	 * check after this constructor. The score starts at 0 and the list starts empty.
	 */
	public TransportSearchResult(){
		id = "";
		searchScore = 0;
		name = "";
		path = "";
		type = "";

		subType = null;
		metadataAssociations = new ArrayList<TransportMetadataAssociation>();
	}

	/**
	 * Arguments are stored as given with no defaults. Unlike the no-argument constructor, any
	 * string or the list may be null here.
	 */
	public TransportSearchResult(String id, float searchScore, String name, String path, String type, String subType, List<TransportMetadataAssociation> metadataAssociations) {
		this.id = id;
		this.searchScore = searchScore;
		this.name = name;
		this.path = path;
		this.type = type;
		this.subType = subType;
		this.metadataAssociations = metadataAssociations;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the searchScore
	 */
	public float getSearchScore() {
		return searchScore;
	}

	/**
	 * @param searchScore the searchScore to set
	 */
	public void setSearchScore(float searchScore) {
		this.searchScore = searchScore;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the path
	 */
	public String getPath() {
		return path;
	}

	/**
	 * @param path the path to set
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the subType
	 */
	public String getSubType() {
		return subType;
	}

	/**
	 * @param subType the subType to set
	 */
	public void setSubType(String subType) {
		this.subType = subType;
	}

	public List<TransportMetadataAssociation> getMetadataAssociations() {
		return metadataAssociations;
	}

	/**
	 * The list is kept by reference, not copied. There is no equals or hashCode, so results
	 * compare by identity.
	 */
	public void setMetadataAssociations(List<TransportMetadataAssociation> metadataAssociations) {
		this.metadataAssociations = metadataAssociations;
	}


}
