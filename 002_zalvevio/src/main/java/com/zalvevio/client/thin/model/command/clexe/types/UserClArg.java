/*
 * Base of the command line user arguments: it holds an id, a display name, an enabled flag and a
 * kind tag that subclass constructors set after this constructor runs. Arguments sort by id, while
 * equality and hashing cover all four fields and require the exact same runtime class, which
 * subclasses rely on before casting.
 */
package com.zalvevio.client.thin.model.command.clexe.types;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * An argument of a command line that the user sets. The command line refers to it by its id, written between the
 * user parameter tags (see CommandLineExecuterParameters.parseForUserParams).
 */
public abstract class UserClArg implements CommonBeanSerialization, Comparable<UserClArg> {

  private static final long serialVersionUID = 1L;

  /** The kinds of user argument. */
  public enum UserArgumentType implements CommonBeanSerialization {
    TYPE_STRING, TYPE_CSV_ENUM, TYPE_BOOLEAN, TYPE_BOOLEAN_COMPOUND, TYPE_INTEGER, TYPE_DOUBLE, TYPE_SAFE_FILE,
    TYPE_CONTEXT_SUBSTITUTE, TYPE_BINARY_OBJECT, TYPE_COMMAND_OUTPUT, TYPE_IMPORT_COMMAND_INPUT,
    TYPE_EXPORT_COMMAND_OUTPUT
  }

  private String id;
  private String displayName;
  private boolean enabled;
  private UserArgumentType argumentType;

  /**
   * Leaves argumentType null; it stays null unless a subclass or a caller sets it.
   */
  public UserClArg() {
    id = "";
    displayName = "";
    enabled = true;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public UserArgumentType getArgumentType() {
    return argumentType;
  }

  public void setArgumentType(UserArgumentType argumentType) {
    this.argumentType = argumentType;
  }

  /**
   * Orders arguments by id.
   */
  @Override
  public int compareTo(UserClArg o) {
    // A null id sorts as the empty string; for example, ids null and "a" compare as "" against
    // "a", giving a negative result. Arguments with the same id compare as 0 even when their other
    // fields differ.
    String a = id == null ? "" : id;
    String b = o.getId() == null ? "" : o.getId();
    return a.compareTo(b);
  }

  public String toString() {
    return "id=" + id + ",displayName=" + displayName + ",enabled=" + enabled + ",argumentType=" + argumentType;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Mixes the four fields in a fixed order with the usual 31 multiplier, each null field adding
    // 0.
    result = prime * result + ((argumentType == null) ? 0 : argumentType.hashCode());
    result = prime * result + ((displayName == null) ? 0 : displayName.hashCode());
    result = prime * result + (enabled ? 1231 : 1237);
    result = prime * result + ((id == null) ? 0 : id.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    UserClArg other = (UserClArg) obj;
    // Enum constants are singletons, so reference comparison is enough here.
    if (argumentType != other.argumentType)
      return false;
    if (displayName == null) {
      if (other.displayName != null)
        return false;
    } else if (!displayName.equals(other.displayName))
      return false;
    if (enabled != other.enabled)
      return false;
    if (id == null) {
      if (other.id != null)
        return false;
    } else if (!id.equals(other.id))
      return false;
    return true;
  }
}
