// Stand-in for the workbench host: a text that is not a CLC URL of the kind asked for.
package com.zalvevio.api.base.util.clcurl;

public class InvalidClcUrlException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidClcUrlException(String url) {
        super("Not a valid CLC URL: " + url);
    }
}
