package com.zalvevio.client.thin.model.exceptions;

/**
 * Indicates that a core safe file was not found
 * 
 * 
 *
 */
public class SafeFileNotFoundException extends ServiceException {
  
  private static final long serialVersionUID = -1657786191850879170L;

  /**
   * @param cause For source of the exception
   */
  public SafeFileNotFoundException(Throwable cause) {
    super(cause);
  }

  public SafeFileNotFoundException() {
    super();
  }

  /**
   * @param message The human readable message
   */
  public SafeFileNotFoundException(String message) {
    super(message);
  }

  /**
   * 
   * @param message The human readable message
   * @param cause For source of the exception
   */
  public SafeFileNotFoundException(String message, Throwable cause) {
    // Same result as ServiceException(message, cause); only the order of the superclass arguments
    // differs.
    super(cause, message);
  }
}
