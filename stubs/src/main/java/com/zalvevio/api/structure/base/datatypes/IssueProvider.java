// Stand-in for the workbench host: an object with an issue list (a molecule project).
package com.zalvevio.api.structure.base.datatypes;

import com.zalvevio.api.free.datatypes.framework.listener.ObjectListener;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.ProjectFacade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public interface IssueProvider {

    /** Sent to the provider's issue listeners when issues are selected (e.g. in the issue list editor). */
    class IssueSelectedEvent {
        private final List<Issue> issues;
        private final boolean autoZoom;

        public IssueSelectedEvent(List<Issue> issues, boolean autoZoom) {
            this.issues = new ArrayList<Issue>(issues);
            this.autoZoom = autoZoom;
        }

        public List<Issue> getIssues() {
            return Collections.unmodifiableList(issues);
        }

        public boolean doAutoZoom() {
            return autoZoom;
        }
    }

    /** Whether the provider's issues have been announced in this session. */
    enum State {
        NOT_SHOWN, SHOWN_THIS_SESSION, CREATED_EARLIER_SESSION;

        private static final Map<IssueProvider, State> STATES = Collections.synchronizedMap(new WeakHashMap<IssueProvider, State>());

        public static State get(IssueProvider provider) {
            State s = STATES.get(provider);
            return s == null ? NOT_SHOWN : s;
        }

        public static void set(IssueProvider provider, State state) {
            STATES.put(provider, state);
        }
    }

    IssueList getIssueList();

    void addListener(ObjectListener listener);

    /** Removes the issues unless a permission controller other than the seeker holds the provider. */
    void safeRemoveIssues(List<Issue> issues, WorkbenchManager manager, Object permissionSeeker) throws ProjectFacade.PermissionException;

    void sendIssueSelectedEvent(List<Issue> issues, boolean autoZoom);
}
