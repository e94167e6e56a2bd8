package com.zalvevio.client.thin.model.command.workflow;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * The migration of one workflow: which workflow, and a message on how it went (empty when it went fine).
 */
public class MigrationResult implements CommonBeanSerialization {

    private static final long serialVersionUID = 1L;

    public MigrationResult() {
    }
}
