/*
 * Carries three string payloads for a workflow command on top of the inherited algorithm
 * parameters. The copy constructor, hashCode and equals each handle the parent state first through
 * super, then the three strings, so inherited fields take part in copying and in identity.
 */
package com.zalvevio.client.thin.model.command.algo;

import java.util.Objects;

/**
 * XML object for workflow server command parameters
 */
public class ServerCommandWorkflowAlgoParameters extends ServerCommandAlgoParameters {
	/***
	 * Serial version UID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Embedded metadata entries
	 */
	private String embeddedMetadataEntries;

	/**
	 * Embedded input metadata mapping
	 */
	private String embeddedInputObjectMetadataMapping;

	/**
	 * Embedded data containing input name-output name formats
	 */
	private String embeddedInputNameOutputNameFormatContributor;

	/**
	 * Leaves all three strings null until their setters are called.
	 */
	public ServerCommandWorkflowAlgoParameters() {}

	/**
	 * clone constructor
	 * 
	 * @param cloneFrom Source for fields to be copied; may not be null.
	 */
	public ServerCommandWorkflowAlgoParameters(ServerCommandWorkflowAlgoParameters cloneFrom) {
		// Inherited parameters are copied by the parent constructor first; the strings are then
		// shared by reference, which is harmless because Java strings are immutable.
		super(cloneFrom);
		this.embeddedMetadataEntries = cloneFrom.getEmbeddedMetadataEntries();
		this.embeddedInputObjectMetadataMapping = cloneFrom.getEmbeddedInputObjectMetadataMapping();
		this.embeddedInputNameOutputNameFormatContributor = cloneFrom.getEmbeddedInputNameOutputNameFormatContributor();
	}

	public String getEmbeddedMetadataEntries() {
		return embeddedMetadataEntries;
	}

	public void setEmbeddedMetadataEntries(String embeddedMetadataEntries) {
		this.embeddedMetadataEntries = embeddedMetadataEntries;
	}

	public String getEmbeddedInputObjectMetadataMapping() {
		return embeddedInputObjectMetadataMapping;
	}

	public void setEmbeddedInputObjectMetadataMapping(String embeddedInputObjectMetadataMapping) {
		this.embeddedInputObjectMetadataMapping = embeddedInputObjectMetadataMapping;
	}

	public String getEmbeddedInputNameOutputNameFormatContributor() {
		return embeddedInputNameOutputNameFormatContributor;
	}

	public void setEmbeddedInputNameOutputNameFormatContributor(String embeddedInputNameOutputNameFormatContributor) {
		this.embeddedInputNameOutputNameFormatContributor = embeddedInputNameOutputNameFormatContributor;
	}

	@Override
	public int hashCode() {
		// The parent hash is the first element passed to Objects.hash, so inherited fields affect
		// the result as well as the three strings.
		int fromSuper = super.hashCode();
		return Objects.hash(fromSuper, embeddedMetadataEntries, embeddedInputObjectMetadataMapping,
				embeddedInputNameOutputNameFormatContributor);
	}

	@Override
	public boolean equals(Object obj) {
		// The cast on the next line is reached only when the parent equals succeeds, so it depends
		// on that check rejecting null and objects of other classes.
		if(!super.equals(obj))
			return false;

		ServerCommandWorkflowAlgoParameters that = (ServerCommandWorkflowAlgoParameters)obj;
		// Objects.equals counts two nulls as equal and null against a value as unequal.
		if(!Objects.equals(embeddedMetadataEntries, that.embeddedMetadataEntries))
			return false;
		if(!Objects.equals(embeddedInputObjectMetadataMapping, that.embeddedInputObjectMetadataMapping))
			return false;
		if(!Objects.equals(embeddedInputNameOutputNameFormatContributor, that.embeddedInputNameOutputNameFormatContributor))
			return false;
		return true;
	}
}
