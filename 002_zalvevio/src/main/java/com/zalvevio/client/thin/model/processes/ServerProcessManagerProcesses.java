/*
 * Holds two lists of ClcProcessReflection snapshots, one for queued processes and one for running
 * processes. Both start empty; getters return the live lists and setters replace them without
 * copying, so null can be stored.
 */
package com.zalvevio.client.thin.model.processes;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;

public class ServerProcessManagerProcesses implements CommonBeanSerialization {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Typed as ArrayList rather than List, so the setters accept only ArrayList instances.
	 */
	private ArrayList<ClcProcessReflection> queuedProcesses;
	private ArrayList<ClcProcessReflection> runningProcesses;

	public ServerProcessManagerProcesses() {
		this.queuedProcesses = new ArrayList<ClcProcessReflection>();
		this.runningProcesses = new ArrayList<ClcProcessReflection>();
	}

	public ArrayList<ClcProcessReflection> getQueuedProcesses() {
		return queuedProcesses;
	}

	public void setQueuedProcesses(ArrayList<ClcProcessReflection> queuedProcesses) {
		this.queuedProcesses = queuedProcesses;
	}

	public ArrayList<ClcProcessReflection> getRunningProcesses() {
		return runningProcesses;
	}

	public void setRunningProcesses(ArrayList<ClcProcessReflection> runningProcesses) {
		this.runningProcesses = runningProcesses;
	}
}
