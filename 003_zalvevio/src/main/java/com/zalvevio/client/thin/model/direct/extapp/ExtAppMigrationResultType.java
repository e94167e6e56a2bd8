/*
 * Three outcomes a migration result can report; results default to MIGRATION_NOT_NECESSARY.
 */
package com.zalvevio.client.thin.model.direct.extapp;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public enum ExtAppMigrationResultType implements CommonBeanSerialization {

  MIGRATION_NOT_NECESSARY,

  MIGRATION_SUCCEEDED,

  MIGRATION_FAILED,

}
