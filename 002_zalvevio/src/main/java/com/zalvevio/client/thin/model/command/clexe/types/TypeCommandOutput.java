package com.zalvevio.client.thin.model.command.clexe.types;

/**
 * A user argument naming a file that the command writes.
 */
public class TypeCommandOutput extends UserClArg {

  private static final long serialVersionUID = 1L;

  public TypeCommandOutput() {
    super();
    setArgumentType(UserArgumentType.TYPE_COMMAND_OUTPUT);
  }
}
