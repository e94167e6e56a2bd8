// Stand-in for the workbench host: a yes/no answer with the reason for it.
package com.zalvevio.api.base.misc;

public class ExplainedBoolean {

    private final boolean value;
    private final String explanation;

    public ExplainedBoolean(boolean value, String explanation) {
        this.value = value;
        this.explanation = explanation;
    }

    public boolean getValue() {
        return value;
    }

    public String getExplanation() {
        return explanation;
    }
}
