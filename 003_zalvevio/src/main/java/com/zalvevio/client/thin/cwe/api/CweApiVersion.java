package com.zalvevio.client.thin.cwe.api;

/**
 * Specifies a CWE API version
 */
public class CweApiVersion {

    /**
     * JobSubmission repeats this literal for its default version instead of referencing it, so
     * change both together.
     */
    public static final String CWE_API_VERSION = "1.0.1";
}
