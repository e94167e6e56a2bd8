/*
 * Holds the outcome of a batch of migrations: the list of individual results, plus two flags
 * saying whether the batch was committed and whether errors occurred. Equality, hashing and the
 * text form all use these three fields, so two instances with equal lists and equal flags compare
 * equal.
 */
package com.zalvevio.client.thin.model.command.workflow;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

public class MigrationResults implements CommonBeanSerialization {
    private List<MigrationResult> migrations;
    private boolean committed;
    private boolean withErrors;

    public MigrationResults() {
        // Starts with an empty mutable list and both flags false, so callers can add results
        // without a null check.
        this(new ArrayList<>(), false, false);
    }

    public MigrationResults(List<MigrationResult> migrations, boolean committed, boolean hasErrors) {
        setCommitted(committed);
        // Stores the caller's list itself, not a copy, so later changes to that list show through
        // this object.
        this.migrations = migrations;
        this.withErrors = hasErrors;
    }

    public List<MigrationResult> getMigrations() {
        return migrations;
    }

    public void setMigrations(List<MigrationResult> migrations) {
        this.migrations = migrations;
    }

    public boolean isCommitted() {
        return committed;
    }

    public void setCommitted(boolean committed) {
        this.committed = committed;
    }

    public boolean isWithErrors() {
        return withErrors;
    }

    public void setWithErrors(boolean withErrors) {
        this.withErrors = withErrors;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The 1231/1237 pair is the one Boolean.hashCode uses. For committed true, withErrors
        // false and an empty list (hash 1), the result goes 31+1231=1262, then 40359, then
        // 1251130.
        result = prime * result + (committed ? 1231 : 1237);
        result = prime * result + (withErrors ? 1231 : 1237);
        result = prime * result + ((migrations == null) ? 0 : migrations.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Because the classes must match exactly, a subclass instance never equals a plain
        // MigrationResults.
        if (getClass() != obj.getClass())
            return false;
        MigrationResults other = (MigrationResults) obj;
        if (committed != other.committed)
            return false;
        if (withErrors != other.withErrors)
            return false;
        if (migrations == null) {
            if (other.migrations != null)
                return false;
        } else if (!migrations.equals(other.migrations))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "MigrationResults [migrations=" + migrations + ", committed=" + committed + ", hasErrors=" + withErrors + "]";
    }
}
