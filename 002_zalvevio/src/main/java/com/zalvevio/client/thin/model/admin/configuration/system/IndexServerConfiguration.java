package com.zalvevio.client.thin.model.admin.configuration.system;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * Where the server keeps its search index: locally (the default) or on a remote index server given by its URL.
 */
public class IndexServerConfiguration implements CommonBeanSerialization {

	private static final long serialVersionUID = 6796634085295079053L;

	private boolean local;
	private String remoteUrl;

	public IndexServerConfiguration() {
		this(true, "");
	}

	public IndexServerConfiguration(boolean local, String remoteUrl) {
		this.local = local;
		this.remoteUrl = remoteUrl;
	}

	@Override
	public int hashCode() {
		return Objects.hash(local, remoteUrl);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		IndexServerConfiguration other = (IndexServerConfiguration) obj;
		return local == other.local
				&& Objects.equals(remoteUrl, other.remoteUrl);
	}

	@Override
	public String toString() {
		return "IndexServerConfiguration [local=" + local + ", remoteUrl=" + remoteUrl + "]";
	}

}
