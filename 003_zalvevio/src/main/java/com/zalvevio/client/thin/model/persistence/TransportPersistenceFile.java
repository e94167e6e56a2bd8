package com.zalvevio.client.thin.model.persistence;

/**
 * This class represents a file.
 */
public class TransportPersistenceFile extends TransportPersistenceElement {

    /**
     * Adds no fields; all of its state comes from TransportPersistenceElement.
     */
    private static final long serialVersionUID = -8037317980055504425L;

}
