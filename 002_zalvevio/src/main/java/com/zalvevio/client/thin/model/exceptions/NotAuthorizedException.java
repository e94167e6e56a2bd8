package com.zalvevio.client.thin.model.exceptions;

/**
 * Thrown when a user attempts to make a request without having the necessary permisions.
 *
 */
public class NotAuthorizedException extends ServiceException {

  private static final long serialVersionUID = -1657786191850879170L;

  public NotAuthorizedException(Throwable cause) {
    super(cause);
  }

  public NotAuthorizedException() {
    super();
  }

  public NotAuthorizedException(String message) {
    super(message);
  }

  /**
   * The argument order is swapped for the superclass call, and both ServiceException constructors
   * store message and cause the same way.
   */
  public NotAuthorizedException(String message, Throwable cause) {
    super(cause, message);
  }
}
