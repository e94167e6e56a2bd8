/*
 * Bean pairing a data name with a local file path, with value equality over both fields. The copy
 * constructor copies both references through the setters, and clone4log returns such a copy of
 * this object.
 */
package com.zalvevio.client.thin.model;

import com.google.gwt.user.client.rpc.IsSerializable;

public class ThinBinaryData implements CommonBeanSerialization {
	private String dataName;
	private String localFilePath;

	public ThinBinaryData(){

	}

	public ThinBinaryData(ThinBinaryData cloneFrom) {
		setDataName(cloneFrom.getDataName());
		setLocalFilePath(cloneFrom.getLocalFilePath());
	}

	public String getDataName() {
		return dataName;
	}

	public void setDataName(String dataName) {
		this.dataName = dataName;
	}

	@Override
	public String toString() {
		return "dataName=" + dataName + "localFilePath=" + localFilePath;
	}

	public ThinBinaryData clone4log() {
		ThinBinaryData cloneForLog = new ThinBinaryData(this);
		return cloneForLog;
	}

	public String getLocalFilePath() {
		return localFilePath;
	}

	public void setLocalFilePath(String localFilePath) {
		this.localFilePath = localFilePath;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((dataName == null) ? 0 : dataName.hashCode());
		result = prime * result + ((localFilePath == null) ? 0 : localFilePath.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Requires an exact class match, so a subclass instance never equals a ThinBinaryData even
		// when both fields match.
		if (obj == null || getClass() != obj.getClass())
			return false;
		ThinBinaryData other = (ThinBinaryData) obj;
		if (dataName == null ? other.dataName != null : !dataName.equals(other.dataName))
			return false;
		return localFilePath == null ? other.localFilePath == null : localFilePath.equals(other.localFilePath);
	}
}
