package com.zalvevio.client.thin.model.admin.maintenance;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 *  Class with maintenance mode information, a message and the maintenance mode status.
 * 
 */
public class MaintenanceValueState implements CommonBeanSerialization {

	private static final long	serialVersionUID	= -5470626614666935534L;
	
	private String maintenanceMessage;
	private MaintenanceState maintenanceState;

	/**
	 * Constructor.
	 * @param maintenanceMessage	Message to show to sessions when a maintenance operation is requested.
	 * @param maintenanceState The state of maintenance mode.
	 */
	public MaintenanceValueState(String maintenanceMessage, MaintenanceState maintenanceState) {
		this.maintenanceMessage = maintenanceMessage;
		this.maintenanceState = maintenanceState;
	}
	
	/**
	 * Default constructor.
	 */
	public MaintenanceValueState() {
		// The default instance is off with an empty message.
		this("", MaintenanceState.MAINTENANCE_OFF);
	}

	public String getMaintenanceMessage() {
		return maintenanceMessage;
	}

	public void setMaintenanceMessage(String maintenanceMessage) {
		this.maintenanceMessage = maintenanceMessage;
	}

	public MaintenanceState getMaintenanceState() {
		return maintenanceState;
	}

	public void setMaintenanceState(MaintenanceState maintenanceState) {
		this.maintenanceState = maintenanceState;
	}

	
	// Any state other than MAINTENANCE_OFF counts as enabled
	public Boolean getMaintenanceModeEnabled() {
		// A null state also counts as enabled, since only MAINTENANCE_OFF is checked.
		return !MaintenanceState.MAINTENANCE_OFF.equals(getMaintenanceState());
	}

	// Maps the flag to MAINTENANCE_ON or MAINTENANCE_OFF
	public void setMaintenanceModeEnabled(Boolean maintenanceModeEnabled) {
		// The argument is unboxed, so null throws NullPointerException. True always maps to plain
		// MAINTENANCE_ON, never to the logout, shutdown or restart states.
		this.setMaintenanceState(maintenanceModeEnabled ? MaintenanceState.MAINTENANCE_ON : MaintenanceState.MAINTENANCE_OFF);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((maintenanceMessage == null) ? 0 : maintenanceMessage.hashCode());
		result = prime * result + ((maintenanceState == null) ? 0 : maintenanceState.hashCode());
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
		MaintenanceValueState other = (MaintenanceValueState) obj;
		if(maintenanceMessage == null) {
			if(other.maintenanceMessage != null) {
				return false;
			}
		}
		else if(!maintenanceMessage.equals(other.maintenanceMessage)) {
			return false;
		}
		// Enum constants are singletons, so identity comparison is enough and handles null.
		if(maintenanceState != other.maintenanceState) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "MaintenanceValue [maintenanceMessage=" + maintenanceMessage + ", maintenanceState=" + maintenanceState + "]";
	}
}
