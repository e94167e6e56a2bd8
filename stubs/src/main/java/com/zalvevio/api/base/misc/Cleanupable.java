// Stand-in for the workbench host: an object holding resources to release.
package com.zalvevio.api.base.misc;

public interface Cleanupable {

    void cleanup();
}
