/*
 * Holds the list of per-invocation results for a bulk call, as a CommonBeanSerialization bean with
 * the same shape as BulkInvocationRequest. The no-argument constructor supplies an empty
 * ArrayList. The list constructor and the setter keep the given reference, which may be null.
 * Equality and hashing depend only on that list.
 */
package com.zalvevio.client.thin.model.bulk;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

public class BulkInvocationResult implements CommonBeanSerialization {

	private static final long serialVersionUID = 7166324378635019779L;
	/**
	 * Kept by reference, so the getter exposes the live list and adding to it changes this
	 * object's hash code.
	 */
	private List<ServerApiMethodInvocationResult> serverApiMethodInvocationResults;
	
	public BulkInvocationResult(List<ServerApiMethodInvocationResult> serverApiMethodInvocationResults) {
		super();
		this.serverApiMethodInvocationResults = serverApiMethodInvocationResults;
	}

	public BulkInvocationResult() {
		this(new ArrayList<ServerApiMethodInvocationResult>());
	} 
	
	public List<ServerApiMethodInvocationResult> getServerApiMethodInvocationResults() {
		return serverApiMethodInvocationResults;
	}

	public void setServerApiMethodInvocationResults(
			List<ServerApiMethodInvocationResult> serverApiMethodInvocationResults) {
		this.serverApiMethodInvocationResults = serverApiMethodInvocationResults;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// An empty list has hash 1, so the result is 31 * 1 + 1 = 32; a null list gives 31 * 1 + 0
		// = 31.
		result = prime * result + ((serverApiMethodInvocationResults == null) ? 0 : serverApiMethodInvocationResults.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a subclass with the same list is never equal to this object.
		if (getClass() != obj.getClass())
			return false;
		BulkInvocationResult other = (BulkInvocationResult) obj;
		if (serverApiMethodInvocationResults == null) {
			if (other.serverApiMethodInvocationResults != null)
				return false;
		} else if (!serverApiMethodInvocationResults.equals(other.serverApiMethodInvocationResults))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "BulkInvocationResult [serverApiMethodInvocationResults=" + serverApiMethodInvocationResults + "]";
	}

	
	
	
	

}
