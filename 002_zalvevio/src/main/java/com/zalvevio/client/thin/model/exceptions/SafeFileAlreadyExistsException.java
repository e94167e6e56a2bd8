package com.zalvevio.client.thin.model.exceptions;

/**
 * Indicates that a core safe file already exists
 * 
 * 
 *
 */
public class SafeFileAlreadyExistsException extends ServiceException {
  
  private static final long serialVersionUID = -3727607510522660843L;

  /**
   * @param cause For source of the exception
   */
  public SafeFileAlreadyExistsException(Throwable cause) {
    super(cause);
  }

  public SafeFileAlreadyExistsException() {
    super();
  }

  /**
   * @param message The human readable message
   */
  public SafeFileAlreadyExistsException(String message) {
    super(message);
  }

  /**
   * 
   * @param message The human readable message
   * @param cause For source of the exception
   */
  public SafeFileAlreadyExistsException(String message, Throwable cause) {
    // Passes the cause first, which gives the same result as ServiceException(message, cause).
    super(cause, message);
  }
}
