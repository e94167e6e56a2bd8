package com.zalvevio.client.thin.model.bulk;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds a collection returned by a server API method called in a bulk invocation.
 */
public class CollectionHolderBean implements CommonBeanSerialization {

	private static final long serialVersionUID = 5863660061384560411L;

	private List<Object> collection;

	public CollectionHolderBean() {
		this(new ArrayList<Object>());
	}

	public CollectionHolderBean(List<Object> collection) {
		this.collection = collection;
	}

	@Override
	public int hashCode() {
		return Objects.hash(collection);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		CollectionHolderBean other = (CollectionHolderBean) obj;
		return Objects.equals(collection, other.collection);
	}

	@Override
	public String toString() {
		return "CollectionHolderBean [collection=" + collection + "]";
	}

}
