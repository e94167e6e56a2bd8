package com.zalvevio.client.thin.model.exceptions;

/**
 * Thrown when the engine is not installed sucessfully or if the engine cannot find a manager 
 * for the master repository.
 * 
 */
public class MasterNodeNotConfigured extends ServiceException {
  
  /**
   * Only the empty and message constructors exist, so no cause can be attached at construction.
   */
  private static final long serialVersionUID = -2580228659870825379L;

  public MasterNodeNotConfigured() {
    super();
  }

  /**
   * @param message The human readable message
   */
  public MasterNodeNotConfigured(String message) {
    super(message);
  }
}
