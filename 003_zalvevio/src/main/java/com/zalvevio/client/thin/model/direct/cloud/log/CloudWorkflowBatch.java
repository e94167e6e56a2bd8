package com.zalvevio.client.thin.model.direct.cloud.log;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * The log of one batch of a workflow run in the cloud: the batch's job id, its name and the log lines.
 */
public class CloudWorkflowBatch implements CommonBeanSerialization {

    private static final long serialVersionUID = 1L;

    public CloudWorkflowBatch() {
    }

}
