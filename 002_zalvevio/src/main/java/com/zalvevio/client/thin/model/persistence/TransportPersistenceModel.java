package com.zalvevio.client.thin.model.persistence;

public class TransportPersistenceModel extends
		TransportPersistenceContainer {

	/**
	 * isActive is package-private and starts false, so a new model stays inactive until
	 * setActive(true).
	 */
	public TransportPersistenceModel(){
		
	}
	
	/**
	 * is the persistence model possible to interact with?
	 */
	boolean isActive;

	/**
	 * @param isActive the isActive to set
	 */
	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}

	/**
	 * @return the isActive
	 */
	public boolean isActive() {
		return isActive;
	}


}
