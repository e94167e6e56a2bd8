/*
 * Holds the server API method invocations to be sent together as one request, as a
 * CommonBeanSerialization bean. The no-argument constructor starts with an empty ArrayList. The
 * list constructor and the setter store the caller's list by reference, so later changes to that
 * list show up in this request. Equality and hashing rest on that one list, and either side may be
 * null.
 */
package com.zalvevio.client.thin.model.bulk;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

public class BulkInvocationRequest implements CommonBeanSerialization {

	private static final long serialVersionUID = 2095213139233376720L;
	/**
	 * May be null when set so through the constructor or setter; equals and hashCode both accept
	 * that.
	 */
	private List<ServerApiMethodInvocation> serverApiMethodInvocations;
	
	
	public BulkInvocationRequest(List<ServerApiMethodInvocation> serverApiMethodInvocations) {
		super();
		this.serverApiMethodInvocations = serverApiMethodInvocations;
	}

	public BulkInvocationRequest() {
		this(new ArrayList<ServerApiMethodInvocation>());
	} 
	
	public List<ServerApiMethodInvocation> getServerApiMethodInvocations() {
		return serverApiMethodInvocations;
	}

	public void setServerApiMethodInvocations(List<ServerApiMethodInvocation> serverApiMethodInvocations) {
		this.serverApiMethodInvocations = serverApiMethodInvocations;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((serverApiMethodInvocations == null) ? 0 : serverApiMethodInvocations.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact classes rather than using instanceof, so a subclass instance never equals
		// a plain request even when the lists match.
		if (getClass() != obj.getClass())
			return false;
		BulkInvocationRequest other = (BulkInvocationRequest) obj;
		if (serverApiMethodInvocations == null) {
			if (other.serverApiMethodInvocations != null)
				return false;
		} else if (!serverApiMethodInvocations.equals(other.serverApiMethodInvocations))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "BulkInvocationRequest [serverApiMethodInvocations=" + serverApiMethodInvocations + "]";
	}

	
	

}
