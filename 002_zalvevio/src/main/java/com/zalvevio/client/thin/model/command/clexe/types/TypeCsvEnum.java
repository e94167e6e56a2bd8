/*
 * A string argument tagged as TYPE_CSV_ENUM that carries two strings, the enum values and their
 * display forms; both are stored as given and never parsed here.
 */
package com.zalvevio.client.thin.model.command.clexe.types;

public class TypeCsvEnum extends TypeString {
  
  private static final long serialVersionUID = 1L;
  private String csvEnumValues;
  private String csvEnumDisplayValues;

  /**
   * The type is set after super(), so this is the value a new instance ends up with, whatever the
   * parent constructor set.
   */
  public TypeCsvEnum() {
    super();
    setArgumentType(UserArgumentType.TYPE_CSV_ENUM);
  }

  public String getCsvEnumValues() {
    return csvEnumValues;
  }

  public void setCsvEnumValues(String csvEnumValues) {
    this.csvEnumValues = csvEnumValues;
  }

  public String getCsvEnumDisplayValues() {
    return csvEnumDisplayValues;
  }

  public void setCsvEnumDisplayValues(String csvEnumDisplayValues) {
    this.csvEnumDisplayValues = csvEnumDisplayValues;
  }

  /**
   * Appends the two fields to the parent's text, with no brackets.
   */
  public String toString() {
    return super.toString()+",csvEnumValues="+csvEnumValues+",csvEnumDisplayValues="+csvEnumDisplayValues;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    result = prime
        * result
        + ((csvEnumDisplayValues == null) ? 0 : csvEnumDisplayValues.hashCode());
    result = prime * result
        + ((csvEnumValues == null) ? 0 : csvEnumValues.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    // Parent fields are checked first; the two strings are then compared exactly, so the same
    // values in another order or with other spacing do not match.
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    TypeCsvEnum other = (TypeCsvEnum) obj;
    if (csvEnumDisplayValues == null) {
      if (other.csvEnumDisplayValues != null)
        return false;
    } else if (!csvEnumDisplayValues.equals(other.csvEnumDisplayValues))
      return false;
    if (csvEnumValues == null) {
      if (other.csvEnumValues != null)
        return false;
    } else if (!csvEnumValues.equals(other.csvEnumValues))
      return false;
    return true;
  }
}
