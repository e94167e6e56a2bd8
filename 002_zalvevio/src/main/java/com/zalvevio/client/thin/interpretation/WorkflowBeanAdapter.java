/*
 * JAXB adapter that, after unmarshalling, rewires each workflow connection so that its source and
 * target point to the element objects in the workflow's element, input and output lists, matched
 * by id. Marshalling passes the bean through unchanged.
 */
package com.zalvevio.client.thin.interpretation;

import com.zalvevio.api.clc.workflows.bean.WorkflowBean;
import com.zalvevio.api.clc.workflows.bean.WorkflowConnectionBean;
import com.zalvevio.api.clc.workflows.bean.WorkflowElementBean;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class WorkflowBeanAdapter extends XmlAdapter<WorkflowBean, WorkflowBean> {

	@Override
	public WorkflowBean unmarshal(WorkflowBean v) throws Exception {

		Map<String, WorkflowElementBean> elementsMap = new HashMap<String, WorkflowElementBean>();

		for (WorkflowElementBean web : v.getWorkflowElements()) {
			elementsMap.put(web.getId(), web);
		}

		// An entry whose id is already present is overwritten, so for a shared id an output wins
		// over an input, and an input wins over a plain element.
		for (WorkflowElementBean web : v.getWorkflowInputs()) {
			elementsMap.put(web.getId(), web);
		}

		for (WorkflowElementBean web : v.getWorkflowOutputs()) {
			elementsMap.put(web.getId(), web);
		}

		for (WorkflowConnectionBean wcb : v.getWorkflowConnections()) {

			WorkflowElementBean source = wcb.getSource();
			String sourceElementId = source == null ? "" : source.getId();

			// A connection end whose id is null or not in the map keeps the object it already
			// holds.
			if (sourceElementId != null && elementsMap.containsKey(sourceElementId)) {
				wcb.setSource(elementsMap.get(sourceElementId));
			}

			WorkflowElementBean destination = wcb.getTarget();
			String destinationElementId = destination == null ? "" : destination.getId();

			if (destinationElementId != null && elementsMap.containsKey(destinationElementId)) {
				wcb.setTarget(elementsMap.get(destinationElementId));
			}

		}

		return v;

	}

	@Override
	public WorkflowBean marshal(WorkflowBean v) throws Exception {
		return v;
	}

}
