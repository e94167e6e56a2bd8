/*
 * Mirrors a process that runs on the server as a local workbench process. Its state comes from a
 * ClcProcessReflection snapshot, which setServerProcessReflection replaces on each poll.
 * updateReflections copies the done, suspended and exception state from that snapshot, shows new
 * server messages on the main frame and registers the base stop once the server reports
 * completion. Child processes sit in a map keyed by process ID, guarded by synchronizing on that
 * map and updated recursively from the same poll. Stop, suspend and resume requests go to the
 * server on a separate thread.
 */
package com.zalvevio.client.server.process;

import com.zalvevio.api.base.algorithm.Edt;
import com.zalvevio.api.base.process.ClcProcess;
import com.zalvevio.api.base.process.HasChildProcesses;
import com.zalvevio.api.base.process.RemoteClcProcess;
import com.zalvevio.api.base.session.ApplicationContext;
import com.zalvevio.api.clc.graphics.framework.HiDPIScalingUtil;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.facade.impl.ServerFacadeImpl;
import com.zalvevio.api.server.facade.model.login.LoginManager;
import com.zalvevio.client.thin.model.exceptions.ProcessNotFoundException;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.exceptions.ThinException;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;
import com.zalvevio.client.thin.model.processes.ClcProcessTerminationReason;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ServerClcProcess extends ClcProcess implements RemoteClcProcess, ServerProcessCommons,
        HasChildProcesses {

    /**
     * Latest server snapshot; most getters read through it, so their values change whenever a new
     * reflection is set.
     */
    private ClcProcessReflection serverRef;
    /**
     * Cached from the snapshot by updateReflections instead of read live, so isDone changes only
     * on the next update.
     */
    private boolean serverProcessIsDone = false;
    private boolean serverProcessIsSuspended = false;
    /**
     * Last server message already handled; the constructor records the current one without showing
     * it, so only later changes are shown.
     */
    private String lastProcessPosting = "";
    private List<ThinException> serverExceptions;
    private WorkbenchManager appCtx;
    /**
     * Set while a control thread runs; a control request made while it is true is dropped.
     */
    private boolean controlInProgress;
    /**
     * Child processes keyed by process ID; reads and writes synchronize on this map.
     */
    private Map<String, ServerClcProcess> children;

    /**
     * Computed once at construction from the login session; later login changes do not affect
     * descriptions.
     */
    private boolean admin;

    /**
     * Command classification that selects the cloud server icon instead of the plain server icon.
     */
    private static final String CMD_CLASS_CLOUD = "CloudExecuterCommandReference:CloudExecuterParameters";

    private enum ControlMethod {

        RESUME,
        STOP,
        SUSPEND
    }

    /**
     * Reads the initial state without showing messages or stopping, through
     * updateReflections(false), then indexes the given children by process ID; a null child set
     * means no children. The start time comes from the server's creation time, not the local
     * clock.
     */
    public ServerClcProcess(WorkbenchManager applicationContext,
            ClcProcessReflection serverRef, Set<ServerClcProcess> childProcesses) {
        super(applicationContext);
        this.serverRef = serverRef;
        this.appCtx = applicationContext;
        HiDPIScalingUtil.ClcIcon16HiRes res;
        if (CMD_CLASS_CLOUD.equals(serverRef.getCommandClassification())) {
            res = new HiDPIScalingUtil.ClcIcon16HiRes("server/cloud_server");
        } else {
            res = new HiDPIScalingUtil.ClcIcon16HiRes("actions/server");
        }
        setIcon(res);
        controlInProgress = false;
        updateReflections(false);
        children = new HashMap<String, ServerClcProcess>();
        if (childProcesses != null) {
            for (ServerClcProcess child : childProcesses) {
                children.put(child.getProcessID(), child);
            }
        }

        LoginManager lm = ServerFacadeImpl.getFacade().getLoginManager();
        admin = lm.isLoggedIn() && lm.getLoginSession().isAdmin();
        setStartTime(serverRef.getCreationTime());
    }

    @Override
    public boolean giveShutDownWarning() {
        return false;
    }

    @Override
    public int getProgress() {
        return serverRef.getProgress();
    }

    @Override
    public String getDescription() {
        if (serverRef.getDescription() == null) {
            return "";
        }
        // Admins see the owner's user name before the description; for example, user name u1 and
        // description Import give "u1 Import".
        return admin ? serverRef.getUsername() + " " + serverRef.getDescription() : serverRef.getDescription();
    }

    @Override
    public String getDescToolTip() {
        // With server exceptions the tooltip lists each message followed by a line break and
        // closes the html tag; otherwise it is the opening tag followed by the description.
        StringBuilder messageBuilder = new StringBuilder("<html>");

        if ((this.serverExceptions != null) && (this.serverExceptions.size() > 0)) {
            for (ThinException thinException : this.serverExceptions) {
                messageBuilder.append(thinException.getMessage()).append("<br/>");
            }

            messageBuilder.append("</html>");
        } else {
            messageBuilder.append(this.serverRef.getDescription());
        }

        return (messageBuilder.toString());
    }

    @Override
    public boolean isStoppable() {
        return serverRef.isStoppable();
    }

    @Override
    public boolean isSuspendable() {
        return serverRef.isSuspendable();
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void doStop() {
        // Only asks the server to stop; the base stop is registered later, when a snapshot reports
        // the process as done.
        controlServerProcess(ControlMethod.STOP);
    }

    @Override
    public void doSuspend() {
        super.doSuspend();
        // The base state changes first, before the server request is sent on its own thread.
        controlServerProcess(ControlMethod.SUSPEND);
    }

    @Override
    public void doAbort() {
        super.doAbort();
    }

    @Override
    public void doResume() {
        super.doResume();
        controlServerProcess(ControlMethod.RESUME);
    }

    @Override
    public boolean isDone() {
        return serverProcessIsDone;
    }

    @Override
    public boolean isSuspended() {
        return serverProcessIsSuspended;
    }

    @Override
    public String getProcessID() {
        return serverRef.getProcessID();
    }

    @Override
    public Set<String> getChildProcessIds() {
        return serverRef.getChildProcessIds();
    }

    @Override
    public String getStatusDescription() {
        return serverRef.getStatusDescription();
    }

    @Override
    public void run() {
        super.run();
    }

    @Override
    public synchronized void start() {
        // Runs nothing locally; it only registers the base stop for a process the server already
        // reports as done, so a finished child ends at once.
        if (isDone()) {
            super.doStop();
        }
    }

    /**
     * With postStatuschanges false it only copies state. With true it skips processes already
     * marked done, shows a message frame when the server message differs from the last one
     * ignoring case, and calls the base stop once the snapshot says done. The check at entry uses
     * the previous cached flag, so the stop runs on the update where completion first appears.
     */
    private void updateReflections(boolean postStatuschanges) {
        if (isDone() && postStatuschanges) {
            //Ignore updates of finished processes 
            return;
        }
        this.serverExceptions = this.serverRef.getProcessExceptions();
        this.serverProcessIsDone = this.serverRef.isDone();
        this.serverProcessIsSuspended = this.serverRef.isSuspended();
        final String freshServerPosting =
                this.serverRef.getLastPostedMessage() == null
                        ? ""
                        : this.serverRef.getLastPostedMessage();
        if (!lastProcessPosting.equalsIgnoreCase(freshServerPosting) && postStatuschanges) {
            // The frame is placed 30 pixels from the left and 220 above the main frame's height,
            // sized 320 by 150; with a 900-pixel main frame its top is at 680. The height is read
            // now, before the posting is queued on the event thread.
            final int fh = appCtx.getMainFrame().getHeight();
            Edt.execute(new Runnable() {

                @Override
                public void run() {
                    appCtx.getMainFrame().
                            postMessageFrame(serverRef.getDescription(),
                                    freshServerPosting, 30,
                                    fh - 220, 320, 150);
                }
            });
        }
        lastProcessPosting = freshServerPosting;
        if (isDone() && postStatuschanges) {
            //Let the base process register the stop
            super.doStop();
        }
    }

    /**
     * Update server reflection
     *
     * @param clcProcessReflection new server reference
     * @param updatedChildren the updated child processes reflections
     */
    public void setServerProcessReflection(ClcProcessReflection clcProcessReflection,
            Set<ClcProcessReflection> updatedChildren) {
        // Known children get their new snapshot with no grandchildren passed, so deeper levels are
        // not updated on this path. Unknown children are created and started, which stops them at
        // once if they are already done. This process's own status update runs last.
        serverRef = clcProcessReflection;
        if (updatedChildren != null && !updatedChildren.isEmpty()) {
            synchronized (children) {
                for (ClcProcessReflection updatedChild : updatedChildren) {
                    ServerClcProcess serverClcProcess = children.get(updatedChild.getProcessID());
                    if (serverClcProcess != null) {
                        // update the existing child
                        serverClcProcess.setServerProcessReflection(updatedChild, null);
                    } else {
                        // add the new child process to the list
                        ServerClcProcess childClcProcess = new ServerClcProcess(appCtx, updatedChild, null);
                        children.put(childClcProcess.getProcessID(), childClcProcess);
                        // start only stops the child if it is already done
                        childClcProcess.start();
                    }
                }
            }
        }
        // posting of status updates
        updateReflections(true);
    }

    @Override
    public ServerTerminatedProcess createTerminatedProcess(ApplicationContext manager) {
        // create terminated children from terminated child processes
        List<ServerTerminatedProcess> terminatedChildren = new LinkedList<ServerTerminatedProcess>();
        // Children become terminated records first, recursively, from a copy of the child map.
        for (ServerClcProcess child : getChildProcesses()) {
            terminatedChildren.add(child.createTerminatedProcess(manager));
        }
        ServerTerminatedProcess serverTerminatedProcess = new ServerTerminatedProcess(this, appCtx);
        serverTerminatedProcess.addChildren(terminatedChildren);

        // The termination reason is set on this process after its terminated record is built.
        setTerminationReason();

        return serverTerminatedProcess;
    }

    private void setTerminationReason() {
        setTerminationReason(toWbTerminationReason(serverRef.getTerminationReason()));
    }

    /**
     * UNDETERMINED maps to null, and any other constant maps by name, so the workbench enum needs
     * a constant of the same name or valueOf throws IllegalArgumentException. A null argument
     * throws NullPointerException in the switch.
     */
    static ClcProcess.TerminationReason toWbTerminationReason(ClcProcessTerminationReason serverTerminationReason) {
        switch (serverTerminationReason) {
            case UNDETERMINED:
                return null;
            default:
                return ClcProcess.TerminationReason.valueOf(serverTerminationReason.name());
        }
    }

    @Override
    public List<ThinException> getServerExceptions() {
        return serverExceptions;
    }

    public void setServerExceptions(List<ThinException> serverExceptions) {
        this.serverExceptions = serverExceptions;
    }

    /**
     * Runs the server call on a new thread named after the method and the process ID. While it
     * runs, stop, suspend and requeue are turned off on the snapshot, and afterwards only
     * stoppable is turned back on. A process the server no longer knows is ignored, and other
     * service errors go to the registered ServiceException handler.
     */
    private void controlServerProcess(final ControlMethod method) {
        if (!controlInProgress) {
            final String procId = serverRef.getProcessID();
            String senderThreadName = "Server process control invocation " + method + " on " + procId;
            Thread controlThread = new Thread(senderThreadName) {
                @Override
                public void run() {
                    super.run();
                    try {
                        controlInProgress = true;
                        serverRef.setStoppable(false); // to avoid multiple activations of the control button
                        serverRef.setSuspendable(false);
                        serverRef.setRequeueable(false);
                        if (method.equals(ControlMethod.RESUME)) {
                            ServerFacadeImpl.getFacade().
                                    doResumeProcess(procId);
                        } else if (method.equals(ControlMethod.STOP)) {
                            ServerFacadeImpl.getFacade().doStopProcess(procId);
                        } else if (method.equals(ControlMethod.SUSPEND)) {
                            ServerFacadeImpl.getFacade().
                                    doSuspendProcess(procId);
                        }
                    } catch (ProcessNotFoundException e) {
                        // the process may already have been removed
                    } catch (ServiceException e) {
                        appCtx.getExceptionHandlerRegister().getHandler(ServiceException.class).handleException(e);
                    } finally {
                        controlInProgress = false;
                        serverRef.setStoppable(true);
                    }
                }
            };
            controlThread.start();
        }
    }

    @Override
    public int compareTo(ClcProcess other) {
        // Orders by the base comparison first; only on a tie with another server process are the
        // process IDs compared as strings, and a tie with any other kind of process stays 0.
        int superCompare = super.compareTo(other);
        if (superCompare != 0) {
            return superCompare;
        }
        if (!(other instanceof ServerProcessCommons)) {
            // don't know what kind of animal this is, discussion aborted
            return superCompare;
        }
        ServerProcessCommons otherS = (ServerProcessCommons)other;
        if (this.getProcessID().equals(otherS.getProcessID())) {
            // are the same process, discussion aborted
            return 0;
        }
        // else set this after that
        return this.getProcessID().compareTo(otherS.getProcessID());
    }

    /**
     *
     * @return a shallow copy of the child processes
     */
    @Override
    public List<ServerClcProcess> getChildProcesses() {
        // Copies under the map's lock so callers can iterate without holding it while polls add
        // children.
        synchronized (children) {
            return new LinkedList<ServerClcProcess>(children.values());
        }
    }

    @Override
    public int hashCode() {
        // Includes the identity hash, matching equals, which also requires the identity hashes to
        // agree.
        return Objects.hash(getStartTime(), System.identityHashCode(this), this.getProcessID());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClcProcess)) {
            return false;
        }
        if (!(other instanceof ServerProcessCommons)) {
            return false;
        }
        ClcProcess otherProcess = (ClcProcess)other;
        ServerProcessCommons otherS = (ServerProcessCommons)other;
        // Equal only when start time, identity hash and process ID all match, so two separate
        // objects that mirror the same server process normally compare unequal.
        return otherProcess.getStartTime() == this.getStartTime()
                && System.identityHashCode(other) == System.identityHashCode(this)
                && getProcessID().equals(otherS.getProcessID());
    }

}
