/*
 * Converts a Throwable and its cause chain into a ThinException that carries a flat list of
 * serializable frames, a message and a class name. fromThickToThin drives the work:
 * addToStackTrace fills the frame list, and every text put into the ThinException passes through
 * stripNonValidXMLCharacters, so only characters allowed in XML remain.
 */
package com.zalvevio.client.thin.helper;

import com.zalvevio.client.thin.model.exceptions.SerializeableStackTraceElement;
import com.zalvevio.client.thin.model.exceptions.ThinException;

import java.util.ArrayList;
import java.util.List;

public class ThinExceptionHelper {

	/**
	 * Works recursively: it appends this throwable's frames, then a marker entry whose
	 * declaring-class text starts with a line break and "Caused by:", then the cause's frames, and
	 * so on down the chain.
	 */
	private static void addToStackTrace(Throwable fatNonSerializeableException, List<SerializeableStackTraceElement> thinStackTrace) {

		StackTraceElement[] nonSerializeableStackTrace = fatNonSerializeableException.getStackTrace();
		// The cap of 500 counts every entry already in the list. Once it is reached no more frames
		// are added, but marker entries for deeper causes still are.
		for (int i = 0; i < nonSerializeableStackTrace.length && thinStackTrace.size() < 500; i++) {
			thinStackTrace.add(new SerializeableStackTraceElement(nonSerializeableStackTrace[i]));
		}

		Throwable fatCause = fatNonSerializeableException.getCause();
		// The identity check stops the recursion when a throwable names itself as its own cause.
		if (fatCause != null && fatCause != fatNonSerializeableException) {
			SerializeableStackTraceElement newLine = new SerializeableStackTraceElement();
			newLine.setFileName("");
			newLine.setLineNumber(0);
			newLine.setMethodName("");
			newLine.setDeclaringClass("\r\nCaused by: " + stripNonValidXMLCharacters(fatCause.toString()));
			thinStackTrace.add(newLine);
			addToStackTrace(fatCause, thinStackTrace);
		}

	}

	public static void fromThickToThin(ThinException thinInstance, Throwable fatNonSerializeableException) {

		List<SerializeableStackTraceElement> thinStackTrace = new ArrayList<SerializeableStackTraceElement>();
		addToStackTrace(fatNonSerializeableException, thinStackTrace);
		thinInstance.setStacktrace(thinStackTrace);

		String message = fatNonSerializeableException.getMessage();
		// When the message is null, toString is used instead, which gives at least the class name.
		thinInstance.setMessage(stripNonValidXMLCharacters(message == null ? fatNonSerializeableException.toString() : message));
		thinInstance.setExceptionClassName(stripNonValidXMLCharacters(fatNonSerializeableException.getClass().getName()));

	}

	public static String stripNonValidXMLCharacters(String in) {
		StringBuffer out = new StringBuffer(); // Used to hold the output.
		char current; // Used to reference the current character.

		if (in == null || ("".equals(in)))
			return ""; // vacancy test.
		for (int i = 0; i < in.length(); i++) {
			current = in.charAt(i); // NOTE: No IndexOutOfBoundsException caught here; it should not happen.
			// Surrogate code units 0xD800 to 0xDFFF fall in no kept range, so characters outside
			// the Basic Multilingual Plane are removed, as are 0xFFFE and 0xFFFF.
			if ((current == 0x9) || (current == 0xA) || (current == 0xD) || ((current >= 0x20) && (current <= 0xD7FF))
					|| ((current >= 0xE000) && (current <= 0xFFFD)) || ((current >= 0x10000) && (current <= 0x10FFFF)))
				out.append(current);
		}
		return out.toString();
	}
}
