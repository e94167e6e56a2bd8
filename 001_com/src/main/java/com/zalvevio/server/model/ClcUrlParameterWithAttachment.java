/*
 * Extends the URL parameter with a binary payload, whose DataHandler field JAXB marshals as
 * application/octet-stream data.
 */
package com.zalvevio.server.model;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlMimeType;

public class ClcUrlParameterWithAttachment extends ClcUrlParameter {

	private static final long serialVersionUID = 1L;

	@XmlMimeType("application/octet-stream")
	public DataHandler dataHandler;

}
