package com.zalvevio.client.thin.model.persistence;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * features that could be interesting for tracking in a system
 * 
 * The label explains what exactly the meaning of has/does is
 */
public enum TransportPersistenceModelFeature implements CommonBeanSerialization {

	HAS_USER_RECYCLE_BIN("This persistence model can return a list which contains users recycle bins"),
	RECYCLE_BIN_RESTORE_SUPPORT("This persistence model has support for restoring and knows when a given folder has been moved to the recycle bin");

	/**
	 * The text is for display only. Code should compare the constants themselves, not this
	 * description.
	 */
	private final String humanReadableDescription;
	
	private TransportPersistenceModelFeature(String humanReadableDescription){
		this.humanReadableDescription = humanReadableDescription;
	}

	public String getHumanReadableDescription(){
		return humanReadableDescription;
	}
	
}
