/*
 * Adds a DataHandler field, marshalled as application/octet-stream, to ThinBinaryData; one
 * constructor copies from an existing instance through super, the other is empty.
 */
package com.zalvevio.server.model;

import com.zalvevio.client.thin.model.ThinBinaryData;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlMimeType;

public class SOAPBinaryData extends ThinBinaryData
{
    @XmlMimeType("application/octet-stream")
    public DataHandler dataHandler;

	public SOAPBinaryData(ThinBinaryData cloneFrom)
	{
		super(cloneFrom);
	}

	public SOAPBinaryData()
	{
	}

}
