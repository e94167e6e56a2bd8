/*
 * Records the outcome of migrating one external application: which application, whether migration
 * was unnecessary, succeeded or failed, the per-command replacements made, and a message for a
 * failure of the whole process. It is a mutable bean whose replacement list is shared by reference
 * with callers, and ExtAppMigrationResults gathers these under one strategy. Equality and hashing
 * cover all four fields, with null allowed in each.
 */
package com.zalvevio.client.thin.model.direct.extapp;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.qualification.ServerCommandIdentifier;

import java.util.ArrayList;
import java.util.List;

public class ExtAppMigrationResult implements CommonBeanSerialization {

  private static final long serialVersionUID = 4865109200388800163L;

  private ServerCommandIdentifier externalApplicationMigrated;

  private ExtAppMigrationResultType resultType;

  private List<AlgoReplacementResult> algoReplacementResults;

  /**
   * Message describing a failure of the migration process as a whole; empty by default.
   */
  private String overallFailureMessage;

  /**
   * The default describes an application that needed no migration, with an empty replacement list
   * and an empty rather than null failure message, so callers can read the message without a null
   * check.
   */
  public ExtAppMigrationResult() {
    this(new ServerCommandIdentifier(), ExtAppMigrationResultType.MIGRATION_NOT_NECESSARY,
        new ArrayList<AlgoReplacementResult>(), "");
  }

  /**
   * Arguments are stored as given with no checks, so nothing here ties resultType to whether the
   * replacement list or the failure message is filled.
   */
  public ExtAppMigrationResult(ServerCommandIdentifier externalApplicationMigrated,
      ExtAppMigrationResultType resultType, List<AlgoReplacementResult> algoReplacementResults,
      String overallFailureMessage) {
    this.externalApplicationMigrated = externalApplicationMigrated;
    this.resultType = resultType;
    this.algoReplacementResults = algoReplacementResults;
    this.overallFailureMessage = overallFailureMessage;
  }

  public String getOverallFailureMessage() {
    return overallFailureMessage;
  }

  public void setOverallFailureMessage(String overallFailureMessage) {
    this.overallFailureMessage = overallFailureMessage;
  }

  public ServerCommandIdentifier getExternalApplicationMigrated() {
    return externalApplicationMigrated;
  }

  public void setExternalApplicationMigrated(ServerCommandIdentifier externalApplicationMigrated) {
    this.externalApplicationMigrated = externalApplicationMigrated;
  }

  public List<AlgoReplacementResult> getAlgoReplacementResults() {
    return algoReplacementResults;
  }

  public void setAlgoReplacementResults(List<AlgoReplacementResult> algoReplacementResults) {
    this.algoReplacementResults = algoReplacementResults;
  }

  public ExtAppMigrationResultType getResultType() {
    return resultType;
  }

  public void setResultType(ExtAppMigrationResultType resultType) {
    this.resultType = resultType;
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
    // Four fields are folded in a fixed order with multiplier 31; all nulls give 923521, and the
    // enum term, being identity based, can vary between JVM runs.
    result = prime * result + ((algoReplacementResults == null) ? 0 : algoReplacementResults.hashCode());
    result = prime * result + ((externalApplicationMigrated == null) ? 0 : externalApplicationMigrated.hashCode());
    result = prime * result + ((overallFailureMessage == null) ? 0 : overallFailureMessage.hashCode());
    result = prime * result + ((resultType == null) ? 0 : resultType.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // An exact class match keeps subclass instances from comparing equal to this class.
    if (getClass() != obj.getClass())
      return false;
    ExtAppMigrationResult other = (ExtAppMigrationResult) obj;
    if (algoReplacementResults == null) {
      if (other.algoReplacementResults != null)
        return false;
    } else if (!algoReplacementResults.equals(other.algoReplacementResults))
      return false;
    if (externalApplicationMigrated == null) {
      if (other.externalApplicationMigrated != null)
        return false;
    } else if (!externalApplicationMigrated.equals(other.externalApplicationMigrated))
      return false;
    // An empty string and null differ here, so a default instance does not equal one whose message
    // was set to null.
    if (overallFailureMessage == null) {
      if (other.overallFailureMessage != null)
        return false;
    } else if (!overallFailureMessage.equals(other.overallFailureMessage))
      return false;
    // An identity check suffices for enum constants and covers null.
    if (resultType != other.resultType)
      return false;
    return true;
  }

  @Override
  public String toString() {
    return "ExtAppMigrationResult [externalApplicationMigrated=" + externalApplicationMigrated + ", resultType="
        + resultType + ", algoReplacementResults=" + algoReplacementResults + ", overallFailureMessage="
        + overallFailureMessage + "]";
  }
}
