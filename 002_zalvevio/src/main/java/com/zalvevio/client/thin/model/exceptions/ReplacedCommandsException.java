package com.zalvevio.client.thin.model.exceptions;

/**
 * This exception is informing a client that some of the commands it executed
 * no longer exists in the core anymore and have been replaced by another.
 * 
 *
 */
public class ReplacedCommandsException extends Exception {

  /**
   * A plain checked Exception outside the ServiceException hierarchy, with no constructor that
   * takes a cause.
   */
  private static final long serialVersionUID = 6378393110431166602L;

  public ReplacedCommandsException() {
    super();
  }

  public ReplacedCommandsException(String message) {
    super(message);
  }
}
