package com.zalvevio.client.thin.model.persistence;

/**
 * Transport form of a data element (not a container) of a server persistence model.
 */
public class TransportPersistenceElement extends TransportPersistenceStructure {

	private static final long serialVersionUID = -2313404385064432113L;

}
