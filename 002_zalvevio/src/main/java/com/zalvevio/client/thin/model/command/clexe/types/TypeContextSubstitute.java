package com.zalvevio.client.thin.model.command.clexe.types;

/**
 * A user argument substituted from the execution context.
 */
public class TypeContextSubstitute extends UserClArg {

  private static final long serialVersionUID = 1L;

  public TypeContextSubstitute() {
    super();
    setArgumentType(UserArgumentType.TYPE_CONTEXT_SUBSTITUTE);
  }
}
