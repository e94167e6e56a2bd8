package com.zalvevio.client.thin.model.command.clexe.types;

import com.zalvevio.client.thin.model.ThinBinaryData;

/**
 * A user argument whose value is a file sent along with the command.
 */
public class TypeBinaryObject extends UserClArg {

  private static final long serialVersionUID = 1L;

  private ThinBinaryData binaryData;

  public TypeBinaryObject() {
    super();
    setArgumentType(UserArgumentType.TYPE_BINARY_OBJECT);
  }

  public ThinBinaryData getBinaryData() {
    return binaryData;
  }

  public void setBinaryData(ThinBinaryData binaryData) {
    this.binaryData = binaryData;
  }

  /**
   * A copy for logging: the binary data is replaced by a plain ThinBinaryData with only its name and path, so no
   * attached content goes along.
   * 
   * @return the copy
   */
  public TypeBinaryObject clone4log() {
    TypeBinaryObject clone = new TypeBinaryObject();
    clone.setId(getId());
    clone.setDisplayName(getDisplayName());
    clone.setEnabled(isEnabled());
    clone.setArgumentType(getArgumentType());
    clone.setBinaryData(binaryData == null ? null : new ThinBinaryData(binaryData));
    return clone;
  }

  public String toString() {
    return super.toString() + ",binaryData=" + binaryData;
  }
}
