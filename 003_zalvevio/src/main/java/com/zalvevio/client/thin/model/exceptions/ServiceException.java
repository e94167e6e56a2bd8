/*
 * Serves as the checked exception for service calls, with extra handling for messages and stack
 * traces. A local message field overrides the Throwable message when it is non-empty. The
 * ThinException constructor rebuilds the message and stack trace from a serialized form.
 * getHumanMessage then strips the class-name prefix that this constructor adds.
 */
package com.zalvevio.client.thin.model.exceptions;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.List;

public class ServiceException extends Exception implements CommonBeanSerialization {

	private static final long serialVersionUID = -4502080452682683057L;
	
    public static String ERROR_KEY_FOR_SERVLET_EXCEPTION_PRESENT = "ERROR_KEY_FOR_SERVLET_EXCEPTION_PRESENT";

	public ServiceException() {
		super();
	}

	/**
	 * When the cause is itself a ServiceException with its own cause, the message joins the two,
	 * for example "X\n - with cause:  Y". In every other case the field stays null, and getMessage
	 * falls back to the Throwable message, which this constructor sets to cause.toString().
	 */
	public ServiceException(Throwable cause) {
		super(cause);
		if(cause instanceof ServiceException){
			message = (((ServiceException) cause).getCause()==null)?null:((ServiceException) cause).toString()+"\n - with cause:  "+((ServiceException) cause).getCause().toString() ;
		}
	}

	/**
	 * Same as the (String, Throwable) constructor, with the arguments in the other order.
	 */
	public ServiceException(Throwable cause, String message) {
		super(message, cause);
	}

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public ServiceException(String message) {
		super(message);
	}

	/**
	 * Builds a message of the form "ClassName: message" and keeps the class name so that
	 * getHumanMessage can remove it. The local stack trace is replaced only when a serialized
	 * trace was supplied.
	 */
	public ServiceException(ThinException thinException) {
		super(thinException.getExceptionClassName()+": "+thinException.getMessage());
		this.exceptionClassName = thinException.getExceptionClassName();
		StackTraceElement[] deserializedStackTrace = deserializeStackTrace (thinException.getStacktrace());
		if(deserializedStackTrace != null){
			super.setStackTrace(deserializedStackTrace);
		}
	}

	/**
	 * Overrides the Throwable detail message whenever it is neither null nor empty.
	 */
	private String message;

	private String exceptionClassName;

	@Override
	public String getMessage() {
		return (message == null || message.equals(""))?super.getMessage():message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	private String stackTraceString;

	public void setStackTraceString(String stackTraceString) {
		this.stackTraceString = stackTraceString;
	}
	public String getStackTraceString() {
		return stackTraceString;
	}

	/**
	 * For example, with exceptionClassName "java.io.IOException" and the message
	 * "java.io.IOException: disk full", this returns "disk full". String.replace removes every
	 * occurrence of the prefix, not only the first one.
	 */
	public String getHumanMessage(){
		String messageAndClassName = getMessage();

		if(exceptionClassName == null || exceptionClassName.equals("") || messageAndClassName == null){
			return messageAndClassName;
		}

		return messageAndClassName.replace(exceptionClassName+": ", "");
	}
    /**
     * Converts each serialized element, in list order, into a StackTraceElement. It returns null,
     * not an empty array, for a null list.
     */
    private StackTraceElement[] deserializeStackTrace (List<SerializeableStackTraceElement> serializedStacktrace){
    	if(serializedStacktrace == null) {
    		return null;
    	}
        StackTraceElement result [] = new StackTraceElement[serializedStacktrace.size()];
        int i = 0;
        for (SerializeableStackTraceElement serializeableStackTraceElement : serializedStacktrace) {
            StackTraceElement ste = new StackTraceElement(serializeableStackTraceElement.getDeclaringClass(), serializeableStackTraceElement.getMethodName(), serializeableStackTraceElement.getFileName(), serializeableStackTraceElement.getLineNumber());
            result[i] = ste;
            i++;
        }
        return result;
    }
}
