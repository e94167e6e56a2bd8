// Stand-in for the workbench host: a folder of a data location.
package com.zalvevio.api.base.persistence.model;

import com.zalvevio.api.base.persistence.PersistenceException;

import java.util.Iterator;

public interface PersistenceContainer extends PersistenceStructure {

    PersistenceModel getPersistenceModel();

    /** The elements directly in this folder. */
    Iterator<PersistenceStructure> list() throws PersistenceException;
}
