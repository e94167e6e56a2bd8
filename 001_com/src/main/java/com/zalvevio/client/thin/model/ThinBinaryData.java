package com.zalvevio.client.thin.model;

import com.google.gwt.user.client.rpc.IsSerializable;

public class ThinBinaryData implements IsSerializable {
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
}
