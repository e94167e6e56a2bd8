/*
 * Checks the QualificationInterpreter helpers that read qualification levels and workflow-role
 * data. They decide whether a level refers to an installed command, whether parameters are valid
 * for a role, whether a role may edit parameters, and whether a parameter role is shown. The tests
 * change one field of a single WorkflowRoleCommons at a time. Before setting the next field they
 * reset the previous one to NONE, so each assertion isolates one cause.
 */
package com.zalvevio.client.thin.interpretation;

import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.api.clc.workflows.bean.WorkflowRole;
import com.zalvevio.client.thin.model.qualification.QualificationClassification;
import com.zalvevio.client.thin.model.qualification.QualificationReport;
import com.zalvevio.client.thin.model.qualification.WorkflowRoleCommons;

import org.junit.jupiter.api.Test;

class QualificationInterpreterTest {

	@Test
	void aReportRefersToAnInstalledCommandFromLevelTwoOn() {
		QualificationReport report = new QualificationReport();
		// A fresh report starts at LEVEL_00_DISQUALIFIED, which does not count as an installed
		// command.
		assertEquals(QualificationClassification.LEVEL_00_DISQUALIFIED, report.getExecutionQualification());
		assertFalse(QualificationInterpreter.refersToInstalledCommand(report.getExecutionQualification()));
		assertFalse(QualificationInterpreter.refersToInstalledCommand(QualificationClassification.LEVEL_01_QUALIFIES_MODEL));
		// The boundary lies between LEVEL_01 and LEVEL_02: from level 02 on the report refers to
		// an installed command.
		assertTrue(QualificationInterpreter.refersToInstalledCommand(QualificationClassification.LEVEL_02_QUALIFIES_COMMANDS));
		assertTrue(QualificationInterpreter.refersToInstalledCommand(QualificationClassification.LEVEL_06_QUALIFIES_EXECUTION));

		// the explanation says what the next level lacks
		assertEquals("Mandatory parameters are missing",
				QualificationClassification.LEVEL_02_QUALIFIES_COMMANDS.getDefaultNonExecutionQualificationExplanation());
		// At level 06 nothing is lacking, so the explanation is the empty string.
		assertEquals("", QualificationClassification.LEVEL_06_QUALIFIES_EXECUTION.getDefaultNonExecutionQualificationExplanation());
	}

	@Test
	void parametersAreValidForARoleOnlyWithoutInvalidOrInconsistentOnesAndNothingMissingInItsReach() {
		WorkflowRoleCommons wr = new WorkflowRoleCommons();
		// With nothing recorded on a fresh object, ENDUSER passes.
		assertTrue(QualificationInterpreter.parametersAreValidForRole(wr, WorkflowRole.ENDUSER));

		// Missing parameters marked at CREATOR fail both the ENDUSER check and the CREATOR check.
		wr.setLowestCommonDenominatorMissingParameters(WorkflowRole.CREATOR);
		assertFalse(QualificationInterpreter.parametersAreValidForRole(wr, WorkflowRole.ENDUSER));
		assertFalse(QualificationInterpreter.parametersAreValidForRole(wr, WorkflowRole.CREATOR));

		// Clears the missing marker so that only the inconsistency at ENDUSER decides, and that
		// still fails UBER.
		wr.setLowestCommonDenominatorMissingParameters(WorkflowRole.NONE);
		wr.setLowestCommonDenominatorInconsistentParameters(WorkflowRole.ENDUSER);
		assertFalse(QualificationInterpreter.parametersAreValidForRole(wr, WorkflowRole.UBER));

		wr.setLowestCommonDenominatorInconsistentParameters(WorkflowRole.NONE);
		// With the other markers at NONE, invalid parameters at ADMINISTRATOR fail the ENDUSER
		// check.
		wr.setLowestCommonDenominatorInvalidParameters(WorkflowRole.ADMINISTRATOR);
		assertFalse(QualificationInterpreter.parametersAreValidForRole(wr, WorkflowRole.ENDUSER));
	}

	@Test
	void editingAndSeeingParametersDependOnTheRole() {
		WorkflowRoleCommons wr = new WorkflowRoleCommons();
		// With the highest common denominator at ADMINISTRATOR, CREATOR and ADMINISTRATOR may edit
		// but ENDUSER may not.
		wr.setHighestCommonDenominatorParameters(WorkflowRole.ADMINISTRATOR);
		assertTrue(QualificationInterpreter.hasEditableParams(wr, WorkflowRole.CREATOR));
		assertTrue(QualificationInterpreter.hasEditableParams(wr, WorkflowRole.ADMINISTRATOR));
		assertFalse(QualificationInterpreter.hasEditableParams(wr, WorkflowRole.ENDUSER));

		// Parameters of role ADMINISTRATOR are shown; those of ENDUSER or NONE are not.
		assertTrue(QualificationInterpreter.parameterRoleVisibleTo(WorkflowRole.ADMINISTRATOR));
		assertFalse(QualificationInterpreter.parameterRoleVisibleTo(WorkflowRole.ENDUSER));
		assertFalse(QualificationInterpreter.parameterRoleVisibleTo(WorkflowRole.NONE));
	}
}
