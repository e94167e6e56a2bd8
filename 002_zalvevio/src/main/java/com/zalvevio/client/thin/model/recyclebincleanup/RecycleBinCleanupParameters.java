/*
 * Adds two recycle-bin cleanup settings to the inherited ServerCommandParameters state: a
 * persistence model id and a minimum age in milliseconds. The copy constructor hands the source to
 * the superclass copy constructor first, then copies both fields through the accessors.
 */
package com.zalvevio.client.thin.model.recyclebincleanup;

import com.zalvevio.client.thin.model.command.ServerCommandParameters;

public class RecycleBinCleanupParameters extends ServerCommandParameters {
	private static final long serialVersionUID = 1L;
	private String persistenceModelId;
	private long minimumAgeInMilliseconds;


	public RecycleBinCleanupParameters() {
		// The id starts as an empty string rather than null, and the minimum age stays at 0.
		persistenceModelId = "";
	}


	/**
	 * Strings are immutable and the age is a primitive, so the copy shares nothing mutable through
	 * these two fields.
	 */
	public RecycleBinCleanupParameters(RecycleBinCleanupParameters clone) {
		super(clone);
		setPersistenceModelId(clone.getPersistenceModelId());
		setMinimumAgeInMilliseconds(clone.getMinimumAgeInMilliseconds());
	}


	public String getPersistenceModelId() {
		return persistenceModelId;
	}


	public void setPersistenceModelId(String persistenceModelId) {
		this.persistenceModelId = persistenceModelId;
	}


	public long getMinimumAgeInMilliseconds() {
		return minimumAgeInMilliseconds;
	}


	public void setMinimumAgeInMilliseconds(long minimumAgeInMilliseconds) {
		this.minimumAgeInMilliseconds = minimumAgeInMilliseconds;
	}
}
