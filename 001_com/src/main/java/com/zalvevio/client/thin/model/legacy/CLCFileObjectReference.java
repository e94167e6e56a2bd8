/*
 * An object reference that also carries binary data, which starts as an empty ThinBinaryData.
 */
package com.zalvevio.client.thin.model.legacy;

import com.zalvevio.client.thin.model.CLCObjectReference;
import com.zalvevio.client.thin.model.ThinBinaryData;

public class CLCFileObjectReference extends CLCObjectReference {
	
	private ThinBinaryData binaryData;
	
	public CLCFileObjectReference() {
		this.binaryData = new ThinBinaryData();
	}
		
	/**
	 * Copies the base fields through the superclass copy constructor and takes the binary data
	 * from its clone4log, rather than sharing the source's instance.
	 */
	public CLCFileObjectReference(CLCFileObjectReference cloneFrom) {
		super(cloneFrom);
		this.binaryData = cloneFrom.getBinaryData().clone4log();
	}

	public ThinBinaryData getBinaryData() {
		return binaryData;
	}

	public void setBinaryData(ThinBinaryData binaryData) {
		this.binaryData = binaryData;
	}

	@Override
	public CLCObjectReference clone4log() {
		return new CLCFileObjectReference(this);
	}

	@Override
	public String toString() {
		return "CLCFileObjectReference [binaryData=" + binaryData + "]";
	}
	
	
}
