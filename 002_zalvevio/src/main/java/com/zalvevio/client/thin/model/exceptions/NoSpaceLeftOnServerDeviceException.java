package com.zalvevio.client.thin.model.exceptions;

public class NoSpaceLeftOnServerDeviceException extends ServiceException {
  
  private static final long serialVersionUID = -3114067721612687775L;

  public NoSpaceLeftOnServerDeviceException() {
    super();
  }

  /**
   * @param message The human readable message
   */
  public NoSpaceLeftOnServerDeviceException(String message) {
    super(message);
  }

  /**
   * @param cause The cause
   */
  public NoSpaceLeftOnServerDeviceException(Throwable cause) {
    super(cause);
  }

  /**
   * 
   * @param message The human readable message
   * @param cause what caused the Exception
   */
  public NoSpaceLeftOnServerDeviceException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * The message becomes "ClassName: message" from the server-side exception, and its serialized
   * stack trace replaces the local one when present.
   */
  public NoSpaceLeftOnServerDeviceException(ThinException thinException) {
    super(thinException);
  }

  /**
   * Same effect as the (message, cause) constructor; only the argument order differs.
   */
  public NoSpaceLeftOnServerDeviceException(Throwable cause, String message) {
    super(cause, message);
  }

}
