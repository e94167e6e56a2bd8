/*
 * Pairs a Float score with a list of structures as a plain bean, with a no-argument constructor
 * and an all-fields constructor. Either value may be null. The list is stored and returned by
 * reference and is never copied, so callers share one list.
 */
package com.zalvevio.client.thin.model.persistence;

import java.util.List;

public class TransportPersistenceStructureScore {

	public TransportPersistenceStructureScore() {}

	private Float score;
	private List<TransportPersistenceStructure> structures;
	
	public TransportPersistenceStructureScore(final Float score, final List<TransportPersistenceStructure> structures) {
		this.score = score;
		this.structures = structures;
	}

	public List<TransportPersistenceStructure> getStructures() {
		return structures;
	}

	public void setStructures(final List<TransportPersistenceStructure> structures) {
		this.structures = structures;
	}

	public Float getScore() {
		return score;
	}

	public void setScore(final Float score) {
		this.score = score;
	}
	
	

}
