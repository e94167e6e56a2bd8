/*
 * Holds the parameters for removing terminated processes: a ThinDate preservation date and a flag
 * for acting on all users, added to the inherited parameters. Both constructors call init, which
 * sets a new ThinDate and false. clone4log copies both values onto an instance built from the
 * superclass's log copy.
 */
package com.zalvevio.client.thin.model.command.maintenance;

import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.schedule.ThinDate;

public class RemoveTerminatedProcessesParameters extends ServerCommandParameters{

	private static final long serialVersionUID = 1L;
	
	private ThinDate preservationDate;
	private boolean invokeOnAllUsers;

	public RemoveTerminatedProcessesParameters(){
		init();
	}


	public RemoveTerminatedProcessesParameters(ServerCommandParameters commandParameters) {
		super(commandParameters);
		init();
	}

	private void init(){
		preservationDate = new ThinDate();
		invokeOnAllUsers = false;
	}
	
	@Override
	public String toString() {
		String string = 
				"preservationDate=" + preservationDate + 
				",allUsersTerminatedProcesses=" + invokeOnAllUsers; 
		return super.toString() + "," + string;
	}


	@Override
	public RemoveTerminatedProcessesParameters clone4log() {
		RemoveTerminatedProcessesParameters clone =
				new RemoveTerminatedProcessesParameters(super.clone4log());
		// The date object is shared with the original rather than copied, while the boolean is
		// copied by value.
		clone.setPreservationDate(getPreservationDate());
		clone.setInvokeOnAllUsers(isInvokeOnAllUsers());
		return clone;
	}


	public ThinDate getPreservationDate() {
		return preservationDate;
	}

	public void setPreservationDate(ThinDate preservationDate) {
		this.preservationDate = preservationDate;
	}

	public boolean isInvokeOnAllUsers() {
		return invokeOnAllUsers;
	}

	public void setInvokeOnAllUsers(boolean invokeOnAllUsers) {
		this.invokeOnAllUsers = invokeOnAllUsers;
	}


}
