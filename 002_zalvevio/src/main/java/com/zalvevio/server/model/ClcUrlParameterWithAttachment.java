/*
 * Adds a binary attachment to a URL parameter, bound as octet-stream data for XML binding, while
 * Java serialization carries only three string values; the attachment is never written and stays
 * null after reading.
 */
package com.zalvevio.server.model;

import com.zalvevio.client.thin.model.GwtIncompatible;
import com.zalvevio.client.thin.model.GwtTransient;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlMimeType;

public class ClcUrlParameterWithAttachment extends ClcUrlParameter {

	private static final long serialVersionUID = 1L;
    @XmlMimeType("application/octet-stream")
    @GwtTransient
    @GwtIncompatible
    public DataHandler dataHandler;

    @GwtIncompatible
    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        // Values are read in the same order writeObject writes them; since all three are strings,
        // a mismatched order would silently swap fields rather than fail.
        super.setClcUrl((String) inputStream.readObject());
        super.setResourceName((String) inputStream.readObject());
        super.setClcShortUrl((String) inputStream.readObject());
    }

    @GwtIncompatible
    private void writeObject(ObjectOutputStream outputStream) throws IOException {
                outputStream.writeObject(super.getClcUrl());
                outputStream.writeObject(super.getResourceName());
                outputStream.writeObject(super.getClcShortUrl());
    }

}
