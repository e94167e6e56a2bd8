package com.zalvevio.server.model;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;

class SoapAttachmentTest {

	@Test
	void binaryDataTravelsWithItsContentAsOctetStream() throws Exception {
		byte[] content = "ACGT\n".getBytes("UTF-8");
		SOAPBinaryData data = new SOAPBinaryData();
		data.setDataName("reads.fa");
		data.setLocalFilePath("/data/reads.fa");
		data.dataHandler = new DataHandler(new DataSource() {
			public InputStream getInputStream() {
				return new ByteArrayInputStream(content);
			}

			public OutputStream getOutputStream() {
				throw new UnsupportedOperationException();
			}

			public String getContentType() {
				return "application/octet-stream";
			}

			public String getName() {
				return "reads.fa";
			}
		});

		JAXBContext context = JAXBContext.newInstance(SOAPBinaryData.class);
		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(new JAXBElement<>(new QName("data"), SOAPBinaryData.class, data), xml);
		SOAPBinaryData back = context.createUnmarshaller()
				.unmarshal(new StreamSource(new StringReader(xml.toString())), SOAPBinaryData.class).getValue();

		assertEquals("reads.fa", back.getDataName());
		assertEquals("/data/reads.fa", back.getLocalFilePath());
		ByteArrayOutputStream received = new ByteArrayOutputStream();
		back.dataHandler.writeTo(received);
		assertArrayEquals(content, received.toByteArray());

		SOAPBinaryData copy = new SOAPBinaryData(back);
		assertEquals("reads.fa", copy.getDataName());
		assertNull(copy.dataHandler);
	}

	@Test
	void javaSerializedUrlParameterKeepsTheUrlButNotTheAttachment() throws Exception {
		ClcUrlParameterWithAttachment param = new ClcUrlParameterWithAttachment();
		param.setResourceName("reads");
		param.setClcUrl("clc://server:7777/-1234");
		param.setClcShortUrl("clc://s/1");
		param.dataHandler = new DataHandler(new byte[] { 1 }, "application/octet-stream");

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(param);
		}
		ClcUrlParameterWithAttachment back;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			back = (ClcUrlParameterWithAttachment) in.readObject();
		}
		assertEquals("reads", back.getResourceName());
		assertEquals("clc://server:7777/-1234", back.getClcUrl());
		assertEquals("clc://s/1", back.getClcShortUrl());
		assertNull(back.dataHandler);
	}
}
