package com.zalvevio.client.thin.model.command.clexe.types;

/**
 * A user argument holding a decimal number.
 */
public class TypeDouble extends UserClArg {

  private static final long serialVersionUID = 1L;

  public TypeDouble() {
    super();
    setArgumentType(UserArgumentType.TYPE_DOUBLE);
  }
}
