package com.zalvevio.client.thin.model.command;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * <p>
 * Describes execution environment specific requirements for an invocation of a command.
 * </p>
 */
public interface CommandExecutionScope extends  CommonBeanSerialization {

   
	/**
	 * Java serializes enum constants by name, so renaming or removing a constant breaks reading
	 * values written earlier.
	 */
	public enum    ClusterExecutionScope  implements CommonBeanSerialization {NO_SCOPE, EXECUTE_MASTER, EXECUTE_DEDICATED_SLAVE_NODE};
    public ClusterExecutionScope getClusterExecutionScope();
    
    
    
    public String getDedicatedSlaveNodeId();
 

}
