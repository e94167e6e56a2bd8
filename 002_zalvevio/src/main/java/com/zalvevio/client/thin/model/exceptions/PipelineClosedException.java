package com.zalvevio.client.thin.model.exceptions;

/**
 * Exception is thrown when adding processes or files to a closed pipeline
 * 
 */
public class PipelineClosedException extends Exception {

  /**
   * Extends Exception, not ServiceException, so ServiceException handlers do not catch it and it
   * has no getHumanMessage.
   */
  private static final long serialVersionUID = 3294515054483433534L;

  public PipelineClosedException() {
    super();
  }

  public PipelineClosedException(String message, Throwable cause) {
    super(message, cause);
  }

  public PipelineClosedException(String message) {
    super(message);
  }

  public PipelineClosedException(Throwable cause) {
    super(cause);
  }
}
