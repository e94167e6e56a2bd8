// Stand-in for the workbench host: a component that may take part in cut / copy / paste.
package com.zalvevio.api.free.actions.framework.toolbar;

public interface ClipComponent {

    /** Whether the clip operation (e.g. "copy") can be done now. */
    boolean canDoClipOperation(String clipOperationID);
}
