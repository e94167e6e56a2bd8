/*
 * Names the operations the audit log records and maps stored names back to them.
 */
package com.zalvevio.client.thin.model.log;

import com.google.gwt.user.client.rpc.IsSerializable;

public class Operations implements IsSerializable {

	public static enum OperationsLogged implements IsSerializable {
		login("Login"),
		logout("Logout"),
		executeQueue("Command queued"),
		execute("Command done"),
		executionBegin("Command executing"),
		setServerConfiguration("Change server configuration"),
		serverLifeCycle("Server lifecycle"),
		;
				
		private String readAbleName;
		
		OperationsLogged (String readAbleName) { 
			this.readAbleName = readAbleName;
		}
		
		/**
		 * Returns the readable label, so printing executeQueue shows "Command queued".
		 */
		@Override
		public String toString() {
			return readAbleName;
		}
	}
	
	/**
	 * Matches name(), not the label, and is case-sensitive: "login" returns login, while "Login"
	 * or an unknown name returns null.
	 */
	public static OperationsLogged getOperationByName(String enumName) {
		OperationsLogged[] operations = OperationsLogged.values();
		for (int i = 0; i < operations.length; i++) {
			if (operations[i].name().equals(enumName)) {
				return operations[i];
				
			}
		}
		return null;
	}
	

}
