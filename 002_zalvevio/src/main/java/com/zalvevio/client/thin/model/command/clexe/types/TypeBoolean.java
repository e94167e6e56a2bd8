/*
 * A user argument carrying a boolean, false by default, that counts in equality, hashing and text.
 */
package com.zalvevio.client.thin.model.command.clexe.types;

/**
 * A user argument that is on or off.
 */
public class TypeBoolean extends UserClArg {

  private static final long serialVersionUID = 1L;

  private boolean value;

  public TypeBoolean() {
    super();
    setArgumentType(UserArgumentType.TYPE_BOOLEAN);
  }

  public boolean getValue() {
    return value;
  }

  public void setValue(boolean value) {
    this.value = value;
  }

  public String toString() {
    return super.toString() + ",value=" + value;
  }

  @Override
  public int hashCode() {
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    return 31 * super.hashCode() + (value ? 1231 : 1237);
  }

  @Override
  public boolean equals(Object obj) {
    // The cast holds because super.equals has already required the same runtime class.
    return super.equals(obj) && value == ((TypeBoolean) obj).value;
  }
}
