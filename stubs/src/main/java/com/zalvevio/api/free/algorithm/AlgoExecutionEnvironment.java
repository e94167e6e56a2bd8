// Stand-in for the workbench host: where a tool's algorithm runs (this machine, a server, a grid).
package com.zalvevio.api.free.algorithm;

import com.zalvevio.api.base.algorithm.Algo;
import com.zalvevio.api.base.algorithm.parameter.AlgoParameters;
import com.zalvevio.api.base.math.misc.Source;
import com.zalvevio.api.base.misc.ExplainedBoolean;
import com.zalvevio.api.base.persistence.model.PersistenceContainer;
import com.zalvevio.api.base.session.ApplicationContext;
import com.zalvevio.api.free.algorithm.internal.AlgoExecutionState;
import com.zalvevio.api.free.datatypes.ClcObject;

import java.util.List;

import javax.swing.JComponent;

public abstract class AlgoExecutionEnvironment {

    /** Supplies the wizard steps of the tool that runs in the environment. */
    public interface StepProvider {
    }

    public abstract String getName();

    /** Runs the algorithm on the input objects; results are stored in the destination. */
    public abstract void execute(ApplicationContext applicationContext, Algo algorithm, List<? extends ClcObject> inputObjects,
            AlgoParameters parameters, PersistenceContainer destination, AlgoExecutionState executionState) throws Exception;

    /** Whether the environment can be chosen now, with the reason when not. */
    public ExplainedBoolean isActive(Source<?> activeDecision) {
        return new ExplainedBoolean(true, "");
    }

    /** The environment's own settings (e.g. the choice of a grid preset), or null. */
    public JComponent getCustomEnvironmentUI() {
        return null;
    }

    /** Whether the choices in the environment's own UI allow running. */
    public ExplainedBoolean validateCustomUI() {
        return new ExplainedBoolean(true, "");
    }

    public boolean isSupportCreateResultMetadataSelection() {
        return false;
    }
}
