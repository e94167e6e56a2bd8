/*
 * Holds the inputs for a server plugin management command: the operation to run, the plugin
 * archive to install, the id of a plugin to uninstall, and where in a cluster the command runs.
 * Both constructors call init after the base constructor, so each of this class's fields starts
 * with a non-null default: NO_OPERATION, an empty ThinBinaryData, empty ids and EXECUTE_MASTER.
 * The cluster scope and dedicated node id are also readable through the CommandExecutionScope
 * interface it implements.
 */
package com.zalvevio.client.thin.model.command.plugin;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.GwtTransient;
import com.zalvevio.client.thin.model.ThinBinaryData;
import com.zalvevio.client.thin.model.command.CommandExecutionScope;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;

public class ServerPluginManagementParameters extends ServerCommandParameters implements  CommonBeanSerialization, CommandExecutionScope {

    private static final long serialVersionUID = 1L;
    
    /**
     * NO_OPERATION is the value init assigns until a caller picks another operation.
     */
    public enum Operation implements CommonBeanSerialization {
        INSTALL_PLUGIN,
        UNINSTALL_PLUGIN,
        RELOAD_PLUGINS,
        NO_OPERATION
    } 

    @GwtTransient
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
     * Takes the base settings from the given parameters, while this class's own fields still come
     * from init and not from the argument.
     */
    public ServerPluginManagementParameters(ServerCommandParameters commandParameters) {
        super(commandParameters);
        init();
    }

    private void init(){
        this.sOAPBinaryDataCpaFileToInstall = new ThinBinaryData();
        this.operation = Operation.NO_OPERATION;
        this.pluginToUnInstallId = "";
        this.clusterExecutionScope = ClusterExecutionScope.EXECUTE_MASTER;
        this.dedicatedSlaveNodeId = "";
    }
    
    

    @Override
    public String toString() {
        return "ServerPluginManagementParameters [sOAPBinaryDataCpaFileToInstall=" + sOAPBinaryDataCpaFileToInstall + ", operation=" + operation + ", pluginToUnInstallId=" + pluginToUnInstallId + ", clusterExecutionScope=" + clusterExecutionScope + ", dedicatedSlaveNodeId=" + dedicatedSlaveNodeId + ", getExecutionEnvironment()=" + getExecutionEnvironment() + ", getNotificationPreferences()=" + getNotificationPreferences() + ", getSharingPreferences()=" + getSharingPreferences() + "]";
    }

    /**
     * The log copy clones the binary data through its own clone4log and copies the operation and
     * uninstall id. The cluster scope and dedicated node id keep the defaults that init gives the
     * new instance.
     */
    @Override
    public ServerPluginManagementParameters clone4log() {
        ServerPluginManagementParameters clone = new ServerPluginManagementParameters(super.clone4log());
        clone.setCpaFileToInstall(this.getCpaFileToInstall().clone4log());
        clone.setOperation(this.getOperation());
        clone.setPluginToUnInstallId(this.getPluginToUnInstallId());
        return clone;
    }

    public String getPluginToUnInstallId() {
        return pluginToUnInstallId;
    }

    public void setPluginToUnInstallId(String pluginToUnInstallId) {
        this.pluginToUnInstallId = pluginToUnInstallId;
    }

    /**
     * This getter and the setter below expose the sOAPBinaryDataCpaFileToInstall field under the
     * name CpaFileToInstall.
     */
    public ThinBinaryData getCpaFileToInstall() {
        return sOAPBinaryDataCpaFileToInstall;
    }

    public void setCpaFileToInstall(ThinBinaryData sOAPBinaryDataCpaFileToInstall) {
        this.sOAPBinaryDataCpaFileToInstall = sOAPBinaryDataCpaFileToInstall;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    /**
     * Serves the CommandExecutionScope interface and returns EXECUTE_MASTER unless a caller has
     * set another scope.
     */
    @Override
    public ClusterExecutionScope getClusterExecutionScope() {
        return clusterExecutionScope;
    }

    public void setClusterExecutionScope(ClusterExecutionScope clusterExecutionScope) {
        this.clusterExecutionScope = clusterExecutionScope;
    }

    @Override
    public String getDedicatedSlaveNodeId() {
        return dedicatedSlaveNodeId;
    }

    public void setDedicatedSlaveNodeId(String dedicatedSlaveNodeId) {
        this.dedicatedSlaveNodeId = dedicatedSlaveNodeId;
    }

    

}
