/*
 * Extends the boolean argument with a nested argument that may be null. The constructor first lets
 * TypeBoolean set its type and then overwrites it with the compound type. The nested argument
 * joins equality and hashing on top of the inherited fields and value.
 */
package com.zalvevio.client.thin.model.command.clexe.types;

/**
 * A user argument that is on or off and, when on, brings a further argument (the compound argument).
 */
public class TypeBooleanCompound extends TypeBoolean {

  private static final long serialVersionUID = 1L;

  private UserClArg compoundUserArg;

  public TypeBooleanCompound() {
    super();
    setArgumentType(UserArgumentType.TYPE_BOOLEAN_COMPOUND);
  }

  public UserClArg getCompoundUserArg() {
    return compoundUserArg;
  }

  public void setCompoundUserArg(UserClArg compoundUserArg) {
    this.compoundUserArg = compoundUserArg;
  }

  public String toString() {
    return super.toString() + ",compoundUserArg=[" + compoundUserArg + "]";
  }

  @Override
  public int hashCode() {
    return 31 * super.hashCode() + ((compoundUserArg == null) ? 0 : compoundUserArg.hashCode());
  }

  @Override
  public boolean equals(Object obj) {
    if (!super.equals(obj))
      return false;
    TypeBooleanCompound other = (TypeBooleanCompound) obj;
    // Null-aware comparison: two compounds that both have no nested argument are equal on this
    // field.
    return compoundUserArg == null ? other.compoundUserArg == null : compoundUserArg.equals(other.compoundUserArg);
  }
}
