/*
 * Lists every server configuration module and binds each to its implementing class, a readable
 * description, a base XML file name and a format version. The stored file name is never returned
 * as is: getConfigurationTypeFileName passes the module's own version to
 * createConfigurationTypeFileNameFromVersion, which splices that version into the name, and
 * callers can ask for the name under any other version the same way. createDefault chooses by
 * constant and returns a new default object of the matching class, with a few starting values
 * filled in for the main and cluster modules through private helpers.
 */
package com.zalvevio.client.thin.model.admin.configuration;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.authentication.AuthenticationConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.cloud.CloudConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.cluster.Node;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.cluster.SlaveNodeManagerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.containerization.ContainerizationConfigurations;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.directcommand.DirectCommandConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.grid.GridConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.notification.NotificationConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.permission.ServerApiPermissionConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.SafeFileDirectories;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.scheduling.SchedulingConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.templatecommand.TemplateCommandManagerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.users.UserConfiguration;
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
import com.zalvevio.client.thin.model.admin.configuration.system.FileSystemPersistenceModelConf;
import com.zalvevio.client.thin.model.admin.configuration.system.IndexServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.system.ModelConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.system.ServerMainConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.system.SqlPersistenceModelConf;

import java.util.ArrayList;

public enum ServerConfigurationModule implements CommonBeanSerialization
{
	/**
	 * The arguments are implementing class, description, base file name and version; each base
	 * name holds one dot, and that matters because the version is inserted before every dot when
	 * the real file name is built.
	 */
	MAIN_SYSTEM(ServerMainConfiguration.class, "Server main configuration", "CLCServerConfigurationMain.xml", 1.2),
	SUBSYSTEM_CLUSTER(SlaveNodeManagerConfiguration.class, "Server Job node configuration", "CLCServerConfigurationCluster.xml", 1.3),
	SUBSYSTEM_TEMPLATE_COMMAND(TemplateCommandManagerConfiguration.class, "External applications configuration", "CLCServerConfigurationTemplate.xml", 1.2),
	SUBSYSTEM_AUTH(AuthenticationConfiguration.class, "Server authentication configuration", "CLCServerConfigurationAuth.xml", 1.0),
	SUBSYSTEM_USERS(UserConfiguration.class, "Server users and groups configuration", "CLCServerConfigurationUsers.xml", 1.0),
	SUBSYSTEM_SAFE_FILES(SafeFileDirectories.class, "Import/Export directories configuration", "CLCServerConfigurationSafeFiles.xml", 1.2),
	SUBSYSTEM_GRID(GridConfiguration.class, "Grid Presets configuration", "CLCServerConfigurationGrid.xml", 1.1),
	SUBSYSTEM_CLOUD(CloudConfiguration.class, "Cloud Presets configuration", "CLCServerConfigurationCloud.xml", 1.0),
	SUBSYSTEM_API_PERMISSION(ServerApiPermissionConfiguration.class, "Server API permission configuration", "CLCServerConfigurationApiPermission.xml", 1.2),
	SUBSYSTEM_DIRECT_COMMAND(DirectCommandConfiguration.class, "Server DirectCommand configuration", "CLCServerConfigurationDirectCommand.xml", 1.0),
	SUBSYSTEM_WORKFLOW(WorkflowConfiguration.class, "Server Workflow configuration", "CLCServerConfigurationWorkflow.xml", 1.2),
	SUBSYSTEM_WORKFLOW_01(WorkflowConfiguration01.class, "Server Workflow configuration 01", "CLCServerConfigurationWorkflow01.xml", 1.2),
	SUBSYSTEM_WORKFLOW_02(WorkflowConfiguration02.class, "Server Workflow configuration 02", "CLCServerConfigurationWorkflow02.xml", 1.2),
	SUBSYSTEM_WORKFLOW_03(WorkflowConfiguration03.class, "Server Workflow configuration 03", "CLCServerConfigurationWorkflow03.xml", 1.2),
	SUBSYSTEM_WORKFLOW_04(WorkflowConfiguration04.class, "Server Workflow configuration 04", "CLCServerConfigurationWorkflow04.xml", 1.2),
	SUBSYSTEM_WORKFLOW_05(WorkflowConfiguration05.class, "Server Workflow configuration 05", "CLCServerConfigurationWorkflow05.xml", 1.2),
	SUBSYSTEM_WORKFLOW_06(WorkflowConfiguration06.class, "Server Workflow configuration 06", "CLCServerConfigurationWorkflow06.xml", 1.2),
	SUBSYSTEM_WORKFLOW_07(WorkflowConfiguration07.class, "Server Workflow configuration 07", "CLCServerConfigurationWorkflow07.xml", 1.2),
	SUBSYSTEM_WORKFLOW_08(WorkflowConfiguration08.class, "Server Workflow configuration 08", "CLCServerConfigurationWorkflow08.xml", 1.2),
	SUBSYSTEM_WORKFLOW_09(WorkflowConfiguration09.class, "Server Workflow configuration 09", "CLCServerConfigurationWorkflow09.xml", 1.2),
	SUBSYSTEM_WORKFLOW_10(WorkflowConfiguration10.class, "Server Workflow configuration 10", "CLCServerConfigurationWorkflow10.xml", 1.2),
	SUBSYSTEM_NOTIFICATION(NotificationConfiguration.class, "Server Notification configuration", "CLCServerConfigurationNotification.xml", 1.0),
	SUBSYSTEM_SCHEDULING_CONFIGURATION(SchedulingConfiguration.class, "Scheduling related configuration", "CLCServerSchedulingConfiguration.xml", 1.1),
    /**
     * A new constant also needs its own branch in createDefault; without one, that method returns
     * null for it.
     */
    SUBSYSTEM_CONTAINERIZATION_CONFIGURATION(ContainerizationConfigurations.class, "Containerization configuration", "CLCServerConfigurationContainerization.xml", 1.1);

	/**
	 * The base file name, without any version; nothing in the enum returns it directly, only
	 * through the name-building method.
	 */
	private String configurationTypeDescription;
	private String configurationTypeFileName;
	private Class<?> implementingClass;
	/**
	 * Kept as a double and turned into text with String.valueOf, so 1.0 yields "1.0", and a value
	 * written as 1.10 is the same double as 1.1 and produces the same file name.
	 */
	private double configurationVersion;

	/**
	 * Only this constructor assigns the four fields, and nothing in the enum changes them later,
	 * so each constant's values stay fixed once the enum is loaded.
	 */
	ServerConfigurationModule(Class<?> implementingClass, String configurationTypeDescription, String configurationFileName, double configurationVersion)
	{
		this.implementingClass = implementingClass;
		this.configurationTypeDescription = configurationTypeDescription;
		this.configurationTypeFileName = configurationFileName;
		this.configurationVersion = configurationVersion;
	}

	public String getConfigurationTypeDescription()
	{
		return configurationTypeDescription;
	}

	/**
	 * Uses the module's own version, e.g. MAIN_SYSTEM at 1.2 yields
	 * CLCServerConfigurationMain1-2.xml.
	 */
	public String getConfigurationTypeFileName()
	{
		return createConfigurationTypeFileNameFromVersion(getConfigurationVersion());
	}

	public String createConfigurationTypeFileNameFromVersion(double confVersion)
	{
		// Turns the version into text, swaps its dot for a hyphen and places it before every dot
		// of the base name: 1.0 becomes "1-0", so CLCServerConfigurationAuth.xml becomes
		// CLCServerConfigurationAuth1-0.xml. A base name with two dots would receive the version
		// twice.
		return configurationTypeFileName.replace(".", String.valueOf(confVersion).replace('.', '-') + ".");
	}

	/**
	 * createDefault builds an instance of this same class for every constant (SUBSYSTEM_GRID gives
	 * a GridConfiguration, for example), so a change to one of the two should be matched in the
	 * other.
	 */
	public Class<?> getImplementingClass()
	{
		return implementingClass;
	}

	public double getConfigurationVersion()
	{
		return configurationVersion;
	}

	/**
	 * Tests this constant against each one in turn and returns a new object for the first match;
	 * most modules get a bare no-argument instance, while main, cluster, auth and users go through
	 * private helpers. Every call builds fresh objects, so results from separate calls share no
	 * state.
	 */
	public ServerConfiguration createDefault() throws Exception
	{
		ServerConfiguration configuration = null;
		// Enum equals is identity, so this chain acts as a switch over the constants, and the
		// order of the branches does not change the result.
		if ( this.equals(MAIN_SYSTEM) )
		{
			configuration = createMain();
		}
		else if ( this.equals(SUBSYSTEM_CLUSTER) )
		{
			configuration = createCluster();
		}
		else if ( this.equals(SUBSYSTEM_TEMPLATE_COMMAND) )
		{
			configuration = new TemplateCommandManagerConfiguration();
		}
		else if ( this.equals(SUBSYSTEM_AUTH) )
		{
			configuration = createAuth();
		}
		else if ( this.equals(SUBSYSTEM_USERS) )
		{
			configuration = createUsers();
		}
		else if ( this.equals(SUBSYSTEM_SAFE_FILES) )
		{
			configuration = new SafeFileDirectories();
		}
		else if ( this.equals(SUBSYSTEM_GRID) )
		{
			configuration = new GridConfiguration();
		}
		else if ( this.equals(SUBSYSTEM_CLOUD) )
		{
			configuration = new CloudConfiguration();
		}
		else if ( this.equals(SUBSYSTEM_API_PERMISSION) )
		{
			configuration = new ServerApiPermissionConfiguration();
		}
		else if ( this.equals(SUBSYSTEM_DIRECT_COMMAND) )
		{
			configuration = new DirectCommandConfiguration();
		}
		else if ( this.equals(SUBSYSTEM_WORKFLOW) )
		{
			configuration = new WorkflowConfiguration();
		}
		else if ( this.equals(SUBSYSTEM_WORKFLOW_01) )
		{
			configuration = new WorkflowConfiguration01();
		}
		else if ( this.equals(SUBSYSTEM_WORKFLOW_02) )
		{
			configuration = new WorkflowConfiguration02();
		}
		else if ( this.equals(SUBSYSTEM_WORKFLOW_03) )
		{
			configuration = new WorkflowConfiguration03();
		}
		else if ( this.equals(SUBSYSTEM_WORKFLOW_04) )
		{
			configuration = new WorkflowConfiguration04();
		}
		else if ( this.equals(SUBSYSTEM_WORKFLOW_05) )
		{
			configuration = new WorkflowConfiguration05();
		}
		else if ( this.equals(SUBSYSTEM_WORKFLOW_06) )
		{
			configuration = new WorkflowConfiguration06();
		}
		else if ( this.equals(SUBSYSTEM_WORKFLOW_07) )
		{
			configuration = new WorkflowConfiguration07();
		}
		else if ( this.equals(SUBSYSTEM_WORKFLOW_08) )
		{
			configuration = new WorkflowConfiguration08();
		}
		else if ( this.equals(SUBSYSTEM_WORKFLOW_09) )
		{
			configuration = new WorkflowConfiguration09();
		}
		else if ( this.equals(SUBSYSTEM_WORKFLOW_10) )
		{
			configuration = new WorkflowConfiguration10();
		}
		else if ( this.equals(SUBSYSTEM_NOTIFICATION) )
		{
			configuration = new NotificationConfiguration();
		}
		else if ( this.equals(SUBSYSTEM_SCHEDULING_CONFIGURATION) )
		{
			configuration = new SchedulingConfiguration();
		}
		else if ( this.equals(SUBSYSTEM_CONTAINERIZATION_CONFIGURATION) )
		{
			configuration = new ContainerizationConfigurations();
		}

		// Null here means no branch matched, which can happen only for a constant that has no
		// branch of its own.
		return configuration;
	}

	private ServerConfiguration createCluster() throws Exception
	{
		SlaveNodeManagerConfiguration slaveConf = new SlaveNodeManagerConfiguration();
		// Gives the cluster default an empty, mutable slave list and a new master Node instead of
		// leaving both unset.
		slaveConf.setSlavenodes(new ArrayList<>());
		slaveConf.setMasterNode(new Node());
		return slaveConf;
	}

	/**
	 * Returns a plain new instance, just as the inline branches in createDefault do for most
	 * modules.
	 */
	private ServerConfiguration createAuth() throws Exception
	{
		AuthenticationConfiguration authConf = new AuthenticationConfiguration();
		return authConf;
	}

	private ServerConfiguration createUsers() throws Exception
	{
		UserConfiguration userConf = new UserConfiguration();
		return userConf;
	}

	/**
	 * Builds the main configuration with a new index server configuration and a model
	 * configuration whose SQL and file-system persistence lists are empty arrays rather than null.
	 */
	private ServerConfiguration createMain() throws Exception
	{
		ServerMainConfiguration serverConfiguration = new ServerMainConfiguration();
		ModelConfiguration modelConfiguration = new ModelConfiguration();
		IndexServerConfiguration indexServerConfiguration = new IndexServerConfiguration();
		serverConfiguration.setIndexServerConfiguration(indexServerConfiguration);
		modelConfiguration.setSqlDbParameters(new SqlPersistenceModelConf[0]);
		modelConfiguration.setFileSystemPersistenceModels(new FileSystemPersistenceModelConf[0]);
		// 600 seconds gives a ten-minute session timeout.
		serverConfiguration.setUserSessionTimeOutSeconds(600);
		// 200 * 1024 * 1024 = 209,715,200 bytes (200 MiB); this is computed in int arithmetic and
		// stays below 2,147,483,647, so it does not overflow.
		serverConfiguration.setMaxServletUploadSizeBytes(200 * 1024 * 1024);
		serverConfiguration.setClcFileCompressionEnabled(true);
		serverConfiguration.setModelConfiguration(modelConfiguration);
		return serverConfiguration;
	}

}
