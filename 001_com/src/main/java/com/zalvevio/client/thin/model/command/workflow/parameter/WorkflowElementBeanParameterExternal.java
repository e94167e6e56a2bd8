package com.zalvevio.client.thin.model.command.workflow.parameter;

import com.zalvevio.api.clc.workflows.bean.WorkflowElementBeanParameter;
import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * A parameter of a workflow element that is exposed outside the workflow.
 */
public class WorkflowElementBeanParameterExternal extends WorkflowElementBeanParameter implements CommonBeanSerialization {

	private static final long serialVersionUID = -1969307346893566137L;
}
