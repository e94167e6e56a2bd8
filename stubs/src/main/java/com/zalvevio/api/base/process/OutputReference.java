// Stand-in for the workbench host: a process that knows the ids of the objects it wrote.
package com.zalvevio.api.base.process;

import com.zalvevio.api.base.session.ApplicationContext;

import java.util.List;

public interface OutputReference {

    List<String> getOutputReferences(ApplicationContext appContext);
}
