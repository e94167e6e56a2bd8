package com.zalvevio.client.thin.model.command.clexe.types;

/**
 * A user argument naming a file in a server file location.
 */
public class TypeSafeFile extends UserClArg {

  private static final long serialVersionUID = 1L;

  public TypeSafeFile() {
    super();
    setArgumentType(UserArgumentType.TYPE_SAFE_FILE);
  }
}
