/*
 * Persistence container subtype that records a user id string, starting as empty so the getter
 * returns non-null until null is set.
 */
package com.zalvevio.client.thin.model.persistence;

public class TransportRecycleBin extends TransportPersistenceContainer {

	private static final long serialVersionUID = -8114278770135088755L;
	
	private String recycleBinUserId = "";

	public String getRecycleBinUserId() {
                return recycleBinUserId;
	}

	public void setRecycleBinUserId(String recycleBinUserId) {
		this.recycleBinUserId = recycleBinUserId;
	}
	
}
