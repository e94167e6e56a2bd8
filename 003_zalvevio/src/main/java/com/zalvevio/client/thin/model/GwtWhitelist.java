/*
 * A bean with no behaviour, whose public fields exist only so that each declared type is reachable
 * from this class. The class never reads or assigns any field, so every field stays null on a new
 * instance. Only the declared types matter; the field names just keep the fields distinct. To
 * expose another model type, add a field of that type. Removing a field can drop its type from the
 * whitelist if nothing else reaches it.
 */
package com.zalvevio.client.thin.model;

import com.zalvevio.api.clc.workflows.bean.InstalledWorkflowBean;
import com.zalvevio.api.clc.workflows.bean.WorkflowBean;
import com.zalvevio.api.clc.workflows.bean.WorkflowConnectionBean;
import com.zalvevio.api.clc.workflows.bean.WorkflowElementBean;
import com.zalvevio.api.clc.workflows.bean.WorkflowElementBeanParameter;
import com.zalvevio.api.clc.workflows.bean.WorkflowHandlerBean;
import com.zalvevio.api.clc.workflows.bean.WorkflowReferenceData;
import com.zalvevio.api.clc.workflows.bean.WorkflowReferenceObject;
import com.zalvevio.client.thin.cwe.api.result.WorkflowExecutionResult;
import com.zalvevio.client.thin.model.admin.ThinPluginDescripterBinaryIcon;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.authentication.AuthenticationConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.authentication.Group;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.cloud.CloudConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.cluster.Node;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.cluster.SlaveNodeManagerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.containerization.ContainerizationConfigurationDocker;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.containerization.ContainerizationConfigurations;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.containerization.ContainerizationType;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.directcommand.DirectCommandConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.grid.GridConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.notification.NotificationConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.permission.ServerApiPermissionConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.SafeFileDirectories;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.cloud.aws.S3StorageConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.scheduling.WorkflowDistributionMode;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.templatecommand.InstalledTemplateCommand;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.templatecommand.TemplateCommandManagerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.users.UserConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.InstalledWorkflowPlugin;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.WorkflowConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.WorkflowConfiguration01;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.WorkflowConfiguration02;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.WorkflowConfiguration03;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.WorkflowConfiguration04;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.WorkflowConfiguration05;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.WorkflowConfiguration06;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.WorkflowConfiguration07;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.WorkflowConfiguration08;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.WorkflowConfiguration09;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.WorkflowConfiguration10;
import com.zalvevio.client.thin.model.admin.configuration.system.ServerMainConfiguration;
import com.zalvevio.client.thin.model.admin.maintenance.MaintenanceValue;
import com.zalvevio.client.thin.model.admin.maintenance.SessionInvalidationValue;
import com.zalvevio.client.thin.model.admin.userhome.PersistenceModelUserHomeConfiguration;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.command.algo.ServerCommandAlgoOutput;
import com.zalvevio.client.thin.model.command.algo.ServerCommandAlgoParameters;
import com.zalvevio.client.thin.model.command.algo.ServerCommandAlgoReference;
import com.zalvevio.client.thin.model.command.algo.ServerCommandExportAlgoOutput;
import com.zalvevio.client.thin.model.command.algo.ServerCommandExportAlgoReference;
import com.zalvevio.client.thin.model.command.algo.ServerCommandWorkflowAlgoOutput;
import com.zalvevio.client.thin.model.command.algo.ServerCommandWorkflowAlgoParameters;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeBoolean;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeByte;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeClcUrl;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeClcUrlFile;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeClcUrlObject;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeDouble;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeEnum;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeGeneticCode;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeInteger;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeLong;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypePassword;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeString;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeTrimLinker;
import com.zalvevio.client.thin.model.command.batch.ServerBatchCommandParameters;
import com.zalvevio.client.thin.model.command.batch.ServerWorkflowBatchCommandOutput;
import com.zalvevio.client.thin.model.command.batch.ServerWorkflowBatchCommandParameters;
import com.zalvevio.client.thin.model.command.clexe.ServerCommandClExeReference;
import com.zalvevio.client.thin.model.command.clexe.master.CommandLineExecuterMasterOutput;
import com.zalvevio.client.thin.model.command.clexe.master.CommandLineExecuterMasterParameters;
import com.zalvevio.client.thin.model.command.clexe.master.CommandLineExecuterMasterReference;
import com.zalvevio.client.thin.model.command.clexe.types.TypeAlgoCommand;
import com.zalvevio.client.thin.model.command.clexe.types.TypeContextSubstitute;
import com.zalvevio.client.thin.model.command.clexe.types.TypeIncludedScript;
import com.zalvevio.client.thin.model.command.clexe.types.TypeInteger;
import com.zalvevio.client.thin.model.command.clexe.types.TypeSafeFile;
import com.zalvevio.client.thin.model.command.cloud.CloudExecuterCommandReference;
import com.zalvevio.client.thin.model.command.cloud.CloudExecuterParameters;
import com.zalvevio.client.thin.model.command.direct.DirectCommandOutput;
import com.zalvevio.client.thin.model.command.direct.DirectCommandParameters;
import com.zalvevio.client.thin.model.command.direct.DirectCommandReference;
import com.zalvevio.client.thin.model.command.grid.GridExecuterCommandReference;
import com.zalvevio.client.thin.model.command.grid.GridExecuterParameters;
import com.zalvevio.client.thin.model.command.maintenance.RemoveTerminatedProcessesCommandReference;
import com.zalvevio.client.thin.model.command.maintenance.RemoveTerminatedProcessesOutput;
import com.zalvevio.client.thin.model.command.maintenance.RemoveTerminatedProcessesParameters;
import com.zalvevio.client.thin.model.command.notification.ResultLinkSubstituteParameters;
import com.zalvevio.client.thin.model.command.pipeline.AssignedResources;
import com.zalvevio.client.thin.model.command.plugin.ServerPluginManagementCommandReference;
import com.zalvevio.client.thin.model.command.plugin.ServerPluginManagementParameters;
import com.zalvevio.client.thin.model.command.workflow.WorkflowCommandOutput;
import com.zalvevio.client.thin.model.command.workflow.WorkflowCommandParameters;
import com.zalvevio.client.thin.model.command.workflow.parameter.WorkflowElementBeanParameterExternal;
import com.zalvevio.client.thin.model.command.workflow.parameter.WorkflowElementBeanParameterExternalOrphane;
import com.zalvevio.client.thin.model.command.workflow.sub.AlsoRealOutputMapping;
import com.zalvevio.client.thin.model.command.workflow.sub.MoveToRealOutputRequest;
import com.zalvevio.client.thin.model.command.workflow.sub.OutputElementPathMapping;
import com.zalvevio.client.thin.model.command.workflow.sub.PerObjectIterateUnitOutput;
import com.zalvevio.client.thin.model.command.workflow.sub.PerOutputElementOutput;
import com.zalvevio.client.thin.model.command.workflow.sub.SubWorkflowCommandOutput;
import com.zalvevio.client.thin.model.command.workflow.sub.SubWorkflowCommandParameters;
import com.zalvevio.client.thin.model.direct.cloud.SafeFileCopyRequest;
import com.zalvevio.client.thin.model.direct.cloud.SafeFileCopyResponse;
import com.zalvevio.client.thin.model.direct.cloud.cce.AWSLogResult;
import com.zalvevio.client.thin.model.direct.cloud.cce.CloudPresetTestResult;
import com.zalvevio.client.thin.model.direct.extapp.ExtAppMigrationRequest;
import com.zalvevio.client.thin.model.direct.extapp.ExtAppMigrationResult;
import com.zalvevio.client.thin.model.direct.pluginmanager.CheckForPluginUpdateResult;
import com.zalvevio.client.thin.model.direct.pluginmanager.DownloadInstallPluginRequest;
import com.zalvevio.client.thin.model.direct.pluginmanager.DownloadInstallPluginResults;
import com.zalvevio.client.thin.model.direct.pluginmanager.DownloadablePluginsResult;
import com.zalvevio.client.thin.model.direct.pluginmanager.GetRegisteredPluginsRequest;
import com.zalvevio.client.thin.model.direct.pluginmanager.GetRegisteredPluginsResult;
import com.zalvevio.client.thin.model.direct.pluginmanager.UnInstallPluginRequest;
import com.zalvevio.client.thin.model.direct.pluginmanager.UnInstallPluginResults;
import com.zalvevio.client.thin.model.executionenvironment.ServerCLCExecutionEnvironment;
import com.zalvevio.client.thin.model.executionenvironment.ServerCloudExecutionEnvironment;
import com.zalvevio.client.thin.model.executionenvironment.ServerGridExecutionEnvironment;
import com.zalvevio.client.thin.model.legacy.CLCObjectReferences;
import com.zalvevio.client.thin.model.log.DataBaseType;
import com.zalvevio.client.thin.model.log.LogEntry;
import com.zalvevio.client.thin.model.log.LogEntryObjectPlaceholder;
import com.zalvevio.client.thin.model.log.LogQuery;
import com.zalvevio.client.thin.model.notification.NotificationChannelIdentifier;
import com.zalvevio.client.thin.model.notification.NotificationChannelIdentifierConfigured;
import com.zalvevio.client.thin.model.notification.admin.AdminNotificationConfiguration;
import com.zalvevio.client.thin.model.notification.message.NotificationMessage;
import com.zalvevio.client.thin.model.notification.plugin.ProcessOutputObjectAlgo;
import com.zalvevio.client.thin.model.notification.user.UserNotificationPreference;
import com.zalvevio.client.thin.model.plugin.settings.PluginSettingBoolean;
import com.zalvevio.client.thin.model.plugin.settings.PluginSettingHidden;
import com.zalvevio.client.thin.model.plugin.settings.PluginSettings;
import com.zalvevio.client.thin.model.plugin.settings.SettingKeyPlugin;
import com.zalvevio.client.thin.model.safefile.SafeFileLocation;
import com.zalvevio.client.thin.model.safefile.SafeFileLocations;
import com.zalvevio.client.thin.model.schedule.JobScheduleTypeInterval;
import com.zalvevio.client.thin.model.schedule.JobScheduleTypeManual;
import com.zalvevio.client.thin.model.schedule.JobScheduleTypeParameterQualification;
import com.zalvevio.client.thin.model.serialization.SerializedBeanJSON;
import com.zalvevio.client.thin.model.settings.SettingsPersisted;
import com.zalvevio.server.model.ClcUrlParameterWithAttachment;
import com.zalvevio.server.model.SOAPBinaryData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * List of objects which need serialization and other 
 * use by the GWT based ThinClient. Used for the GWT white listing.
 */
public class GwtWhitelist implements CommonBeanSerialization {

	/**
	 * A fixed serialVersionUID keeps Java serialization compatible as fields are added; changing
	 * it makes data written under the old value fail with InvalidClassException when read back.
	 */
	private static final long serialVersionUID = -4273266508445903174L;

	public InstalledTemplateCommand templateCommand;

	public ServerCommandReference commandReference;

	/**
	 * The parameter and output types of the algo command are listed as a pair, as most command
	 * families below are.
	 */
	public ServerCommandAlgoParameters serverCommandAlgoParameters;
	public ServerCommandAlgoOutput serverCommandAlgoOutput;

    /**
     * The reference, parameter and output types of the terminated-process removal command are kept
     * together.
     */
    public RemoveTerminatedProcessesCommandReference removeTerminatedProcessesCommandReference;
    public RemoveTerminatedProcessesParameters removeTerminatedProcessesParameters;
    public RemoveTerminatedProcessesOutput removeTerminatedProcessesOutput;	
	
	/**
	 * These fields declare the collection classes themselves, alongside the model types.
	 */
	public ArrayList arrayList;
	public List aList;
	public HashSet<?> hs;
	
	public CLCObjectReferences refs;
	
	public DataBaseType dataBaseType;
	
	/**
	 * The cluster node manager configuration, the main server configuration and the cluster Node
	 * type.
	 */
	public SlaveNodeManagerConfiguration slaveNodeManagerConfiguration;
	public ServerMainConfiguration serverMainConfiguration;
	public Node slaveNode;
	
	/**
	 * The reference and parameter types of the plugin management command.
	 */
	public ServerPluginManagementCommandReference serverPluginManagementCommandReference;
	public ServerPluginManagementParameters serverPluginManagementParameters;
	
	public ServerConfigurationModule serverConfigurationModule;
	public TemplateCommandManagerConfiguration templateCommandManagerConfiguration;
	
	public CommandLineExecuterMasterParameters commandLineExecuterMasterParameters;
	public AuthenticationConfiguration authenticationConfiguration;
	public UserConfiguration userConfiguration;
	public Group group;
	public CommandLineExecuterMasterOutput masterOutput;
	/**
	 * ServerInformation has no import because it lives in this same package; LicenseInformation
	 * further down is the same.
	 */
	public ServerInformation serverInformation;
	public CommandLineExecuterMasterReference commandLineExecuterMasterReference;
	/**
	 * The safe-file types: the directory configuration, a single location, the location list and
	 * the S3 storage configuration.
	 */
	public SafeFileDirectories safeFileDirectories;
	public SafeFileLocation safeFileLocation;
	public S3StorageConfiguration safeFileS3Configuration;
	public SafeFileLocations safeFileLocations;
	/**
	 * The grid executor's command reference and parameters, next to the grid subsystem
	 * configuration.
	 */
	public GridExecuterCommandReference gridExecuterCommandReference;
	public GridExecuterParameters gridExecuterParameters;
	public GridConfiguration gridConfiguration;
	public ServerBatchCommandParameters batchCommandParameters;
	
	public ClcUrlParameter clcUrlParameter;
	/**
	 * ClcUrlParameterWithAttachment is taken from the server model package, outside the
	 * thin-client model tree, as is SOAPBinaryData further down.
	 */
	public ClcUrlParameterWithAttachment clcUrlParameterWithAttachment;

	/**
	 * Execution environment types; the cloud variant is declared further down.
	 */
	public ServerCLCExecutionEnvironment serverCLCExecutionEnvironment;
	public ServerGridExecutionEnvironment serverGridExecutionEnvironment;
	
	public ServerApiPermissionConfiguration apiPermissionConfiguration;
	
	/**
	 * The reference, output and parameter types of the direct command, with SerializedBeanJSON
	 * from the serialization package.
	 */
	public DirectCommandReference reference;
	public DirectCommandOutput dco;
	public DirectCommandParameters dcp;
	public SerializedBeanJSON tpjson;
	
	public DirectCommandConfiguration directCommandConfiguration;
	
	public TypeContextSubstitute contextSubstitute;
	
	public WorkflowCommandParameters workflowp;
	
	/**
	 * The sub-workflow types, from mappings and output records through to the per-object iteration
	 * output. The numbered suffixes only make the field names unique.
	 */
	public SubWorkflowCommandParameters workflowp_1;
	public OutputElementPathMapping workflowp_2;
	public SubWorkflowCommandOutput workflowp_3;
	public PerOutputElementOutput workflowp_4;
	public AlsoRealOutputMapping workflowp_5;
	public MoveToRealOutputRequest workflowp_6;
    public PerObjectIterateUnitOutput workflowp_7;
	
	
	/**
	 * The base workflow configuration, followed by each numbered variant. A class is not covered
	 * just because it resembles another, so each numbered variant gets a field of its own.
	 */
	public WorkflowConfiguration wfConfiguration;
	
	public WorkflowConfiguration01 l2_1;
	public WorkflowConfiguration02 l2_2;
	public WorkflowConfiguration03 l2_3;
	public WorkflowConfiguration04 l2_4;
	public WorkflowConfiguration05 l2_5;
	public WorkflowConfiguration06 l2_6;
	public WorkflowConfiguration07 l2_7;
	public WorkflowConfiguration08 l2_8;
	public WorkflowConfiguration09 l2_9;
	public WorkflowConfiguration10 l2_10;
	
	/**
	 * The workflow distribution mode from the scheduling subsystem.
	 */
	public WorkflowDistributionMode wfDistMode;
	
	public InstalledWorkflowPlugin plugin;
	public ServerCommandAlgoReference algoReference;
	
	public ThinPluginDescripterBinaryIcon tpdbi;
	
	/**
	 * The workflow definition bean types (the workflow, its connections, elements and handlers)
	 * come from the com.zalvevio.api workflow bean package.
	 */
	public WorkflowBean wfb;
	public WorkflowConnectionBean wcb;
	public WorkflowElementBean web;
	public WorkflowHandlerBean whb;
	
	/**
	 * The base element parameter type and its external subtype are both declared, so each class is
	 * listed in its own right.
	 */
	public WorkflowElementBeanParameter awebp;
	public WorkflowElementBeanParameterExternal workflowElementBeanParameter;
	
	/**
	 * The workflow reference object and reference data types.
	 */
	public WorkflowReferenceObject referenceObject;
	public WorkflowReferenceData referenceData;
	
	/**
	 * One field per algo parameter value type: boolean, byte, the three ClcUrl forms, double,
	 * integer, long and string. The enum, genetic code, password and trim linker value types
	 * follow further down.
	 */
	public ValueTypeBoolean q2;
	public ValueTypeByte r2;
	public ValueTypeClcUrl s2;
	public ValueTypeClcUrlFile t2;
	public ValueTypeClcUrlObject u2;
	public ValueTypeDouble v2;
	public ValueTypeInteger w2;
	public ValueTypeLong x2;
	public ValueTypeString y2;
	
	public WorkflowElementBeanParameterExternalOrphane z2;
	
	/**
	 * These are the command-line executor types, each listed separately. The included-script and
	 * algo-command types appear further down.
	 */
	public TypeInteger a3;
	
	public WorkflowCommandOutput b3;
	
	public TypeSafeFile c3;
	
	/**
	 * All three job schedule types are listed: interval, manual and parameter qualification.
	 */
	public JobScheduleTypeInterval d3;
	public JobScheduleTypeManual e3;
	public JobScheduleTypeParameterQualification f3;
	
	/**
	 * The export algo reference type; its output type is declared further down.
	 */
	public ServerCommandExportAlgoReference exportAlgoReference;
	
	/**
	 * The notification types: channel identifiers, user preferences, the admin configuration, the
	 * message, the subsystem configuration and the result link substitution parameters.
	 */
	public NotificationChannelIdentifierConfigured g3;
	public NotificationChannelIdentifier h3;
	public UserNotificationPreference i3;
	public AdminNotificationConfiguration j3;
	public UserNotificationPreference k3;
	public NotificationMessage l3;
	public NotificationConfiguration m3;
	public ResultLinkSubstituteParameters n3;
	
	/**
	 * Persisted settings, followed by the maintenance values for session invalidation and
	 * maintenance mode.
	 */
	public SettingsPersisted o3;
	
	public SessionInvalidationValue p3;
	public MaintenanceValue q3;
	/**
	 * The pipeline's assigned resources, then binary data for SOAP transfer.
	 */
	public AssignedResources ar1;
	public SOAPBinaryData soapbin;
	
	/**
	 * The log entry, log query and object placeholder types from the log package.
	 */
	public LogEntry le;
	public LogQuery ql;
	public LogEntryObjectPlaceholder lop;

	public LicenseInformation licenseInformation;
	
	public ValueTypeEnum valueTypeEnum;
	public ValueTypeGeneticCode valueTypeGeneticCode;
	public ValueTypePassword valueTypePassword;
	public ValueTypeTrimLinker valueTypeTrimLinker;
	
	/**
	 * The plugin settings container, its boolean and hidden setting types and the plugin setting
	 * key.
	 */
	public PluginSettings pluginSettings; 
			
	public PluginSettingBoolean pluginSettingBoolean;
	public PluginSettingHidden pluginSettingHidden;
	public SettingKeyPlugin settingKeyPlugin;
	
	/**
	 * The plugin output object type from the notification package, then the installed workflow
	 * bean.
	 */
	public ProcessOutputObjectAlgo processOutputObjectAlgo;
	public InstalledWorkflowBean installedWorkflowBean;
	
	public ServerCommandClExeReference serverCommandClExeReference;	
	public TypeAlgoCommand typeAlgoCommand;
	
	public ServerCommandExportAlgoOutput serverCommandExportAlgoOutput;
	
	/**
	 * The request and result of the registered-plugin query, next to the cloud configuration and
	 * the cloud execution environment.
	 */
	public GetRegisteredPluginsRequest getRegisteredPluginsRequest;
	public GetRegisteredPluginsResult getRegisteredPluginsResult;
	public CloudConfiguration cloudConfiguration;
	public ServerCloudExecutionEnvironment serverCloudExecutionEnvironment;
	
	/**
	 * The cloud executor's command reference and parameters.
	 */
	public CloudExecuterCommandReference cloudExecuterCommandReference;
	public CloudExecuterParameters cloudExecuterParameters;
	
	/**
	 * The parameter and output pairs for workflow algo commands and workflow batch commands.
	 */
	public ServerCommandWorkflowAlgoParameters serverCommandWorkflowAlgoParameters;
	public ServerCommandWorkflowAlgoOutput serverCommandWorkflowAlgoOutput;
	
	public ServerWorkflowBatchCommandParameters serverWorkflowBatchCommandParameters;
	public ServerWorkflowBatchCommandOutput serverWorkflowBatchCommandOutput;
	
	/**
	 * The containerization types: the configuration list, the type selector and the
	 * Docker-specific configuration.
	 */
	public ContainerizationConfigurations containerizationConfigurations;
	public ContainerizationType containerizationType;
	public ContainerizationConfigurationDocker containerizationConfigurationDocker;
	
	/**
	 * The request and result pair for external app migration.
	 */
	public ExtAppMigrationRequest extAppMigrationRequest;
	public ExtAppMigrationResult extAppMigrationResult;
	
	/**
	 * The persistence model for the user home configuration.
	 */
	public PersistenceModelUserHomeConfiguration persistenceModelUserHomeConfiguration;
	
	/**
	 * The plugin manager's download, install, update check and uninstall request and result types.
	 */
	public DownloadInstallPluginRequest downloadInstallPluginRequest;
	public DownloadablePluginsResult downloadablePluginsResult;
	public DownloadInstallPluginResults downloadInstallPluginResult;
	
	public CheckForPluginUpdateResult checkForPluginUpdateResult;
	
	public UnInstallPluginRequest unInstallPluginRequest;
	public UnInstallPluginResults unInstallPluginResults;
	
	/**
	 * The AWS log result from the cloud direct package.
	 */
	public AWSLogResult awsLogResult;
	
	/**
	 * The workflow execution result type from the same cwe API tree as WorkflowStatus.
	 */
	public WorkflowExecutionResult workflowExecutionResult;
	
	public TypeIncludedScript typeIncludedScript;
	
	/**
	 * The request and response pair for safe-file copy, followed by the result of a cloud preset
	 * test.
	 */
	public SafeFileCopyRequest safeFileCopyRequest;
	public SafeFileCopyResponse safeFileCopyResponse;

	public CloudPresetTestResult cloudPresetTestResult;
	
}
