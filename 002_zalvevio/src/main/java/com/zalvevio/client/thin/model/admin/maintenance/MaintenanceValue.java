/*
 * Serializable pair of a maintenance message and an on/off flag, compared by value on both fields.
 * Both fields are mutable and may be null; equals, hashCode and toString all accept nulls.
 */
package com.zalvevio.client.thin.model.admin.maintenance;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 *  Class with maintenance mode information, if enabled, a message and the maintenance mode state.
 * 
 */
public class MaintenanceValue implements CommonBeanSerialization {

	private static final long	serialVersionUID	= -5470626614666935534L;
	
	private String maintenanceMessage;
	/**
	 * Boxed, so it can hold null as well as true and false; callers that unbox it must check for
	 * null first.
	 */
	private Boolean maintenanceModeEnabled;

	/**
	 * Constructor.
	 * @param maintenanceMessage	Message to show to sessions when a maintenance operation is requested.
	 * @param maintenanceModeEnabled The state of maintenance mode.
	 */
	public MaintenanceValue(String maintenanceMessage, Boolean maintenanceModeEnabled) {
		this.maintenanceMessage = maintenanceMessage;
		this.maintenanceModeEnabled = maintenanceModeEnabled;
	}
	
	/**
	 * Default constructor.
	 */
	public MaintenanceValue() {
		// Defaults to an empty message with the mode off; false is autoboxed to Boolean.FALSE.
		this("", false);
	}

	public String getMaintenanceMessage() {
		return maintenanceMessage;
	}

	public void setMaintenanceMessage(String maintenanceMessage) {
		this.maintenanceMessage = maintenanceMessage;
	}

	public Boolean getMaintenanceModeEnabled() {
		return maintenanceModeEnabled;
	}

	public void setMaintenanceModeEnabled(Boolean maintenanceModeEnabled) {
		this.maintenanceModeEnabled = maintenanceModeEnabled;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each null field adds 0, so a null message with the flag off gives 31 * 1 + 0 = 31, then
		// 31 * 31 + 1237 = 2198, where 1237 is the hash of Boolean.FALSE.
		result = prime * result + ((maintenanceMessage == null) ? 0 : maintenanceMessage.hashCode());
		result = prime * result + ((maintenanceModeEnabled == null) ? 0 : maintenanceModeEnabled.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj) {
			return true;
		}
		if(obj == null) {
			return false;
		}
		if(getClass() != obj.getClass()) {
			return false;
		}
		MaintenanceValue other = (MaintenanceValue) obj;
		// Two null messages count as equal; a null on one side only makes the objects differ.
		if(maintenanceMessage == null) {
			if(other.maintenanceMessage != null) {
				return false;
			}
		}
		else if(!maintenanceMessage.equals(other.maintenanceMessage)) {
			return false;
		}
		if(maintenanceModeEnabled == null) {
			if(other.maintenanceModeEnabled != null) {
				return false;
			}
		}
		else if(!maintenanceModeEnabled.equals(other.maintenanceModeEnabled)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "MaintenanceValue [maintenanceMessage=" + maintenanceMessage + ", maintenanceModeEnabled=" + maintenanceModeEnabled + "]";
	}
}
