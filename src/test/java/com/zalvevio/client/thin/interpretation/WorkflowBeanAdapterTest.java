/*
 * Tests how the workflow bean adapter, copy constructors and log cloning treat workflow beans.
 * Test workflows are built from element and connection helpers whose connection ends are copies,
 * as after unmarshalling. Unmarshalling is checked to hand back the same bean with each copied end
 * swapped for the workflow's own element object, while ends that match no element are left alone.
 * Copies of workflows and installed workflows are checked to be equal to the original yet share no
 * mutable objects with it.
 */
package com.zalvevio.client.thin.interpretation;

import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.api.clc.workflows.bean.InstalledWorkflowBean;
import com.zalvevio.api.clc.workflows.bean.WorkflowBean;
import com.zalvevio.api.clc.workflows.bean.WorkflowConnectionBean;
import com.zalvevio.api.clc.workflows.bean.WorkflowElementBean;
import com.zalvevio.api.clc.workflows.bean.WorkflowReferenceData;
import com.zalvevio.client.thin.model.command.workflow.WorkflowCommandParameters;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class WorkflowBeanAdapterTest {

	private static WorkflowElementBean element(String id) {
		WorkflowElementBean e = new WorkflowElementBean();
		e.setId(id);
		return e;
	}

	/** Connections as unmarshalled: ends are copies of the elements, not the elements themselves. */
	private static WorkflowConnectionBean connection(WorkflowElementBean source, WorkflowElementBean target) {
		WorkflowConnectionBean c = new WorkflowConnectionBean();
		// A null end stays null rather than being copied, so a test can build a connection with a
		// missing target.
		c.setSource(source == null ? null : new WorkflowElementBean(source));
		c.setTarget(target == null ? null : new WorkflowElementBean(target));
		return c;
	}

	/**
	 * Builds a workflow with exactly one input, one tool element and one output, so each list
	 * position in the tests is known.
	 */
	private static WorkflowBean workflow(WorkflowElementBean in, WorkflowElementBean tool, WorkflowElementBean out,
			WorkflowConnectionBean... connections) {
		WorkflowBean bean = new WorkflowBean();
		bean.setName("wf");
		bean.getWorkflowInputs().add(in);
		bean.getWorkflowElements().add(tool);
		bean.getWorkflowOutputs().add(out);
		// List.of gives an unmodifiable list, so it is wrapped in an ArrayList before it is handed
		// to the bean.
		List<WorkflowConnectionBean> list = new ArrayList<WorkflowConnectionBean>(List.of(connections));
		bean.setWorkflowConnections(list);
		return bean;
	}

	@Test
	void unmarshallingLinksConnectionEndsToTheWorkflowsElementsAndCopiesAreDeep() throws Exception {
		WorkflowElementBean in = element("in"), tool = element("tool"), out = element("out");
		WorkflowBean bean = workflow(in, tool, out, connection(in, tool), connection(tool, out));

		WorkflowBean linked = new WorkflowBeanAdapter().unmarshal(bean);
		// Unmarshal relinks the bean in place and returns the very same instance rather than a new
		// one.
		assertSame(bean, linked);
		List<WorkflowConnectionBean> cs = new ArrayList<WorkflowConnectionBean>(linked.getWorkflowConnections());
		// After relinking, the first connection's ends are the in and tool objects themselves, not
		// the copies that connection() made.
		assertSame(in, cs.get(0).getSource());
		assertSame(tool, cs.get(0).getTarget());
		assertSame(tool, cs.get(1).getSource());
		assertSame(out, cs.get(1).getTarget());
		assertSame(bean, new WorkflowBeanAdapter().marshal(bean));

		WorkflowBean copy = new WorkflowBean(linked);
		assertEquals(linked, copy);
		WorkflowElementBean copiedTool = copy.getWorkflowElements().iterator().next();
		// The copy is equal to the original but holds its own element objects, so the copy
		// constructor copies deeply.
		assertNotSame(tool, copiedTool);

		// a logged copy of a workflow command carries an equal workflow
		WorkflowCommandParameters params = new WorkflowCommandParameters();
		params.setWorkflowBean(linked);
		assertEquals(linked, ((WorkflowCommandParameters) params.clone4log()).getWorkflowBean());
	}

	@Test
	void aCopiedInstalledWorkflowKeepsTheWorkflowAndSharesNothingWithIt() {
		InstalledWorkflowBean installed = new InstalledWorkflowBean();
		installed.setName("wf");
		installed.getWorkflowOutputs().add(element("out"));
		WorkflowReferenceData data = new WorkflowReferenceData();
		data.setKeyId("ref");
		installed.getReferenceData().add(data);

		InstalledWorkflowBean copy = new InstalledWorkflowBean(installed);
		assertEquals("wf", copy.getName());
		assertEquals(installed.getReferenceData(), copy.getReferenceData());
		// Changing the copy's reference data entry, clearing its list and renaming its output must
		// leave every one of the original's values unchanged.
		copy.getReferenceData().get(0).setKeyId("changed");
		copy.getReferenceData().clear();
		copy.getWorkflowOutputs().iterator().next().setId("changed");
		assertEquals("ref", data.getKeyId());
		assertEquals(List.of(data), installed.getReferenceData());
		assertEquals("out", installed.getWorkflowOutputs().iterator().next().getId());
	}

	@Test
	void endsThatNameNoElementAreLeftAsTheyAre() throws Exception {
		WorkflowElementBean in = element("in"), tool = element("tool"), out = element("out");
		// The source is a copy of an element whose id appears in none of the workflow's lists, and
		// the target is null.
		WorkflowConnectionBean dangling = connection(element("elsewhere"), null);
		WorkflowElementBean danglingSource = dangling.getSource();
		WorkflowBean bean = workflow(in, tool, out, dangling);

		new WorkflowBeanAdapter().unmarshal(bean);
		// Since no element matches, the source keeps the exact copied object it had before, and
		// the null target stays null.
		assertSame(danglingSource, dangling.getSource());
		assertNull(dangling.getTarget());
	}
}
