package com.zalvevio.client.thin.model.query;

import com.zalvevio.client.thin.model.CLCObjectReference;
import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The objects a query on the server's data found, and how many there are in all.
 */
public class ModelQueryResults implements CommonBeanSerialization {

	private static final long serialVersionUID = 7880264740501338009L;

	private List<CLCObjectReference> results;
	private long totalHits;

	public ModelQueryResults() {
		this(new ArrayList<CLCObjectReference>(), 0L);
	}

	public ModelQueryResults(List<CLCObjectReference> results, long totalHits) {
		this.results = results;
		this.totalHits = totalHits;
	}

	public List<CLCObjectReference> getResults() {
		return results;
	}

	public void setResults(List<CLCObjectReference> results) {
		this.results = results;
	}

	public long getTotalHits() {
		return totalHits;
	}

	public void setTotalHits(long totalHits) {
		this.totalHits = totalHits;
	}

	@Override
	public int hashCode() {
		return Objects.hash(results, totalHits);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ModelQueryResults other = (ModelQueryResults) obj;
		return Objects.equals(results, other.results)
				&& totalHits == other.totalHits;
	}

	@Override
	public String toString() {
		return "ModelQueryResults [results=" + results + ", totalHits=" + totalHits + "]";
	}

}
