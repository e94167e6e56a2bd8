/*
 * Bean describing an index server's status: whether it is local, whether a ping succeeded, its
 * remote URL and host, and a free-text description. A new instance reports local with ping not OK,
 * and the three strings start empty instead of null, so callers can read them before any setter
 * runs.
 */
package com.zalvevio.client.thin.model.admin;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class IndexServerStatus implements CommonBeanSerialization {
	private static final long serialVersionUID = 4475889371401909492L;

	private boolean local = true;
	private boolean pingOk;
	private String remoteUrl = "";
	private String remoteHost = "";
	
	
	private String statusDescription = "";

	public IndexServerStatus() {
		pingOk = false;
	}
	
	public boolean isLocal() {
		return local;
	}

	public void setLocal(boolean local) {
		this.local = local;
	}

	public String getRemoteUrl() {
		return remoteUrl;
	}

	public void setRemoteUrl(String remoteUrl) {
		this.remoteUrl = remoteUrl;
	}

	public String getStatusDescription() {
		return statusDescription;
	}

	public void setStatusDescription(String statusDescription) {
		this.statusDescription = statusDescription;
	}

	public boolean isPingOk() {
		return pingOk;
	}

	public void setPingOk(boolean pingOk) {
		this.pingOk = pingOk;
	}

	public String getRemoteHost() {
		return remoteHost;
	}

	public void setRemoteHost(String remoteHost) {
		this.remoteHost = remoteHost;
	}
}
