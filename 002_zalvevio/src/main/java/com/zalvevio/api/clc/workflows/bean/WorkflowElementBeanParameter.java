/*
 * Serializable parameter type with no fields; its createCopy throws UnsupportedOperationException
 * on every call.
 */
package com.zalvevio.api.clc.workflows.bean;

import java.io.Serializable;

public class WorkflowElementBeanParameter implements Serializable {

	private static final long serialVersionUID = 5393821383854431972L;

	public WorkflowElementBeanParameter createCopy() {

		throw new UnsupportedOperationException("not implemented");
	}

}
