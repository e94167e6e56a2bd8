package com.zalvevio.client.thin.model.command.clexe.types;

/**
 * A user argument holding an integer.
 */
public class TypeInteger extends UserClArg {

  private static final long serialVersionUID = 1L;

  public TypeInteger() {
    super();
    setArgumentType(UserArgumentType.TYPE_INTEGER);
  }
}
