package com.zalvevio.client.thin.cwe.api.input;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Credentials of an additional Amazon S3 account that a job may read its input from or write its results to.
 */
public class S3Account implements CommonBeanSerialization {

    private static final long serialVersionUID = 1L;

    public S3Account() {
    }

}
