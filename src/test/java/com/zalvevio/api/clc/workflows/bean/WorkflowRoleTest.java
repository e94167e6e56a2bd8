/*
 * Checks WorkflowRole.overrule for every ordered pair of the five roles against a table in which a
 * role overrules itself and every role after it, and NONE overrules nothing, not even itself.
 */
package com.zalvevio.api.clc.workflows.bean;

import static com.zalvevio.api.clc.workflows.bean.WorkflowRole.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class WorkflowRoleTest {

	@Test
	void aRoleOverrulesItsEqualsAndTheRolesBelowIt() {
		WorkflowRole[] roles = { UBER, CREATOR, ADMINISTRATOR, ENDUSER, NONE };
		boolean[][] expected = {
				// UBER   CREATOR ADMIN  ENDUSER NONE
				{ true,  true,  true,  true,  true },   // UBER
				{ false, true,  true,  true,  true },   // CREATOR
				{ false, false, true,  true,  true },   // ADMINISTRATOR
				{ false, false, false, true,  true },   // ENDUSER
				{ false, false, false, false, false } }; // NONE
		for (int i = 0; i < roles.length; i++) {
			for (int j = 0; j < roles.length; j++) {
				// The message names the pair, such as CREATOR over UBER, so a failing cell can be
				// identified.
				assertEquals(expected[i][j], roles[i].overrule(roles[j]), roles[i] + " over " + roles[j]);
			}
		}
	}
}
