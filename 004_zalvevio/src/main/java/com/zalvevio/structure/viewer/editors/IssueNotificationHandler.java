/*
 * Turns issue-list change events from a provider into pop-up notifications on a panel, queued
 * through a notification queue. It remembers how many issues were last reported. After a change it
 * waits until the panel has a height, then reports only the growth since that count. A flag allows
 * one pending check at a time, so a burst of changes yields at most one message. A separate call
 * reports the total count once per session for providers not created in an earlier session.
 */
package com.zalvevio.structure.viewer.editors;

import com.zalvevio.api.free.datatypes.framework.listener.ObjectEvent;
import com.zalvevio.api.free.datatypes.framework.listener.ObjectListener;
import com.zalvevio.api.free.gui.icon.DefaultClcIcon;
import com.zalvevio.api.structure.base.datatypes.IssueList;
import com.zalvevio.api.structure.base.datatypes.IssueProvider;
import com.zalvevio.api.structure.base.utils.TextUtils;
import com.zalvevio.api.structure.viewer.editors.ConditionalInvokeLater;

import java.awt.Point;

import javax.swing.Icon;
import javax.swing.JPanel;

public class IssueNotificationHandler implements ObjectListener {
    /**
     * Baseline for new-issue counts; starts at the list size when the handler is built.
     */
    private int numberOfIssuesLastShown;
    /**
     * True while a deferred check is pending; both doRun and timedOut clear it.
     */
    private boolean hasScheduledNotification;
    private IssueProvider provider;
    private JPanel panel;
    private NotificationQueue queue;
    private Icon notificationIcon;

    public IssueNotificationHandler(IssueProvider provider, JPanel panel, NotificationQueue queue) {
        notificationIcon = new DefaultClcIcon("editors/structure/issues_editor");
        this.provider = provider;
        this.panel = panel;
        this.queue = queue;
        numberOfIssuesLastShown = provider.getIssueList().getIssues().size();
    }

    public void eventOccurred(ObjectEvent event) {
        if (event instanceof IssueList.IssueListChanged) {
            issueListChanged();
        }
    }

    private void showMessage(String caption, String message, Icon icon) {
        Notification notification = new Notification(caption, message, panel);
        notification.setIcon(icon);
        // The box's top edge is placed 140 pixels above the panel's bottom, so a default 110-pixel
        // box leaves a 30-pixel gap; on a panel 500 pixels high, y is 360.
        notification.setRelativeLocation(new Point(0, panel.getHeight() - 140));
        queue.add(notification);
    }


    private void issueListChanged() {
        // Changes arriving while a check is pending are dropped, but the pending check reads the
        // list size when it runs, so their issues are still counted.
        if (!hasScheduledNotification) {
            hasScheduledNotification = true;
            ConditionalInvokeLater cil = new ConditionalInvokeLater() {
                public boolean isReady() {
                    return panel.getHeight() > 0;
                }
                public void doRun() {
                    int issues = provider.getIssueList().getIssues().size();
                    // With a baseline of 3 and 5 issues now, the message is "2 new issue(s)". A
                    // drop to 1 shows nothing. Either way the baseline becomes the current size.
                    int newIssues = issues - numberOfIssuesLastShown;
                    if (newIssues > 0)
                        showMessage("Issues", TextUtils.pluralize("%s new issue(s) found.", newIssues), notificationIcon);
                    hasScheduledNotification = false;
                    numberOfIssuesLastShown = issues;
                }
                public void timedOut() {
                    hasScheduledNotification = false;
                    // On time-out nothing is shown, yet the baseline moves to the current size, so
                    // issues added meanwhile are not reported later.
                    numberOfIssuesLastShown = provider.getIssueList().getIssues().size();
                }
            };
            cil.invokeLater();
        }
    }

    public void showInitialNotification() {
        IssueProvider.State state = IssueProvider.State.get(provider);
        if (state == IssueProvider.State.CREATED_EARLIER_SESSION)
            // We have seen this in an earlier session: do not show anything
            return;
        if (state == IssueProvider.State.SHOWN_THIS_SESSION)
            return;
        // The state is recorded before the deferred show, so a second call before it runs returns
        // early instead of queueing a second message.
        IssueProvider.State.set(provider, IssueProvider.State.SHOWN_THIS_SESSION);

        // Remember it, then show the number of issues once the panel is showing
        ConditionalInvokeLater cil = new ConditionalInvokeLater() {
            public boolean isReady() {
                // Unlike the change check, this one also requires the panel to be showing, not
                // just sized.
                return panel.isShowing() && panel.getHeight() > 0;
            }
            public void doRun() {
                int issues = provider.getIssueList().getIssues().size();
                // Only show a notification if there are issues
                if (issues > 0)
                    showMessage("Issues", TextUtils.pluralize("%s issue(s) found during import.", issues), notificationIcon);
            }
        };
        cil.invokeLater();
    }
}
