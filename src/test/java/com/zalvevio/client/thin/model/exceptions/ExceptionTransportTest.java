package com.zalvevio.client.thin.model.exceptions;

import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.client.thin.helper.ThinExceptionHelper;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class ExceptionTransportTest {

	private static ThinException thin(Throwable fat) {
		ThinException thin = new ThinException();
		ThinExceptionHelper.fromThickToThin(thin, fat);
		return thin;
	}

	@Test
	void serverExceptionComesBackWithClassMessageTraceAndCause() {
		IOException cause = new IOException("no space");
		IllegalStateException fat = new IllegalStateException("disk full", cause);
		ThinException thin = thin(fat);
		assertEquals("java.lang.IllegalStateException", thin.getExceptionClassName());
		assertEquals("disk full", thin.getMessage());

		ServiceException se = new ServiceException(thin);
		assertEquals("java.lang.IllegalStateException: disk full", se.getMessage());
		assertEquals("disk full", se.getHumanMessage());
		StackTraceElement[] trace = se.getStackTrace();
		assertEquals(fat.getStackTrace().length + 1 + cause.getStackTrace().length, trace.length);
		StackTraceElement top = fat.getStackTrace()[0];
		assertEquals(top.getClassName(), trace[0].getClassName());
		assertEquals(top.getMethodName(), trace[0].getMethodName());
		assertEquals(top.getLineNumber(), trace[0].getLineNumber());
		assertEquals("\r\nCaused by: java.io.IOException: no space", trace[fat.getStackTrace().length].getClassName());

		DeserializedException de = new DeserializedException(thin);
		assertEquals("disk full", de.getMessage());
		assertArrayEquals(trace, de.getStackTrace());
	}

	@Test
	void traceIsCappedAt500FramesAndTextIsMadeXmlSafe() {
		Exception deep = new Exception("bad\u0000text\u0001!");
		StackTraceElement[] frames = new StackTraceElement[600];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = new StackTraceElement("C", "m" + i, "C.java", i);
		}
		deep.setStackTrace(frames);
		ThinException thin = thin(deep);
		assertEquals(500, thin.getStacktrace().size());
		assertEquals("m499", thin.getStacktrace().get(499).getMethodName());
		assertEquals("badtext!", thin.getMessage());
		assertEquals("", ThinExceptionHelper.stripNonValidXMLCharacters(null));
	}

	@Test
	void missingMessageFallsBackToExceptionText() {
		ThinException thin = thin(new UnsupportedOperationException());
		assertEquals("java.lang.UnsupportedOperationException", thin.getMessage());
	}

	@Test
	void thinExceptionWithoutTraceKeepsLocalTrace() {
		ThinException thin = new ThinException();
		thin.setExceptionClassName("x.Y");
		thin.setMessage("gone");
		ServiceException se = new ServiceException(thin);
		assertTrue(se.getStackTrace().length > 0);
		assertEquals("gone", se.getHumanMessage());
		assertTrue(new DeserializedException(thin).getStackTrace().length > 0);
	}

	@Test
	void wrappedServiceExceptionNamesItsCause() {
		ServiceException inner = new ServiceException("outer", new IOException("io"));
		ServiceException wrapped = new ServiceException(inner);
		assertEquals(inner + "\n - with cause:  java.io.IOException: io", wrapped.getMessage());
		ServiceException plain = new ServiceException(new ServiceException("alone"));
		assertEquals(new ServiceException("alone").toString(), plain.getMessage());
	}
}
