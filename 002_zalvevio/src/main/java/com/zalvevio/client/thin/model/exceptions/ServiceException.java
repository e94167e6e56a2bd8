package com.zalvevio.client.thin.model.exceptions;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.List;

/**
 * Thrown when something along the request fails on the server side
 * 
 *
 */
public class ServiceException extends Exception implements CommonBeanSerialization {
  
  private static final long serialVersionUID = -4502080452682683057L;

  public static String ERROR_KEY_FOR_SERVLET_EXCEPTION_PRESENT = "ERROR_KEY_FOR_SERVLET_EXCEPTION_PRESENT";

  /**
   * The stackTrace from a Servlet exception - if any
   */
  private String stackTraceString;
  
  /**
   * The human readable String of the Exception
   */
  private String message;
  
  /**
   * Class name of the exception
   */
  private String exceptionClassName;
  
  
  public ServiceException() {
    super();
  }

  /**
   * @param cause For source of the exception
   */
  public ServiceException(Throwable cause) {
    super(cause);
    // When a wrapped ServiceException has its own cause, the message lists both, for example "X:
    // a\n - with cause:  Y: b". Otherwise the field stays null and getMessage falls back to
    // cause.toString().
    if(cause instanceof ServiceException) {
      this.message = (cause.getCause()==null)? null : cause.toString() + "\n - with cause:  " + cause.getCause().toString();
    }
     
  }

  /**
   * 
   * @param cause For source of the exception
   * @param message The human readable message
   */
  public ServiceException(Throwable cause, String message) {
    super(message, cause ); 
  }

  /**
   * @param message The human readable message
   * @param cause For source of the exception
   */
  public ServiceException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * @param message The human readable message
   */
  public ServiceException(String message) {
    super(message);
  }

  /**
   * @param thinException original Thin exception on the server side
   */
  public ServiceException(ThinException thinException) {
    // The superclass message carries the class name prefix. exceptionClassName is kept so
    // getHumanMessage can strip it again.
    super(thinException.getExceptionClassName() + ": " + thinException.getMessage());
    this.exceptionClassName=thinException.getExceptionClassName();
    StackTraceElement[] deserializedStackTrace = deserializeStackTrace(thinException.getStacktrace());
    // Without a serialized trace, the trace captured by this constructor call remains.
    if(deserializedStackTrace != null) {
      super.setStackTrace(deserializedStackTrace);
    }
  }

  @Override
  public String getMessage() {
    // A null or empty override falls back to the message given to the superclass constructor.
    return message!=null && !message.equals("")? message : super.getMessage();
  }

  /**
   * Change the human readable message of the exception.
   * 
   * @param message The new human readable message
   */
  public void setMessage(String message) {
    this.message=message;
  }
  
  /**
   * Set the raw stack trace string - if any
   * 
   * @param stackTrace The raw stack tree or null
   */
  public void setStackTraceString(String stackTrace) {
    this.stackTraceString = stackTrace;
  }

  /**
   * The raw stackTrace if present in the ServiceException (only relevant if a Servlet exception is transformed).
   * @return The raw stack trace or null if it is not present
   */
  public String getStackTraceString() {
    return stackTraceString;
  }
  
  
  /**
   * The human readable message without the exception class name
   * 
   */
  public String getHumanMessage() {
    // Just to show a more human-readable message for trivial exception.
    String messageAndClassName = getMessage(); //getMessage() is special than super.getMessage()
    // For example, exceptionClassName "java.io.IOException" with message "java.io.IOException:
    // disk full" yields "disk full". Without a class name the message is returned unchanged.
    if(exceptionClassName != null && !exceptionClassName.equals(""))
      return messageAndClassName.replaceAll(exceptionClassName + ": ", ""); 
    else 
      return messageAndClassName; 
  }
  
  private StackTraceElement[] deserializeStackTrace(List<SerializeableStackTraceElement> serializedStacktrace) {
    if(serializedStacktrace == null) {
      return null;
    }
    
    StackTraceElement result[] = new StackTraceElement[serializedStacktrace.size()];
    
    int i = 0;
    for (SerializeableStackTraceElement serializeableStackTraceElement : serializedStacktrace) {
      // StackTraceElement throws NullPointerException for a null declaring class or method name.
      // The file name may be null, and a negative line number means unknown.
      StackTraceElement ste = new StackTraceElement( serializeableStackTraceElement.getDeclaringClass(), serializeableStackTraceElement.getMethodName(), 
          serializeableStackTraceElement.getFileName(), serializeableStackTraceElement.getLineNumber() ); 
      result[i] = ste;
      i++;
    }
    return result;
  }
  
}
