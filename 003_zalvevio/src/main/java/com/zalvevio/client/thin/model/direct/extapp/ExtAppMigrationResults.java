/*
 * Bundles the per-application migration results of one run together with the strategy that was
 * used for it. Both fields are mutable, and the list is stored and returned by reference, keeping
 * its insertion order. Equality and hashing compare the strategy by identity and the list element
 * by element.
 */
package com.zalvevio.client.thin.model.direct.extapp;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

public class ExtAppMigrationResults implements CommonBeanSerialization {

  private static final long serialVersionUID = 4573297394970894185L;

  private ExtAppMigrationStrategy extAppMigrationStrategy;

  private List<ExtAppMigrationResult> extAppMigrationResults;

  /**
   * The default pairs the query-only strategy with an empty ArrayList, matching the default
   * ExtAppMigrationRequest.
   */
  public ExtAppMigrationResults() {
    this(ExtAppMigrationStrategy.QUERY_MIGRATION, new ArrayList<ExtAppMigrationResult>());
  }

  public ExtAppMigrationResults(ExtAppMigrationStrategy extAppMigrationStrategy,
      List<ExtAppMigrationResult> extAppMigrationResults) {
    this.extAppMigrationStrategy = extAppMigrationStrategy;
    this.extAppMigrationResults = extAppMigrationResults;
  }

  public ExtAppMigrationStrategy getExtAppMigrationStrategy() {
    return extAppMigrationStrategy;
  }

  public void setExtAppMigrationStrategy(ExtAppMigrationStrategy extAppMigrationStrategy) {
    this.extAppMigrationStrategy = extAppMigrationStrategy;
  }

  public List<ExtAppMigrationResult> getExtAppMigrationResults() {
    return extAppMigrationResults;
  }

  public void setExtAppMigrationResults(List<ExtAppMigrationResult> extAppMigrationResults) {
    this.extAppMigrationResults = extAppMigrationResults;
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
    // An empty list hashes to 1 by the List contract, so a default instance gives 31 * (31 + 1) =
    // 992 plus the enum's identity hash.
    result = prime * result + ((extAppMigrationResults == null) ? 0 : extAppMigrationResults.hashCode());
    result = prime * result + ((extAppMigrationStrategy == null) ? 0 : extAppMigrationStrategy.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // An exact class comparison means a subclass instance never equals an instance of this class.
    if (getClass() != obj.getClass())
      return false;
    ExtAppMigrationResults other = (ExtAppMigrationResults) obj;
    if (extAppMigrationResults == null) {
      if (other.extAppMigrationResults != null)
        return false;
    } else if (!extAppMigrationResults.equals(other.extAppMigrationResults))
      return false;
    // Constants are singletons, so == both compares them and handles null.
    if (extAppMigrationStrategy != other.extAppMigrationStrategy)
      return false;
    return true;
  }

  @Override
  public String toString() {
    return "ExtAppMigrationResults [extAppMigrationStrategy=" + extAppMigrationStrategy + ", extAppMigrationResults="
        + extAppMigrationResults + "]";
  }
}
