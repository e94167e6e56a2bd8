/*
 * Serializable pairing of a score with a list of persistence structures; both are stored by
 * reference with no copying or validation.
 */
package com.zalvevio.client.thin.model.persistence;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.List;

public class TransportPersistenceStructureScore implements CommonBeanSerialization {

    private static final long serialVersionUID = -7919292555755328625L;

    private List<TransportPersistenceStructure> structures;

    /**
     * Boxed Float, so the score can be null, as it is after the no-argument constructor;
     * auto-unboxing a null result throws NullPointerException.
     */
    private Float score;

    public TransportPersistenceStructureScore() {
    }

    public TransportPersistenceStructureScore(Float score, List<TransportPersistenceStructure> structures) {
        this.score = score;
        this.structures = structures;
    }

    public List<TransportPersistenceStructure> getStructures() {
        return structures;
    }

    public void setStructures(List<TransportPersistenceStructure> structures) {
        this.structures = structures;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

}
