package com.zalvevio.client.thin.model.command.workflow.parameter;

/**
 * Special case of WorkflowElementBeanParameterExternal for orphaned
 * external parameter elements
 */
public class WorkflowElementBeanParameterExternalOrphane extends WorkflowElementBeanParameterExternal {

	/**
	 * Adds no state; the subclass type alone marks an element as orphaned.
	 */
	private static final long serialVersionUID = 5423612153900586562L;
}
