/*
 * Carries the outcome of one server API method call in three slots: a list for single return
 * values, a CollectionHolderBean for collection return values, and a ThinException for a failure.
 * The no-argument constructor fills both value slots with empty holders and leaves the exception
 * null. The three-argument constructor and the setters store references exactly as given, nulls
 * included. Equality and hashing cover all three fields and treat two nulls as equal.
 */
package com.zalvevio.client.thin.model.bulk;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.exceptions.ThinException;

import java.util.ArrayList;
import java.util.List;

public class ServerApiMethodInvocationResult implements CommonBeanSerialization{

	private static final long serialVersionUID = -7119464483350218507L;
	/**
	 * A List<Object> rather than a single Object; nothing in this class limits it to one element.
	 */
	private List<Object> methodReturnValueSingle;
	private CollectionHolderBean methodReturnValueCollection;
	/**
	 * Null when no exception is recorded, which is also the default.
	 */
	private ThinException methodException;
	
	
	public ServerApiMethodInvocationResult() {
		// Passes an explicit null for the exception, so only the two value holders start non-null.
		this(new ArrayList<Object>(),new CollectionHolderBean(),null);
	}


	public ServerApiMethodInvocationResult(List<Object> methodReturnValueSingle,
			CollectionHolderBean methodReturnValueCollection, ThinException methodException) {
		super();
		this.methodReturnValueSingle = methodReturnValueSingle;
		this.methodReturnValueCollection = methodReturnValueCollection;
		this.methodException = methodException;
	}


	public ThinException getMethodException() {
		return methodException;
	}


	public void setMethodException(ThinException methodException) {
		this.methodException = methodException;
	}


	public List<Object> getMethodReturnValueSingle() {
		return methodReturnValueSingle;
	}


	public void setMethodReturnValueSingle(List<Object> methodReturnValueSingle) {
		this.methodReturnValueSingle = methodReturnValueSingle;
	}


	public CollectionHolderBean getMethodReturnValueCollection() {
		return methodReturnValueCollection;
	}


	public void setMethodReturnValueCollection(CollectionHolderBean methodReturnValueCollection) {
		this.methodReturnValueCollection = methodReturnValueCollection;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Fields are mixed in the order exception, collection, single, and equals checks the same
		// three fields; any new field must be added to both methods.
		result = prime * result + ((methodException == null) ? 0 : methodException.hashCode());
		result = prime * result + ((methodReturnValueCollection == null) ? 0 : methodReturnValueCollection.hashCode());
		result = prime * result + ((methodReturnValueSingle == null) ? 0 : methodReturnValueSingle.hashCode());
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
		// The cast cannot fail because the exact class was matched just above.
		ServerApiMethodInvocationResult other = (ServerApiMethodInvocationResult) obj;
		if (methodException == null) {
			if (other.methodException != null)
				return false;
		} else if (!methodException.equals(other.methodException))
			return false;
		if (methodReturnValueCollection == null) {
			if (other.methodReturnValueCollection != null)
				return false;
		} else if (!methodReturnValueCollection.equals(other.methodReturnValueCollection))
			return false;
		// Two instances built by the no-argument constructor are equal only if
		// CollectionHolderBean's own equals treats two fresh holders as equal.
		if (methodReturnValueSingle == null) {
			if (other.methodReturnValueSingle != null)
				return false;
		} else if (!methodReturnValueSingle.equals(other.methodReturnValueSingle))
			return false;
		return true;
	}


	@Override
	public String toString() {
		return "ServerApiMethodInvocationResult [methodReturnValueSingle=" + methodReturnValueSingle
				+ ", methodReturnValueCollection=" + methodReturnValueCollection + ", methodException="
				+ methodException + "]";
	}

	
	
	

}
