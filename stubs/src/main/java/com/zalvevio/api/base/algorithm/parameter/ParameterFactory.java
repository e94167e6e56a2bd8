// Stand-in for the workbench host: creates parameter values.
package com.zalvevio.api.base.algorithm.parameter;

public class ParameterFactory {

    public ClcUrlBean createClcUrl(String url, String name, boolean folder) {
        return new ClcUrlBean(url, name, folder);
    }
}
