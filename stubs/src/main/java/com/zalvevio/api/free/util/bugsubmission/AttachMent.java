// Stand-in for the workbench host: a file attached to a bug report.
package com.zalvevio.api.free.util.bugsubmission;

import java.io.InputStream;

public class AttachMent {

    private final InputStream content;
    private final String name;

    public AttachMent(InputStream content, String name) {
        this.content = content;
        this.name = name;
    }

    public InputStream getContent() {
        return content;
    }

    public String getName() {
        return name;
    }
}
