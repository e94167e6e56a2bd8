/*
 * Carries a list of ScheduledCommand values plus an ApiCacheId in one CommonBeanSerialization
 * bean, with the same shape as ScheduledCommandReferences. The default constructor fills both
 * fields with an empty ArrayList and a new ApiCacheId, while the setters accept any value,
 * including null. equals and hashCode compare cacheId first and then the list, element by element
 * in order.
 */
package com.zalvevio.client.thin.model.schedule;

import com.zalvevio.client.thin.model.ApiCacheId;
import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

public class ScheduledCommands implements CommonBeanSerialization {

	private static final long serialVersionUID = 8100107839442818765L;
	private List<ScheduledCommand> scheduledCommands;
	private ApiCacheId cacheId;
	
	public ScheduledCommands(List<ScheduledCommand> scheduledCommands, ApiCacheId cacheId) {
		this.scheduledCommands = scheduledCommands;
		this.cacheId = cacheId;
	}
	public ScheduledCommands() {
		// Callers receive this list reference through getScheduledCommands, so adding to the
		// returned list changes this bean and its hash.
		this(new ArrayList<ScheduledCommand>(),new ApiCacheId());
	}
	
	public List<ScheduledCommand> getScheduledCommands() {
		return scheduledCommands;
	}
	public void setScheduledCommands(List<ScheduledCommand> scheduledCommands) {
		this.scheduledCommands = scheduledCommands;
	}
	public ApiCacheId getCacheId() {
		return cacheId;
	}
	public void setCacheId(ApiCacheId cacheId) {
		this.cacheId = cacheId;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null field contributes 0, so a bean with both fields set to null hashes to
		// 31*(31*1+0)+0 = 961.
		result = prime * result + ((cacheId == null) ? 0 : cacheId.hashCode());
		result = prime * result + ((scheduledCommands == null) ? 0 : scheduledCommands.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class match is required, so a subclass instance is never equal to one of this
		// type.
		if (getClass() != obj.getClass())
			return false;
		ScheduledCommands other = (ScheduledCommands) obj;
		if (cacheId == null) {
			if (other.cacheId != null)
				return false;
		} else if (!cacheId.equals(other.cacheId))
			return false;
		if (scheduledCommands == null) {
			if (other.scheduledCommands != null)
				return false;
		} else if (!scheduledCommands.equals(other.scheduledCommands))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "ScheduledCommands [scheduledCommands=" + scheduledCommands + ", cacheId=" + cacheId + "]";
	}
	
	
	
}
