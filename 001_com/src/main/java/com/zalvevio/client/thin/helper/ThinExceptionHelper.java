package com.zalvevio.client.thin.helper;

import com.zalvevio.client.thin.model.exceptions.SerializeableStackTraceElement;
import com.zalvevio.client.thin.model.exceptions.ThinException;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper for converting thick exceptions into serializable ModelThin
 * exceptions
 */
public class ThinExceptionHelper {

    /**
     * Helper method for thick-on-thin conversion
     * 
     * @param fatException
     *            The thick not ok to send Exception
     * @param stackTraceList
     *            the list receiving the serializable stack trace (at most 500
     *            frames)
     */
    private static void addToStackTrace(Throwable fatException,
            List<SerializeableStackTraceElement> stackTraceList) {
        StackTraceElement[] tmpStackTrace = fatException.getStackTrace();
        for (int i = 0; i < tmpStackTrace.length; i++) {
            // The 500 limit counts frames across the whole cause chain. Frames beyond it are
            // skipped, but cause marker rows are still added.
            if (stackTraceList.size() < 500) {
                stackTraceList.add(new SerializeableStackTraceElement(tmpStackTrace[i]));
            }
        }
        {
            Throwable currentExCause = fatException.getCause();
            // This check stops recursion when a throwable names itself as its cause.
            if (currentExCause != null && currentExCause != fatException) {
                {
                    SerializeableStackTraceElement newLine = new SerializeableStackTraceElement();
                    newLine.setFileName("");
                    newLine.setLineNumber(0);
                    newLine.setMethodName("");
                    newLine.setDeclaringClass("\r\n\tat" + "Caused by: "
                            + stripNonValidXMLCharacters(currentExCause.toString()));
                    stackTraceList.add(newLine);
                }
                addToStackTrace(currentExCause, stackTraceList);
            }
        }
    }

    /**
     * Helper method for Thick-On-Thin conversion
     * 
     * @param thinInstance
     *            The Exception to update
     * @param fatException
     *            The thick not ok to send Exception
     */
    @SuppressWarnings("unchecked")
    public static void fromThickToThin(ThinException thinInstance, Throwable fatException) {
        final List<SerializeableStackTraceElement> stackTraceList = new ArrayList();
        addToStackTrace(fatException, stackTraceList);

        thinInstance.setStacktrace(stackTraceList);
        // toString includes the class name before the message.
        String exceptionMessageToSet = stripNonValidXMLCharacters(fatException.toString());
        thinInstance.setMessage(exceptionMessageToSet);
        String exceptionClassNameToSet = stripNonValidXMLCharacters(fatException.getClass().getName());
        thinInstance.setExceptionClassName(exceptionClassNameToSet);
    }

    /**
     * This method ensures that the output String has only valid XML unicode
     * characters as specified by the XML 1.0 standard.
     * This method will return an empty String if the input is null or empty.
     * 
     * @param in
     *            The String whose non-valid characters we want to remove.
     * @return The in String, stripped of non-valid characters.
     */
    public static String stripNonValidXMLCharacters(String in) {
        StringBuffer out = new StringBuffer(); // Used to hold the output.
        char current; // Used to reference the current character.

        if (in == null || ("".equals(in))) {
            return "";
        } // vacancy test.
        for (int i = 0; i < in.length(); i++) {
            current = in.charAt(i); // NOTE: No IndexOutOfBoundsException
                                    // caught here; it should not happen.
            if ((current == 0x9) || (current == 0xA) || (current == 0xD) || ((current >= 0x20) && (current <= 0xD7FF))
                    || ((current >= 0xE000) && (current <= 0xFFFD))
                    || ((current >= 0x10000) && (current <= 0x10FFFF))) {
                out.append(current);
            }
        }
        return out.toString();
    }
}
