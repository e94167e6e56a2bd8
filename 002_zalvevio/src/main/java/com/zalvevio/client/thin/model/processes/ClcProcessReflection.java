/*
 * Carries a snapshot of one server process as a serializable bean: its id, progress, status texts,
 * times, control flags, user, errors, child process ids and how it ended. The default constructor
 * fills every field with an empty or neutral value. The copy constructor gives the new instance
 * its own exception list and child-id set while sharing the elements. Setters store values without
 * checks, so fields can later hold null; equals, hashCode and toString cover all nineteen fields
 * and treat null as a value of its own.
 */
package com.zalvevio.client.thin.model.processes;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.exceptions.ThinException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClcProcessReflection implements CommonBeanSerialization {

	private static final long	serialVersionUID	= 1L;

	/**
	 * Starts as an empty string, not null.
	 */
	private String				processID;

	/**
	 * Starts at -1 in the default constructor, so a fresh instance is unequal to one whose
	 * progress was set to 0; setProgress accepts any int.
	 */
	private int					progress;
	private String				statusDescription;
	private String				description;
	/**
	 * Both times are plain longs, 0 by default, with no unit fixed by this class; hashCode folds
	 * each one from 64 to 32 bits.
	 */
	private long				jobStartTime;
	private long				creationTime;

	private boolean				suspendable;
	private boolean				stoppable;
	private boolean				done;
	private boolean				suspended;

	private String				username;
	private String				lastPostedMessage;
	/**
	 * Errors recorded for the process; equals compares this list element by element in order and
	 * relies on ThinException's own equals.
	 */
	private List<ThinException>	processExceptions;
	private String				executingServerDescription;

	private boolean				isRequeueable;

	/**
	 * A set, so duplicate child ids collapse to one entry and equality ignores their order.
	 */
	private Set<String>			childProcessIds;
	private String				commandClassification;

	private String				wasStoppedBy;

	/**
	 * UNDETERMINED until set; because it is an enum, equals compares it by identity.
	 */
	private ClcProcessTerminationReason terminationReason;

	/**
	 * Every String starts as "" and both collections start as empty mutable containers, so two
	 * freshly built instances are equal and share a hash code.
	 */
	public ClcProcessReflection() {
		processID = "";
		progress = -1;
		statusDescription = "";
		description = "";
		jobStartTime = 0L;
		creationTime = 0L;
		suspendable = false;
		stoppable = false;
		done = false;
		suspended = false;
		username = "";
		lastPostedMessage = "";
		processExceptions = new ArrayList<ThinException>();
		executingServerDescription = "";

		isRequeueable = false;
		
		childProcessIds = new HashSet<String>();
		commandClassification = "";
		
		wasStoppedBy = "";
		terminationReason = ClcProcessTerminationReason.UNDETERMINED;
	}

	/**
	 * Copies every field from cloneFrom through its getters, and a null cloneFrom throws
	 * NullPointerException at the first call. Strings and the termination reason are shared by
	 * reference.
	 */
	public ClcProcessReflection( ClcProcessReflection cloneFrom ) {
		processID = cloneFrom.getProcessID();
		progress = cloneFrom.getProgress();
		statusDescription = cloneFrom.getStatusDescription();
		description = cloneFrom.getDescription();
		jobStartTime = cloneFrom.getJobStartTime();
		creationTime = cloneFrom.getCreationTime();
		suspendable = cloneFrom.isSuspendable();
		stoppable = cloneFrom.isStoppable();
		done = cloneFrom.isDone();
		suspended = cloneFrom.isSuspended();
		username = cloneFrom.getUsername();
		lastPostedMessage = cloneFrom.getLastPostedMessage();

		wasStoppedBy  = cloneFrom.getWasStoppedBy();
		terminationReason = cloneFrom.getTerminationReason();

		// The copy gets a new ArrayList, so adding to or removing from either instance's list
		// leaves the other alone, but the ThinException objects inside are the same ones; a null
		// list stays null instead of becoming empty.
		List<ThinException> cloneXs = cloneFrom.getProcessExceptions();
		if ( cloneXs == null ) {
			processExceptions = null;
		} else {
			processExceptions = new ArrayList<ThinException>();
			processExceptions.addAll( cloneXs );
		}

		executingServerDescription = cloneFrom.getExecutingServerDescription();

		isRequeueable = cloneFrom.isRequeueable();

		// Child ids get the same treatment: a new HashSet holding the same strings, or null when
		// the source holds null.
		Set<String> cloneIDs = cloneFrom.getChildProcessIds();
		if ( cloneIDs == null ) {
			childProcessIds = null;
		} else {
			childProcessIds = new HashSet<String>();
			childProcessIds.addAll( cloneIDs );
		}
		commandClassification = cloneFrom.getCommandClassification();
	}

	public int getProgress() {
		return progress;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setStatusDescription(String status) {
		this.statusDescription = status;
	}

	public String getStatusDescription() {
		return this.statusDescription;
	}

	public long getJobStartTime() {
		return jobStartTime;
	}

	public void setJobStartTime(long jobStartTime) {
		this.jobStartTime = jobStartTime;
	}

	public String getProcessID() {
		return processID;
	}

	public void setProcessID(String processID) {
		this.processID = processID;
	}

	public boolean isSuspendable() {
		return suspendable;
	}

	public void setSuspendable(boolean suspendable) {
		this.suspendable = suspendable;
	}

	public boolean isStoppable() {
		return stoppable;
	}

	public void setStoppable(boolean stoppable) {
		this.stoppable = stoppable;
	}

	public boolean isDone() {
		return done;
	}

	public void setDone(boolean done) {
		this.done = done;
	}

	public boolean isSuspended() {
		return suspended;
	}

	public void setSuspended(boolean suspended) {
		this.suspended = suspended;
	}

	/**
	 * Returns the live list, not a copy, so a caller that adds to it changes this object and its
	 * hash code.
	 */
	public List<ThinException> getProcessExceptions() {
		return processExceptions;
	}

	public void setProcessExceptions(List<ThinException> processExceptions) {
		this.processExceptions = processExceptions;
	}

	public long getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getLastPostedMessage() {
		return lastPostedMessage;
	}

	public void setLastPostedMessage(String lastPostedMessage) {
		this.lastPostedMessage = lastPostedMessage;
	}

	public String getExecutingServerDescription() {
		return executingServerDescription;
	}

	public void setExecutingServerDescription(String executingServerDescription) {
		this.executingServerDescription = executingServerDescription;
	}

	public boolean isRequeueable() {
		return isRequeueable;
	}

	public void setRequeueable( boolean isRequeueable ) {
		this.isRequeueable = isRequeueable;
	}

	/**
	 * Also returns the live set; setChildProcessIds stores the given set without copying, null
	 * included.
	 */
	public Set<String> getChildProcessIds() {
		return childProcessIds;
	}

	public void setChildProcessIds( Set<String> childProcessIds ) {
		this.childProcessIds = childProcessIds;
	}
	
	public void setCommandClassification( String commandClassification) {
		this.commandClassification = commandClassification;
	}
	public String getCommandClassification() {
		return this.commandClassification;
	}
	
	public String getWasStoppedBy() {
		return wasStoppedBy;
	}
	public void setWasStoppedBy(String wasStoppedBy) {
		this.wasStoppedBy = wasStoppedBy;
	}

	public ClcProcessTerminationReason getTerminationReason() {
		return terminationReason;
	}
	public void setTerminationReason(ClcProcessTerminationReason terminationReason) {
		this.terminationReason = terminationReason;
	}

	/**
	 * Combines all nineteen fields, starting from 1 and multiplying by 31 before each addition; a
	 * null reference adds 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((childProcessIds == null) ? 0 : childProcessIds.hashCode());
		result = prime * result + ((commandClassification == null) ? 0 : commandClassification.hashCode());
		// Folds the 64-bit time into an int by XORing its high half into its low half; for 2^32 +
		// 5, high half 1 XOR low half 5 gives 4.
		result = prime * result + (int) (creationTime ^ (creationTime >>> 32));
		result = prime * result + ((description == null) ? 0 : description.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (done ? 1231 : 1237);
		result = prime * result + ((executingServerDescription == null) ? 0 : executingServerDescription.hashCode());
		result = prime * result + (isRequeueable ? 1231 : 1237);
		result = prime * result + (int) (jobStartTime ^ (jobStartTime >>> 32));
		result = prime * result + ((lastPostedMessage == null) ? 0 : lastPostedMessage.hashCode());
		result = prime * result + ((processExceptions == null) ? 0 : processExceptions.hashCode());
		result = prime * result + ((processID == null) ? 0 : processID.hashCode());
		result = prime * result + progress;
		result = prime * result + ((statusDescription == null) ? 0 : statusDescription.hashCode());
		result = prime * result + (stoppable ? 1231 : 1237);
		result = prime * result + (suspendable ? 1231 : 1237);
		result = prime * result + (suspended ? 1231 : 1237);
		result = prime * result + ((terminationReason == null) ? 0 : terminationReason.hashCode());
		result = prime * result + ((username == null) ? 0 : username.hashCode());
		result = prime * result + ((wasStoppedBy == null) ? 0 : wasStoppedBy.hashCode());
		return result;
	}

	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a
	 * ClcProcessReflection. Each field is then checked, and two nulls count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if ( this == obj )
			return true;
		if ( obj == null )
			return false;
		if ( getClass() != obj.getClass() )
			return false;
		ClcProcessReflection other = (ClcProcessReflection) obj;
		if ( childProcessIds == null ) {
			if ( other.childProcessIds != null )
				return false;
		} 
		else if ( !childProcessIds.equals(other.childProcessIds) )
			return false;
		if ( commandClassification == null ) {
			if ( other.commandClassification != null )
				return false;
		} 
		else if ( !commandClassification.equals(other.commandClassification) )
			return false;
		if ( creationTime != other.creationTime )
			return false;
		if ( description == null ) {
			if ( other.description != null )
				return false;
		} 
		else if ( !description.equals(other.description) )
			return false;
		if ( done != other.done )
			return false;
		if ( executingServerDescription == null ) {
			if ( other.executingServerDescription != null )
				return false;
		} 
		else if ( !executingServerDescription.equals(other.executingServerDescription) )
			return false;
		if ( isRequeueable != other.isRequeueable )
			return false;
		if ( jobStartTime != other.jobStartTime )
			return false;
		if ( lastPostedMessage == null ) {
			if ( other.lastPostedMessage != null )
				return false;
		} 
		else if ( !lastPostedMessage.equals(other.lastPostedMessage) )
			return false;
		if ( processExceptions == null ) {
			if ( other.processExceptions != null )
				return false;
		} 
		else if ( !processExceptions.equals(other.processExceptions) )
			return false;
		if ( processID == null ) {
			if ( other.processID != null )
				return false;
		} 
		else if ( !processID.equals(other.processID) )
			return false;
		if ( progress != other.progress )
			return false;
		if ( statusDescription == null ) {
			if ( other.statusDescription != null )
				return false;
		} 
		else if ( !statusDescription.equals(other.statusDescription) )
			return false;
		if ( stoppable != other.stoppable )
			return false;
		if ( suspendable != other.suspendable )
			return false;
		if ( suspended != other.suspended )
			return false;
		if ( terminationReason != other.terminationReason )
			return false;
		if ( username == null ) {
			if ( other.username != null )
				return false;
		} 
		else if ( !username.equals(other.username) )
			return false;
		if ( wasStoppedBy == null ) {
			if ( other.wasStoppedBy != null )
				return false;
		} 
		else if ( !wasStoppedBy.equals(other.wasStoppedBy) )
			return false;
		return true;
	}

	/**
	 * Includes both collections, whose text comes from their own toString and that of their
	 * elements.
	 */
	@Override
	public String toString() {
		return "ClcProcessReflection [processID=" + processID + ", progress=" + progress + ", statusDescription="
				+ statusDescription + ", description=" + description + ", jobStartTime=" + jobStartTime
				+ ", creationTime=" + creationTime + ", suspendable=" + suspendable + ", stoppable=" + stoppable
				+ ", done=" + done + ", suspended=" + suspended + ", username=" + username + ", lastPostedMessage="
				+ lastPostedMessage + ", processExceptions=" + processExceptions + ", executingServerDescription="
				+ executingServerDescription + ", isRequeueable=" + isRequeueable + ", childProcessIds="
				+ childProcessIds + ", commandClassification=" + commandClassification + ", wasStoppedBy="
				+ wasStoppedBy + ", terminationReason=" + terminationReason + "]";
	}
}
