package com.zalvevio.client.thin.model.legacy;

import com.zalvevio.client.thin.model.CLCObjectReference;
import com.zalvevio.client.thin.model.ThinBinaryData;

/**
 * This class enables transfer and storage of an old desktop File.
 * 
 * 
 */
public class CLCFileObjectReference extends CLCObjectReference {
    private static final long serialVersionUID = 1L;

    private ThinBinaryData binaryData;

	/**
	 * Constructs a desktop like file
	 */
	public CLCFileObjectReference() {
		super();
		// Starts with an empty ThinBinaryData, so getBinaryData is non-null unless
		// setBinaryData(null) is called.
		binaryData = new ThinBinaryData();
	}

    public CLCFileObjectReference(CLCFileObjectReference cloneFrom) {
        super(cloneFrom);
        // cloneFrom must have non-null binary data. The copy holds whatever clone4log returns for
        // it.
        this.binaryData = cloneFrom.getBinaryData().clone4log();
    }

    
	

	/**
	 * @return the binaryData
	 */
	public ThinBinaryData getBinaryData() {
		return binaryData;
	}

	/**
	 * @param binaryData
	 *            the binaryData to set
	 */
	public void setBinaryData(ThinBinaryData binaryData) {
		this.binaryData = binaryData;
	}
    @Override
    public CLCObjectReference clone4log() {
        return new CLCFileObjectReference(this);
    }    
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return "CLCFileObjectReference [binaryData=" + binaryData + "]";
	}

}
