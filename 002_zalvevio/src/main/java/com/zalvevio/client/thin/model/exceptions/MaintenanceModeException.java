package com.zalvevio.client.thin.model.exceptions;

/**
 * Notify the user that the Engine is undergoing maintenance
 * 
 */
public class MaintenanceModeException extends NotAuthorizedException {

  /**
   * Extends NotAuthorizedException, so catch this one first when it needs separate handling.
   */
  private static final long serialVersionUID = 5157238500489061051L;

  public MaintenanceModeException(Throwable cause) {
    super(cause);
  }

  public MaintenanceModeException() {
    super();
  }

  public MaintenanceModeException(String message) {
    super(message);
  }
}
