/*
 * Holds the outcome of one migration: a configuration revision, the list of per-algo replacement
 * results and the version number migrated from. Both constructors and all setters store references
 * as given, so the list held here is the caller's list and a change made through either side is
 * visible to the other. InstalledTemplateCommand uses the no-argument form for its defaults and
 * the three-argument form when copying.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.templatecommand;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.ConfigurationRevision;
import com.zalvevio.client.thin.model.direct.extapp.AlgoReplacementResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A java bean to store the last migration replacement results
 *
 */
public class MigrationReplacementResults implements CommonBeanSerialization {
	
	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 6366128954695745407L;
	
	private ConfigurationRevision migrationRevision;
	private List<AlgoReplacementResult> algoReplacementResults;
	private double migrationVersionFrom;
	
	/**
	 * No-argument constructor 
	 */
	public MigrationReplacementResults(){
		// Defaults are an empty revision, an empty mutable ArrayList and version 0. A fresh
		// instance has no null fields, and results can be added to the list directly.
		this(new ConfigurationRevision(), new ArrayList<AlgoReplacementResult>(), 0);
	}
	
	/**
	 * Constructor 
	 * @param migrationRevision
	 * @param algoReplacementResults
	 * @param migrationVersionFrom
	 */
	public MigrationReplacementResults(ConfigurationRevision migrationRevision,
			List<AlgoReplacementResult> algoReplacementResults,
			double migrationVersionFrom) {
		super();
		// Stores the arguments without copying or null checks. A null list is kept, and equals and
		// hashCode handle it as null.
		this.migrationRevision = migrationRevision;
		this.algoReplacementResults = algoReplacementResults;
		this.migrationVersionFrom = migrationVersionFrom;
	}

	/**
	 * @return the migrationRevision
	 */
	public ConfigurationRevision getMigrationRevision() {
		return migrationRevision;
	}

	/**
	 * @param migrationRevision the migrationRevision to set
	 */
	public void setMigrationRevision(ConfigurationRevision migrationRevision) {
		this.migrationRevision = migrationRevision;
	}

	/**
	 * @return the algoReplacementResults
	 */
	public List<AlgoReplacementResult> getAlgoReplacementResults() {
		// Returns the live list, not a copy.
		return algoReplacementResults;
	}

	/**
	 * @param algoReplacementResults the algoReplacementResults to set
	 */
	public void setAlgoReplacementResults(
			List<AlgoReplacementResult> algoReplacementResults) {
		this.algoReplacementResults = algoReplacementResults;
	}
	
	
	/**
	 * @return the migrationVersionFrom
	 */
	public double getMigrationVersionFrom() {
		return migrationVersionFrom;
	}

	/**
	 * @param migrationVersionFrom the migrationVersionFrom to set
	 */
	public void setMigrationVersionFrom(double migrationVersionFrom) {
		this.migrationVersionFrom = migrationVersionFrom;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((algoReplacementResults == null) ? 0
						: algoReplacementResults.hashCode());
		result = prime
				* result
				+ ((migrationRevision == null) ? 0 : migrationRevision
						.hashCode());
		// The double is folded into an int by XORing its high and low 32 bits, as Double.hashCode
		// does. For 0.0 the bits are all zero, so it adds 0; -0.0 has the sign bit set and gives a
		// different value.
		long temp;
		temp = Double.doubleToLongBits(migrationVersionFrom);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MigrationReplacementResults other = (MigrationReplacementResults) obj;
		if (algoReplacementResults == null) {
			if (other.algoReplacementResults != null)
				return false;
		} else if (!algoReplacementResults.equals(other.algoReplacementResults))
			return false;
		if (migrationRevision == null) {
			if (other.migrationRevision != null)
				return false;
		} else if (!migrationRevision.equals(other.migrationRevision))
			return false;
		// Comparing bit patterns instead of using == makes NaN equal NaN and keeps 0.0 and -0.0
		// unequal, which matches hashCode.
		if (Double.doubleToLongBits(migrationVersionFrom) != Double
				.doubleToLongBits(other.migrationVersionFrom))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "MigrationReplacementResults [migrationRevision="
				+ migrationRevision + ", algoReplacementResults="
				+ algoReplacementResults + ", migrationVersionFrom="
				+ migrationVersionFrom + "]";
	}

}
