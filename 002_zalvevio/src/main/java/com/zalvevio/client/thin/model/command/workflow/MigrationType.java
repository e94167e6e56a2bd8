/*
 * Enumerates three migration modes: without commit, with commit, and revert.
 */
package com.zalvevio.client.thin.model.command.workflow;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public enum MigrationType implements CommonBeanSerialization {
    MIGRATE_NO_COMMIT, MIGRATE_COMMIT, MIGRATE_REVERT;
}
