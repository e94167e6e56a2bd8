/*
 * Describes what to do for a set of external application ids, with the strategy choosing between
 * only querying and actually migrating, and the set naming the applications. The set is stored and
 * returned by reference, and a repeated id collapses into one entry as usual for a Set. Equality
 * and hashing use both fields.
 */
package com.zalvevio.client.thin.model.direct.extapp;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.HashSet;
import java.util.Set;

public class ExtAppMigrationRequest implements CommonBeanSerialization {

  private static final long serialVersionUID = 7738704049969230625L;

  private ExtAppMigrationStrategy migrationStrategy;

  private Set<String> externalAppIdsForMigration;

  /**
   * Defaults to the query-only strategy with an empty HashSet, so a default request asks for a
   * query over no ids.
   */
  public ExtAppMigrationRequest() {
    this(ExtAppMigrationStrategy.QUERY_MIGRATION, new HashSet<String>());
  }

  public ExtAppMigrationRequest(ExtAppMigrationStrategy migrationStrategy, Set<String> externalAppIdsForMigration) {
    this.migrationStrategy = migrationStrategy;
    this.externalAppIdsForMigration = externalAppIdsForMigration;
  }

  public ExtAppMigrationStrategy getMigrationStrategy() {
    return migrationStrategy;
  }

  public void setMigrationStrategy(ExtAppMigrationStrategy migrationStrategy) {
    this.migrationStrategy = migrationStrategy;
  }

  public Set<String> getExternalAppIdsForMigration() {
    return externalAppIdsForMigration;
  }

  public void setExternalAppIdsForMigration(Set<String> externalAppIdsForMigration) {
    this.externalAppIdsForMigration = externalAppIdsForMigration;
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
    // An empty set hashes to 0, so a default request yields 31 * (31 + 0) = 961 plus the enum's
    // hash; enum hashes are identity based and can differ between JVM runs.
    result = prime * result + ((externalAppIdsForMigration == null) ? 0 : externalAppIdsForMigration.hashCode());
    result = prime * result + ((migrationStrategy == null) ? 0 : migrationStrategy.hashCode());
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
    ExtAppMigrationRequest other = (ExtAppMigrationRequest) obj;
    if (externalAppIdsForMigration == null) {
      if (other.externalAppIdsForMigration != null)
        return false;
    } else if (!externalAppIdsForMigration.equals(other.externalAppIdsForMigration))
      return false;
    // Enum constants are singletons, so an identity comparison is enough and also handles null on
    // either side.
    if (migrationStrategy != other.migrationStrategy)
      return false;
    return true;
  }

  @Override
  public String toString() {
    return "ExtAppMigrationRequest [migrationStrategy=" + migrationStrategy + ", externalAppIdsForMigration="
        + externalAppIdsForMigration + "]";
  }
}
