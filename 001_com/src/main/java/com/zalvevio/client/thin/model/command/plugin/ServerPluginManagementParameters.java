/*
 * Carries the inputs of a plugin management command: which Operation to run, the CPA file to
 * install, the id of the plugin to uninstall, and where in a cluster the command runs. Both
 * constructors call init(). So every instance starts with an empty binary file, NO_OPERATION,
 * empty id strings and the EXECUTE_MASTER scope before any setter runs. The cluster scope and the
 * slave node id are read through the overridden getters. clone4log builds a logging copy on top of
 * the base class logging copy.
 */
package com.zalvevio.client.thin.model.command.plugin;

import com.zalvevio.client.thin.model.ThinBinaryData;
import com.zalvevio.client.thin.model.command.CommandExecutionScope;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Plugin Management command parameters
 */
public class ServerPluginManagementParameters extends ServerCommandParameters implements IsSerializable,
CommandExecutionScope {
    private static final long serialVersionUID = 1L;

    /**
     * NO_OPERATION is the default that init() sets. Implementing IsSerializable lets the enum
     * travel through GWT RPC along with the parameters.
     */
    public enum Operation implements IsSerializable {
	INSTALL_PLUGIN, UNINSTALL_PLUGIN, RELOAD_PLUGINS, NO_OPERATION
    }

    /**
     * Input CPA file to install
     */
    private ThinBinaryData sOAPBinaryDataCpaFileToInstall;

    private Operation operation;

    private String pluginToUnInstallId;

    private ClusterExecutionScope clusterExecutionScope;

    private String dedicatedSlaveNodeId;

    public ServerPluginManagementParameters() {
	super();
	init();
    }

    /**
     * Uses the execution environment from clone source
     * 
     * @param clone
     */
    public ServerPluginManagementParameters( final ServerCommandParameters clone ) {
	// Only the base class state comes from the clone source. init() then resets every field of
	// this class to its default, so the operation, file and ids are not carried over.
	super( clone );
	init();
    }

    private void init() {
	sOAPBinaryDataCpaFileToInstall = new ThinBinaryData();
	operation = Operation.NO_OPERATION;
	pluginToUnInstallId = "";
	clusterExecutionScope = ClusterExecutionScope.EXECUTE_MASTER;
	dedicatedSlaveNodeId = "";
    }

    @Override
    public String toString() {
	return super.toString() + "," + "pluginFile=" + sOAPBinaryDataCpaFileToInstall + ", Operation="
		+ getOperation() + ",PluginToUnInstallId=" + getPluginToUnInstallId() + ",clusterExecutionScope="
		+ getClusterExecutionScope() + ",dedicatedSlaveNode=" + getDedicatedSlaveNodeId();
    }

    /**
     * Returns a copy for logging, holding the log copy of the CPA file, the
     * operation and the plugin id to uninstall
     */
    @Override
    public ServerPluginManagementParameters clone4log() {
	// super.clone4log() yields the base logging copy, which the copy constructor wraps.
	// getCpaFileToInstall() must not be null here, because its clone4log is called directly.
	final ServerPluginManagementParameters clone = new ServerPluginManagementParameters( super.clone4log() );
	clone.setCpaFileToInstall( getCpaFileToInstall().clone4log() );
	clone.setOperation( getOperation() );
	clone.setPluginToUnInstallId( getPluginToUnInstallId() );
	return clone;
    }

    public String getPluginToUnInstallId() {
	return pluginToUnInstallId;
    }

    public void setPluginToUnInstallId( final String pluginToUnInstallId ) {
	this.pluginToUnInstallId = pluginToUnInstallId;
    }

    /**
     * @return the cpaFileToInstall
     */
    public ThinBinaryData getCpaFileToInstall() {
	return sOAPBinaryDataCpaFileToInstall;
    }

    /**
     * @param sOAPBinaryDataCpaFileToInstall
     *            the cpaFileToInstall to set
     */
    public void setCpaFileToInstall( final ThinBinaryData sOAPBinaryDataCpaFileToInstall ) {
	this.sOAPBinaryDataCpaFileToInstall = sOAPBinaryDataCpaFileToInstall;
    }

    public Operation getOperation() {
	return operation;
    }

    public void setOperation( final Operation operation ) {
	this.operation = operation;
    }

    @Override
    public ClusterExecutionScope getClusterExecutionScope() {
	return clusterExecutionScope;
    }

    public void setClusterExecutionScope( final ClusterExecutionScope clusterExecutionScope ) {
	this.clusterExecutionScope = clusterExecutionScope;
    }

    @Override
    public String getDedicatedSlaveNodeId() {
	return dedicatedSlaveNodeId;
    }

    public void setDedicatedSlaveNodeId( final String dedicatedSlaveNodeId ) {
	this.dedicatedSlaveNodeId = dedicatedSlaveNodeId;
    }
}
