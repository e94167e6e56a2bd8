// Stand-in for the workbench host: an algorithm that a tool runs, locally or on a server.
package com.zalvevio.api.base.algorithm;

public abstract class Algo {

    public abstract String getName();
}
