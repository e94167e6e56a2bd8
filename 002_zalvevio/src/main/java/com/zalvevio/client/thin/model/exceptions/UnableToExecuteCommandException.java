package com.zalvevio.client.thin.model.exceptions;

/**
 *  An exception thrown whenever  the Thin client is unable to execute a command.
 * 
 */
public class UnableToExecuteCommandException extends ServiceException{

  private static final long serialVersionUID = -4579955303767391731L;

  public UnableToExecuteCommandException() {
    super();
  }

  public UnableToExecuteCommandException(String message) {
    super(message);
  }

  /**
   * The cause must be a ServiceException, so a cause of any other type has to be wrapped first.
   */
  public UnableToExecuteCommandException(String message, ServiceException cause) {
      super(message, cause);
  }


}
