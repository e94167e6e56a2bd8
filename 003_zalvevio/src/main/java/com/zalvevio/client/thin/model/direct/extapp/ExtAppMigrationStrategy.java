package com.zalvevio.client.thin.model.direct.extapp;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Java serializes enum constants by name, so renaming one breaks earlier serialized data.
 */
public enum ExtAppMigrationStrategy implements CommonBeanSerialization {

  /**
   * Only query the migration candidates
   */
  QUERY_MIGRATION,

  /**
   * Do the actual migration now
   */
  DO_MIGRATE,

}
