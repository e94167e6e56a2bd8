/*
 * Pairs an original command identifier with the command that replaces it, plus the messages
 * produced while migrating it, as a mutable value object. The constructor and setters store the
 * given references without copying, and the getters return them directly, so the message list can
 * be changed from outside. Equality and hashing cover all three fields and treat two nulls as
 * equal.
 */
package com.zalvevio.client.thin.model.direct.extapp;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.qualification.ServerCommandIdentifier;

import java.util.ArrayList;
import java.util.List;

public class AlgoReplacementResult implements CommonBeanSerialization {

  private static final long serialVersionUID = 252624202912967764L;

  private ServerCommandIdentifier originalCommand;

  private ServerCommandIdentifier replacementCommand;

  private List<String> migrationMessages;

  /**
   * Fills every field with a fresh non-null default: two new identifiers and an empty message
   * list.
   */
  public AlgoReplacementResult() {
    this(new ServerCommandIdentifier(), new ServerCommandIdentifier(), new ArrayList<String>());
  }

  public AlgoReplacementResult(ServerCommandIdentifier originalCommand, ServerCommandIdentifier replacementCommand,
      List<String> migrationMessages) {
    this.originalCommand = originalCommand;
    this.replacementCommand = replacementCommand;
    this.migrationMessages = migrationMessages;
  }

  public ServerCommandIdentifier getOriginalCommand() {
    return originalCommand;
  }

  public void setOriginalCommand(ServerCommandIdentifier originalCommand) {
    this.originalCommand = originalCommand;
  }

  public ServerCommandIdentifier getReplacementCommand() {
    return replacementCommand;
  }

  public void setReplacementCommand(ServerCommandIdentifier replacementCommand) {
    this.replacementCommand = replacementCommand;
  }

  public List<String> getMigrationMessages() {
    return migrationMessages;
  }

  public void setMigrationMessages(List<String> migrationMessages) {
    this.migrationMessages = migrationMessages;
  }

  /**
   * Returns a hash code value for the object. This method is supported for the benefit of hash
   * tables such as those provided by HashMap.
   *
   * @return a hash code value for this object.
   * @see Object#equals(Object)
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Each step multiplies the running value by 31 before adding the next field's hash, so field
    // order matters; with all three fields null the value goes 31, 961, then 29791.
    result = prime * result + ((migrationMessages == null) ? 0 : migrationMessages.hashCode());
    result = prime * result + ((originalCommand == null) ? 0 : originalCommand.hashCode());
    result = prime * result + ((replacementCommand == null) ? 0 : replacementCommand.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Compares exact runtime classes rather than using instanceof, so a subclass instance never
    // equals an instance of this class, which keeps equals symmetric.
    if (getClass() != obj.getClass())
      return false;
    AlgoReplacementResult other = (AlgoReplacementResult) obj;
    // Null-aware comparison: two nulls match, a null and a non-null do not, and two lists must
    // hold equal elements in the same order.
    if (migrationMessages == null) {
      if (other.migrationMessages != null)
        return false;
    } else if (!migrationMessages.equals(other.migrationMessages))
      return false;
    if (originalCommand == null) {
      if (other.originalCommand != null)
        return false;
    } else if (!originalCommand.equals(other.originalCommand))
      return false;
    if (replacementCommand == null) {
      if (other.replacementCommand != null)
        return false;
    } else if (!replacementCommand.equals(other.replacementCommand))
      return false;
    return true;
  }

  @Override
  public String toString() {
    return "AlgoReplacementResult [originalCommand=" + originalCommand + ", replacementCommand=" + replacementCommand
        + ", migrationMessages=" + migrationMessages + "]";
  }
}
