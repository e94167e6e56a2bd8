// Stand-in for the workbench host: the issues of an issue provider (a molecule project).
package com.zalvevio.api.structure.base.datatypes;

import com.zalvevio.api.free.datatypes.framework.listener.ObjectEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class IssueList {

    /** Sent by the owner after its issue list has changed. */
    public static class IssueListChanged extends ObjectEvent {
        public IssueListChanged(Object source) {
            super(source);
        }
    }

    /** Sent by the owner before issues are removed, so that views drop their selection. */
    public static class IssueListClear extends ObjectEvent {
        public IssueListClear(Object source) {
            super(source);
        }
    }

    private final IssueProvider owner;
    private final List<Issue> issues = new ArrayList<Issue>();

    public IssueList() {
        this(null);
    }

    IssueList(IssueProvider owner) {
        this.owner = owner;
    }

    /** The provider whose list this is, or null. */
    public IssueProvider getOwner() {
        return owner;
    }

    public List<Issue> getIssues() {
        return Collections.unmodifiableList(issues);
    }

    void add(Issue issue) {
        issues.add(issue);
    }

    void removeAll(Collection<Issue> removed) {
        issues.removeAll(removed);
    }
}
