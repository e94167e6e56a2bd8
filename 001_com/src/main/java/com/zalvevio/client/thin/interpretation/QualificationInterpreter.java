package com.zalvevio.client.thin.interpretation;

import com.zalvevio.api.clc.workflows.bean.WorkflowRole;
import com.zalvevio.client.thin.model.qualification.QualificationClassification;
import com.zalvevio.client.thin.model.qualification.WorkflowRoleCommons;

/**
 * A Helper class to get required authorization-based information for any
 * process except for the generation of the model :D
 */

public class QualificationInterpreter {

    /**
     * A lower-demanding test is that the current client role has permission to
     * view/edit parameter Authority At least one parameter can be viewed
     * 
     * @return true if the currentUserRole can view-edit parent.
     */
    public static boolean hasEditableParams(WorkflowRoleCommons wr, WorkflowRole currentRole) {
        // All role comparisons here depend on the declaration order of WorkflowRole, so reordering
        // its constants changes every result.
        return wr.getHighestCommonDenominatorParameters().ordinal() >= currentRole.ordinal();
    }

    /**
     * @return true only if there are no invalid or inconsistent parameters and
     *         the missing parameters are out of reach of the current role
     */
    public static boolean parametersAreValidForRole(WorkflowRoleCommons wr, WorkflowRole currentRole) {
        WorkflowRole invalidRole = wr.getLowestCommonDenominatorInvalidParameters();
        WorkflowRole inconsistentRole = wr.getLowestCommonDenominatorInconsistentParameters();
        WorkflowRole missingRole = wr.getLowestCommonDenominatorMissingParameters();

        // The three getters must not return null. A missing parameter is tolerated only when its
        // role ordinal is strictly above the current role's, so an equal ordinal fails.
        return invalidRole.equals(WorkflowRole.NONE) && inconsistentRole.equals(WorkflowRole.NONE)
                && missingRole.ordinal() > currentRole.ordinal();
    }

    /**
     * Interpret the QualificationClassification to determine if it represents
     * an command already installed - on which BC can be propagated to the
     * ServerCommandReference
     * 
     * @param commandQualification
     *            Qualification to test
     * @return true if a command already installed on server
     */
    public static boolean refersToInstalledCommand(QualificationClassification commandQualification) {

        int reportOrdinal = commandQualification.ordinal();

        int installBaseOKOrdinal = QualificationClassification.LEVEL_02_QUALIFIES_COMMANDS.ordinal();

        // LEVEL_02_QUALIFIES_COMMANDS and every classification declared after it count as already
        // installed.
        return reportOrdinal >= installBaseOKOrdinal;
    }

    /**
     * 
     * @param currentRole
     *            the role currently in-effect
     * @return true if the role may see configured parameter values
     */
    public static boolean parameterRoleVisibleTo(WorkflowRole currentRole) {

        // Only the most isolated end-users should not see configured values
        return (currentRole.ordinal() < WorkflowRole.ENDUSER.ordinal());
        
    }

}
