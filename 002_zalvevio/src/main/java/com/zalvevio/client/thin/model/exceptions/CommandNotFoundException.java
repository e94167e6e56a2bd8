/*
 * A ServiceException subtype with no state of its own. Each constructor passes its arguments to
 * the matching ServiceException constructor.
 */
package com.zalvevio.client.thin.model.exceptions;

public class CommandNotFoundException extends ServiceException {

  private static final long serialVersionUID = 6159426909807258124L;

  public CommandNotFoundException() {
    super();
  }

  public CommandNotFoundException(String message, Throwable cause) {
    super(message, cause);
  }

  public CommandNotFoundException(String message) {
    super(message);
  }
}
