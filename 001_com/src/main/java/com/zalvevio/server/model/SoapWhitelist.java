/*
 * Lists the bean types that travel through the SOAP layer as public fields, so that a serializer
 * inspecting this class's fields learns of each type. The class has no methods and no explicit
 * constructor, and nothing in it assigns a field, so only the declared types matter. Server-side
 * subclasses that add a binary DataHandler sit next to the shared client model types. Removing a
 * field means the serializer no longer learns of that type from this class.
 */
package com.zalvevio.server.model;

import com.zalvevio.client.thin.model.CLCObjectReference;
import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.ServerInformation;
import com.zalvevio.client.thin.model.admin.ThinPluginDescripterBinaryIcon;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.authentication.AuthenticationConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.cluster.SlaveNodeManagerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.directcommand.DirectCommandConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.grid.GridConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.permission.ServerApiPermissionConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.SafeFileDirectories;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.templatecommand.TemplateCommandManagerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.users.UserConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.WorkflowConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.system.ServerMainConfiguration;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.algo.ServerCommandAlgoOutput;
import com.zalvevio.client.thin.model.command.algo.ServerCommandAlgoParameters;
import com.zalvevio.client.thin.model.command.algo.ServerCommandAlgoReference;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeBoolean;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeByte;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeClcUrl;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeClcUrlFile;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeClcUrlObject;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeDouble;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeInteger;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeLong;
import com.zalvevio.client.thin.model.command.algo.parameter.type.ValueTypeString;
import com.zalvevio.client.thin.model.command.batch.ServerBatchCommandParameters;
import com.zalvevio.client.thin.model.command.clexe.CommandLineExecuterOutput;
import com.zalvevio.client.thin.model.command.clexe.CommandLineExecuterParameters;
import com.zalvevio.client.thin.model.command.clexe.master.CommandLineExecuterMasterOutput;
import com.zalvevio.client.thin.model.command.clexe.master.CommandLineExecuterMasterParameters;
import com.zalvevio.client.thin.model.command.clexe.master.CommandLineExecuterMasterReference;
import com.zalvevio.client.thin.model.command.clexe.types.TypeBinaryObject;
import com.zalvevio.client.thin.model.command.clexe.types.TypeBoolean;
import com.zalvevio.client.thin.model.command.clexe.types.TypeBooleanCompound;
import com.zalvevio.client.thin.model.command.clexe.types.TypeCommandOutput;
import com.zalvevio.client.thin.model.command.clexe.types.TypeContextSubstitute;
import com.zalvevio.client.thin.model.command.clexe.types.TypeCsvEnum;
import com.zalvevio.client.thin.model.command.clexe.types.TypeDouble;
import com.zalvevio.client.thin.model.command.clexe.types.TypeExportCommandOutput;
import com.zalvevio.client.thin.model.command.clexe.types.TypeImportCommandInput;
import com.zalvevio.client.thin.model.command.clexe.types.TypeInteger;
import com.zalvevio.client.thin.model.command.clexe.types.TypeSafeFile;
import com.zalvevio.client.thin.model.command.clexe.types.TypeString;
import com.zalvevio.client.thin.model.command.direct.DirectCommandOutput;
import com.zalvevio.client.thin.model.command.direct.DirectCommandParameters;
import com.zalvevio.client.thin.model.command.direct.DirectCommandReference;
import com.zalvevio.client.thin.model.command.exporter.ServerExportCommandReference;
import com.zalvevio.client.thin.model.command.exporter.ServerExporterOutput;
import com.zalvevio.client.thin.model.command.exporter.ServerExporterParameters;
import com.zalvevio.client.thin.model.command.grid.GridExecuterCommandReference;
import com.zalvevio.client.thin.model.command.grid.GridExecuterParameters;
import com.zalvevio.client.thin.model.command.importer.ServerImportCommandReference;
import com.zalvevio.client.thin.model.command.importer.ServerImporterOutput;
import com.zalvevio.client.thin.model.command.importer.ServerImporterParameters;
import com.zalvevio.client.thin.model.command.maintenance.RemoveTerminatedProcessesCommandReference;
import com.zalvevio.client.thin.model.command.maintenance.RemoveTerminatedProcessesOutput;
import com.zalvevio.client.thin.model.command.maintenance.RemoveTerminatedProcessesParameters;
import com.zalvevio.client.thin.model.command.plugin.ServerPluginManagementCommandReference;
import com.zalvevio.client.thin.model.command.plugin.ServerPluginManagementParameters;
import com.zalvevio.client.thin.model.command.workflow.WorkflowCommandOutput;
import com.zalvevio.client.thin.model.command.workflow.WorkflowCommandParameters;
import com.zalvevio.client.thin.model.command.workflow.parameter.WorkflowElementBeanParameterExternal;
import com.zalvevio.client.thin.model.command.workflow.parameter.WorkflowElementBeanParameterExternalOrphane;
import com.zalvevio.client.thin.model.executionenvironment.ServerCLCExecutionEnvironment;
import com.zalvevio.client.thin.model.executionenvironment.ServerGridExecutionEnvironment;
import com.zalvevio.client.thin.model.legacy.CLCFileObjectReference;
import com.zalvevio.client.thin.model.legacy.CLCObjectReferences;
import com.zalvevio.client.thin.model.log.DataBaseType;
import com.zalvevio.client.thin.model.persistence.TransportInsertResult;
import com.zalvevio.client.thin.model.persistence.TransportPersistenceContainer;
import com.zalvevio.client.thin.model.persistence.TransportPersistenceElement;
import com.zalvevio.client.thin.model.persistence.TransportPersistenceFile;
import com.zalvevio.client.thin.model.persistence.TransportPersistenceStructure;
import com.zalvevio.client.thin.model.persistence.TransportRecycleBin;
import com.zalvevio.client.thin.model.qualification.QualificationReportAlgo;
import com.zalvevio.client.thin.model.qualification.QualificationReportMaster;
import com.zalvevio.client.thin.model.qualification.QualificationReportWorkflow;
import com.zalvevio.client.thin.model.safefile.SafeFileLocation;
import com.zalvevio.client.thin.model.safefile.SafeFileLocations;
import com.zalvevio.client.thin.model.serialization.SerializedBeanJSON;
import com.zalvevio.server.model.plugin.ThinPluginDescripterAttachment;

/**
 * Only the declared type of each field counts: a field typed as a base class does not expose its
 * subclasses, so every concrete type that may be sent needs its own field.
 */
public class SoapWhitelist implements CommonBeanSerialization
{
	/**
	 * Fixed stream identifier that stays the same when fields are added or removed, which listing
	 * a new bean type requires.
	 */
	private static final long serialVersionUID = -6864178384289351070L;

	//Here various things has to be added, so the bean serializer knows about it.
	public TransportInsertResult transportInsertResult;
	/**
	 * Persistence transport beans for structure, elements, containers, the recycle bin and files,
	 * together with the insert result type declared just above.
	 */
	public TransportPersistenceStructure transportPersistenceStructure;
	public TransportPersistenceElement transportPersistenceElement;
	public TransportPersistenceContainer transportPersistenceContainer;
	public TransportRecycleBin transportRecycleBin;
	public TransportPersistenceFile transportPersistenceFile;
	/**
	 * Parameters and output of the algorithm command; its matching reference type is declared much
	 * further down, so the list is not grouped strictly by command.
	 */
	public ServerCommandAlgoParameters serverCommandAlgoParameters;
	public ServerCommandAlgoOutput serverCommandAlgoOutput;
	/**
	 * The plural reference collection and the single reference are separate types and each gets a
	 * field; the legacy file reference is declared separately below.
	 */
	public CLCObjectReferences clcObjectReferences;
	public CLCObjectReference clcObjectReference;
	/**
	 * Import and export commands are each listed as a reference, parameters and output triple, a
	 * pattern the maintenance command just below follows too.
	 */
	public ServerImportCommandReference serverImportCommandReference;
    public ServerImporterParameters serverImporterParameters;
    public ServerImporterOutput serverImporterOutput;
    public ServerExportCommandReference serverExportCommandReference;
    public ServerExporterParameters serverExporterParameters;
    public ServerExporterOutput serverExporterOutput;
	public RemoveTerminatedProcessesCommandReference removeTerminatedProcessesCommandReference;
	public RemoveTerminatedProcessesOutput removeTerminatedProcessesOutput;
	public RemoveTerminatedProcessesParameters removeTerminatedProcessesParameters;
	/**
	 * Listed as the subclass that adds the attachment DataHandler; its ThinBinaryData base has no
	 * field of its own in this class.
	 */
	public SOAPBinaryData soapBinaryData;
	public DataBaseType dataBaseType;
	/**
	 * Configuration beans start here but continue in scattered fields further down, such as
	 * authentication, users, safe file directories, grid, permissions, direct commands and
	 * workflow.
	 */
	public SlaveNodeManagerConfiguration slaveNodeManagerConfiguration;
	public ServerMainConfiguration serverMainConfiguration;
	public ServerPluginManagementCommandReference serverPluginManagementCommandReference;
	public ServerPluginManagementParameters serverPluginManagementParameters;
	public TemplateCommandManagerConfiguration templateCommandManagerConfiguration;
	/**
	 * Parameters and output of the command line executer; the master variant's parameters, output
	 * and reference are interleaved among the Type fields that follow.
	 */
	public CommandLineExecuterParameters commandLineExecuterParameters;
	public CommandLineExecuterOutput commandLineExecuterOutput;
	/**
	 * Parameter value types of the command line executer; more of them, such as context
	 * substitute, integer and safe file, appear near the end, so check the whole list before
	 * adding one.
	 */
	public TypeString typeString;
	public TypeExportCommandOutput typeExportCommandOutput;
	public TypeImportCommandInput typeImportCommandInput;
	public TypeCommandOutput typeCommandOutput;
	public TypeBoolean typeBoolean ;
	public TypeBinaryObject typeBinaryObject;
    public CommandLineExecuterMasterParameters commandLineExecuterMasterParameters;
	public TypeCsvEnum typeCsvEnum;
	public TypeBooleanCompound typeBooleanCompound;
	public TypeDouble typeDouble ;
	public AuthenticationConfiguration authenticationConfiguration;
	public UserConfiguration userConfiguration;
	public CommandLineExecuterMasterOutput commandLineExecuterMasterOutput;
	/**
	 * Legacy file reference, declared apart from the legacy plural reference type listed earlier.
	 */
	public CLCFileObjectReference clcFileObjectReference;
	public ServerInformation serverInformation;
	public CommandLineExecuterMasterReference commandLineExecuterMasterReference;
	public SafeFileDirectories safeFileDirectories;
	/**
	 * A single safe file location and its plural holder are distinct types and need a field each.
	 */
	public SafeFileLocation safeFileLocation;
	public SafeFileLocations safeFileLocations;
	/**
	 * Grid command reference and parameters only; unlike the import, export and direct commands,
	 * no grid output type is listed.
	 */
	public GridExecuterCommandReference gridExecuterCommandReference;
	public GridExecuterParameters gridExecuterParameters;
	public GridConfiguration gridConfiguration;
	public ServerBatchCommandParameters serverBatchCommandParameters;

	/**
	 * The base URL parameter and its attachment subclass each get a field, because listing only
	 * the base type would leave the subclass unknown.
	 */
	public ClcUrlParameter clcUrlParameter;
	public ClcUrlParameterWithAttachment clcUrlParameterWithAttachment;

	/**
	 * Both server execution environment variants, CLC and grid, have their own field.
	 */
	public ServerCLCExecutionEnvironment serverCLCExecutionEnvironment;
	public ServerGridExecutionEnvironment serverGridExecutionEnvironment;
	
	public ServerApiPermissionConfiguration serverApiPermissionConfiguration;

	/**
	 * Direct command reference, output and parameters; its configuration is listed a few fields
	 * later, after the JSON bean type.
	 */
	public DirectCommandReference directCommandReference;

	public DirectCommandOutput directCommandOutput;

	public DirectCommandParameters directCommandParameters;

	public SerializedBeanJSON serializedBeanJSON;

	public DirectCommandConfiguration directCommandConfiguration;

	public TypeContextSubstitute typeContextSubstitute;

	/**
	 * Workflow parameters; the workflow output and the two external element parameter types are
	 * declared separately further down.
	 */
	public WorkflowCommandParameters workflowCommandParameters;

	public WorkflowConfiguration workflowConfiguration;

	public ServerCommandAlgoReference serverCommandAlgoReference;

	/**
	 * Plugin descriptor icon from the client model; the plugin descriptor attachment type from the
	 * server plugin package is declared a few fields below.
	 */
	public ThinPluginDescripterBinaryIcon thinPluginDescripterBinaryIcon;

	public WorkflowElementBeanParameterExternal workflowElementBeanParameterExternal;

	public ThinPluginDescripterAttachment thinPluginDescripterAttachment;

	/**
	 * Algorithm parameter value types, one field each for boolean, byte, the three URL variants,
	 * double, integer, long and string.
	 */
	public ValueTypeBoolean valueTypeBoolean;

	public ValueTypeByte valueTypeByte;

	public ValueTypeClcUrl valueTypeClcUrl;

	public ValueTypeClcUrlFile valueTypeClcUrlFile;

	public ValueTypeClcUrlObject valueTypeClcUrlObject;

	public ValueTypeDouble valueTypeDouble;

	public ValueTypeInteger valueTypeInteger;

	public ValueTypeLong valueTypeLong;

	public ValueTypeString valueTypeString;

	public WorkflowElementBeanParameterExternalOrphane workflowElementBeanParameterExternalOrphane;

	/**
	 * TypeInteger belongs with the command line executer Type fields above but is placed apart
	 * from them.
	 */
	public TypeInteger typeInteger;

	public WorkflowCommandOutput workflowCommandOutput;

	/**
	 * Qualification report types for algo, master and workflow, each listed as a separate field.
	 */
	public QualificationReportAlgo qualificationReportAlgo;

	public QualificationReportMaster qualificationReportMaster;

	public QualificationReportWorkflow qualificationReportWorkflow;

	/**
	 * A new type can go after this field; field names must be unique within the class, even when
	 * two types look alike.
	 */
	public TypeSafeFile typeSafeFile;

}
