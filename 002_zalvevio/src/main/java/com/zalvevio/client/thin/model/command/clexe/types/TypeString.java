/*
 * A user argument for text, marked with the string type at construction and adding nothing else.
 */
package com.zalvevio.client.thin.model.command.clexe.types;

/**
 * A user argument holding text.
 */
public class TypeString extends UserClArg {

  private static final long serialVersionUID = 1L;

  public TypeString() {
    super();
    setArgumentType(UserArgumentType.TYPE_STRING);
  }
}
