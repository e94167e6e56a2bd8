/*
 * Describes a user argument of type TYPE_IMPORT_COMMAND_INPUT holding a key string, an insertion
 * point and a forced file name. The constructor gives the two strings empty defaults and leaves
 * the insertion point null; compareTo returns a constant, and equality and hash add the three
 * fields to the inherited ones.
 */
package com.zalvevio.client.thin.model.command.clexe.types;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

public class TypeImportCommandInput extends TypeCommandOutput {

  private static final long serialVersionUID = 1L;
  
  private String importPluginClassKey;
  private ClcUrlParameter insertionPoint;
  private String forcedFileName;

  /**
   * The type is set after super(); TypeAlgoCommandInput keeps this value because it sets none of
   * its own.
   */
  public TypeImportCommandInput() {
    super();
    setArgumentType(UserArgumentType.TYPE_IMPORT_COMMAND_INPUT);    
    importPluginClassKey = "";
    forcedFileName = "";
  }

  public String getImportPluginClassKey() {
    return importPluginClassKey;
  }

  public void setImportPluginClassKey(String importPluginClassKey) {
    this.importPluginClassKey = importPluginClassKey;
  }

  public ClcUrlParameter getInsertionPoint() {
    return insertionPoint;
  }

  public void setInsertionPoint(ClcUrlParameter insertionPoint) {
    this.insertionPoint = insertionPoint;
  }

  public String getForcedFileName() {
    return forcedFileName;
  }

  public void setForcedFileName(String forcedFileName) {
    this.forcedFileName = forcedFileName;
  }

  /**
   * Appends the three fields to the parent's text, printing null for an unset insertion point.
   */
  public String toString() {
    return super.toString()+",importPluginClassKey="+importPluginClassKey+",insertionPoint="+insertionPoint+",forcedFileName="+forcedFileName;
  }

  
  /**
   * Returns 1 for any argument, including this object itself, so an import input ranks after
   * whatever it is compared with, regardless of fields.
   */
  @Override
  public int compareTo(UserClArg o) {
    return 1;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result
        + ((forcedFileName == null) ? 0 : forcedFileName.hashCode());
    result = prime
        * result
        + ((importPluginClassKey == null) ? 0 : importPluginClassKey.hashCode());
    result = prime * result
        + ((insertionPoint == null) ? 0 : insertionPoint.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    // Parent fields are checked first, then the file name, key and insertion point, each null
    // matching only null.
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    TypeImportCommandInput other = (TypeImportCommandInput) obj;
    if (forcedFileName == null) {
      if (other.forcedFileName != null)
        return false;
    } else if (!forcedFileName.equals(other.forcedFileName))
      return false;
    if (importPluginClassKey == null) {
      if (other.importPluginClassKey != null)
        return false;
    } else if (!importPluginClassKey.equals(other.importPluginClassKey))
      return false;
    if (insertionPoint == null) {
      if (other.insertionPoint != null)
        return false;
    } else if (!insertionPoint.equals(other.insertionPoint))
      return false;
    return true;
  }
}
