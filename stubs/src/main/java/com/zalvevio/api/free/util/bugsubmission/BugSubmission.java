// Stand-in for the workbench host: where bug reports go.
package com.zalvevio.api.free.util.bugsubmission;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

public final class BugSubmission {

    /** The address bug reports are sent to. */
    public static final URL CLC_URL = url("https://www.zalvevio.com/bugreport");

    private static URL url(String s) {
        try {
            return URI.create(s).toURL();
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }
}
