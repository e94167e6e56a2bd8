// Stand-in for the workbench host: shared text resources.
package com.zalvevio.api.clc.resource;

public final class StringResources {

    public static final String SUPPORT_MAIL = System.getProperty("clc.support.mail", "support@example.com");

}
