/*
 * Carries two serializable lists of process snapshots, one for queued processes and one for
 * running processes, each starting empty. Setters replace a list with the caller's own reference,
 * and getters return the stored list, so edits made through either side are shared.
 */
package com.zalvevio.client.thin.model.processes;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.ArrayList;

public class ServerProcessManagerProcesses implements IsSerializable
{
	public ArrayList<ClcProcessReflection> getQueuedProcesses()
	{
		return queuedProcesses;
	}
	public void setQueuedProcesses(ArrayList<ClcProcessReflection> queuedProcesses)
	{
		this.queuedProcesses = queuedProcesses;
	}
	public ArrayList<ClcProcessReflection> getRunningProcesses()
	{
		return runningProcesses;
	}
	public void setRunningProcesses(ArrayList<ClcProcessReflection> runningProcesses)
	{
		this.runningProcesses = runningProcesses;
	}

	private ArrayList<ClcProcessReflection> queuedProcesses = new ArrayList<ClcProcessReflection>();
	private ArrayList<ClcProcessReflection> runningProcesses = new ArrayList<ClcProcessReflection>();
}
