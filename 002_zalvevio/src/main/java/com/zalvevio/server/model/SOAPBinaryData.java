/*
 * Wraps binary data with an attachment bound as octet-stream content for XML binding; Java
 * serialization keeps only the data name and local file path, so the attachment is null after
 * reading.
 */
package com.zalvevio.server.model;

import com.zalvevio.client.thin.model.GwtIncompatible;
import com.zalvevio.client.thin.model.GwtTransient;
import com.zalvevio.client.thin.model.ThinBinaryData;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlMimeType;

public class SOAPBinaryData extends ThinBinaryData {

	private static final long serialVersionUID = 1L;
    @GwtTransient
    @XmlMimeType("application/octet-stream")
    @GwtIncompatible
    public DataHandler dataHandler;

    public SOAPBinaryData(ThinBinaryData data) {
		super(data);
	}
    
    /**
     * JAXB needs a no-argument constructor to create instances when unmarshalling.
     */
    public SOAPBinaryData() {
	}

	@GwtIncompatible
	private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
		// Read order must match writeObject: name first, then path.
		super.setDataName((String) inputStream.readObject());
		super.setLocalFilePath((String) inputStream.readObject());
	}

	@GwtIncompatible
	private void writeObject(ObjectOutputStream outputStream) throws IOException {
		outputStream.writeObject(super.getDataName());
		outputStream.writeObject(super.getLocalFilePath());
	}

}
