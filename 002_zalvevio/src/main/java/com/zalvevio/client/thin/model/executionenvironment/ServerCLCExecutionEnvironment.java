/*
 * Fixes the description of a server execution environment to "CLC Server" in every constructor.
 * Any shadow process id and assigned resources are passed through to the superclass. The log copy
 * is narrowed to a bare instance.
 */
package com.zalvevio.client.thin.model.executionenvironment;

import com.zalvevio.client.thin.model.command.pipeline.AssignedResources;

/**This class describes the default CLC server execution environment, i.e. commands that are run within the CLC server itself.
 * 
 */
public class ServerCLCExecutionEnvironment extends ServerExecutionEnvironment{

    private static final long serialVersionUID = 3377280351831699100L;
    private static final String DESCRIPTION="CLC Server";
    public ServerCLCExecutionEnvironment() {
        super(DESCRIPTION);
    }

    public ServerCLCExecutionEnvironment(String shadowProcessId,
            AssignedResources assignedResources) {
        super(DESCRIPTION, shadowProcessId, assignedResources);
    }

    public ServerCLCExecutionEnvironment(String shadowProcessId) {
        super(DESCRIPTION, shadowProcessId);
    }
    
    @Override
    public ServerCLCExecutionEnvironment clone4log() {
        // The log copy keeps only the fixed description. Its shadow process id and assigned
        // resources fall back to the superclass defaults, "" and null.
        return new ServerCLCExecutionEnvironment();
    }

	@Override
	public String toString() {
		return "ServerCLCExecutionEnvironment [getDescription()="
				+ getDescription() + ", getAssignedResources()="
				+ getAssignedResources() + ", getShadowProcessId()="
				+ getShadowProcessId() + "]";
	}
}
