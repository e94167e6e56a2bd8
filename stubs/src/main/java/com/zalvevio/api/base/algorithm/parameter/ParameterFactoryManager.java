// Stand-in for the workbench host: gives the parameter factory.
package com.zalvevio.api.base.algorithm.parameter;

public final class ParameterFactoryManager {

    private static final ParameterFactory FACTORY = new ParameterFactory();

    public static ParameterFactory getParameterFactory() {
        return FACTORY;
    }
}
