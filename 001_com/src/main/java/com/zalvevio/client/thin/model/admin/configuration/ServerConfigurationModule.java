/*
 * Enumerates each server configuration module, tying it to its implementing class, a readable
 * description, a base XML file name and a version number. The version is spliced into the base
 * name by createConfigurationTypeFileNameFromVersion, which getConfigurationTypeFileName calls
 * with the module's own version, so the stored base name is never returned as is. createDefault
 * picks the module's default configuration by comparing this constant against each constant in
 * turn, delegating to private builders for main, cluster, auth and users and to no-arg
 * constructors for the rest.
 */
package com.zalvevio.client.thin.model.admin.configuration;

import com.zalvevio.client.thin.model.admin.configuration.subsystem.authentication.AuthenticationConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.cluster.Node;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.cluster.SlaveNodeManagerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.directcommand.DirectCommandConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.grid.GridConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.permission.ServerApiPermissionConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.SafeFileDirectories;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.templatecommand.TemplateCommandManagerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.users.UserConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.WorkflowConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.system.FileSystemPersistenceModelConf;
import com.zalvevio.client.thin.model.admin.configuration.system.IndexServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.system.ModelConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.system.SMTPConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.system.ServerMainConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.system.SqlPersistenceModelConf;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.ArrayList;

public enum ServerConfigurationModule implements IsSerializable {
	/**
	 * Arguments are implementing class, description, base file name and version; the version is a
	 * double, so String.valueOf formats it as 1.0 or 1.2 when the file name is built.
	 */
	MAIN_SYSTEM(ServerMainConfiguration.class, "Server main configuration", "CLCServerConfigurationMain.xml", 1.2),
	SUBSYSTEM_CLUSTER(SlaveNodeManagerConfiguration.class, "Server Job node configuration", "CLCServerConfigurationCluster.xml", 1.2),
	SUBSYSTEM_TEMPLATE_COMMAND(TemplateCommandManagerConfiguration.class, "External applications configuration", "CLCServerConfigurationTemplate.xml", 1.1),
	SUBSYSTEM_AUTH(AuthenticationConfiguration.class, "Server authentication configuration", "CLCServerConfigurationAuth.xml", 1.0),
	SUBSYSTEM_USERS(UserConfiguration.class, "Server users and groups configuration", "CLCServerConfigurationUsers.xml", 1.0),
	SUBSYSTEM_SAFE_FILES(SafeFileDirectories.class, "Import/Export directories configuration", "CLCServerConfigurationSafeFiles.xml", 1.1),
	SUBSYSTEM_GRID(GridConfiguration.class, "Grid Presets configuration", "CLCServerConfigurationGrid.xml", 1.1),
	SUBSYSTEM_API_PERMISSION(ServerApiPermissionConfiguration.class, "Server API permission configuration", "CLCServerConfigurationApiPermission.xml", 1.2),
	SUBSYSTEM_DIRECT_COMMAND(DirectCommandConfiguration.class, "Server DirectCommand configuration", "CLCServerConfigurationDirectCommand.xml", 1.0),
	SUBSYSTEM_WORKFLOW(WorkflowConfiguration.class, "Server Workflow configuration", "CLCServerConfigurationWorkflow.xml", 1.1);
	
	private String configurationTypeDescription;
	private String configurationTypeFileName;
	private double configurationVersion;
	/**
	 * Raw Class of this module's configuration type; createDefault does not read it, so a new
	 * constant needs both this argument and its own branch there.
	 */
	private Class implementingClass;

	private ServerConfigurationModule(Class implementingClass, String configurationTypeDescription, String configurationFileName, double configurationVersion){
		this.implementingClass = implementingClass;
		this.configurationTypeDescription = configurationTypeDescription;
		this.configurationTypeFileName = configurationFileName;
		this.configurationVersion = configurationVersion;
	}

	public String getConfigurationTypeDescription() {
		return configurationTypeDescription;
	}
	
	public String getConfigurationTypeFileName() {
		return createConfigurationTypeFileNameFromVersion(this.getConfigurationVersion()); 
	}
	
	
	/**
	 * Worked example: MAIN_SYSTEM with 1.2 turns "1.2" into "1-2" and
	 * "CLCServerConfigurationMain.xml" into "CLCServerConfigurationMain1-2.xml"; any version may
	 * be passed, and a name with no dot comes back unchanged.
	 */
	public String createConfigurationTypeFileNameFromVersion(double confVersion) {
		//insert the version, with dots turned into dashes, before each dot of the file name
		return configurationTypeFileName.replace(".",String.valueOf(confVersion).replace('.', '-') + "."); 
	}	
	
	
	public Class getImplementingClass() {
		return implementingClass;
	}


	public double getConfigurationVersion() {
		return configurationVersion;
	}

	/**
	 * Returns a fresh default configuration for this module; each of the ten constants has a
	 * branch, and a constant left without one would make this return null rather than throw.
	 */
	public ServerConfiguration createDefault() throws Exception {
		ServerConfiguration configuration = null;
		if (this.equals(MAIN_SYSTEM)) {
			configuration = createMain();
		} else if (this.equals(SUBSYSTEM_CLUSTER)) {
			configuration = createCluster();
		} else if (this.equals(SUBSYSTEM_TEMPLATE_COMMAND)) {
			configuration = new TemplateCommandManagerConfiguration();
		} else if (this.equals(SUBSYSTEM_AUTH)) {
			configuration = createAuth();
		} else if (this.equals(SUBSYSTEM_USERS)) {
			configuration = createUsers();
		} else if (this.equals(SUBSYSTEM_SAFE_FILES)) {
			configuration = new SafeFileDirectories();
		} else if (this.equals(SUBSYSTEM_GRID)) {
			configuration = new GridConfiguration();
		} else if (this.equals(SUBSYSTEM_API_PERMISSION)) {
			configuration = new ServerApiPermissionConfiguration();
		} else if (this.equals(SUBSYSTEM_DIRECT_COMMAND)) {
			configuration = new DirectCommandConfiguration();
		} else if (this.equals(SUBSYSTEM_WORKFLOW)) {
			configuration = new WorkflowConfiguration();
		}
		return configuration;
	}

	/**
	 * Starts with an empty slave list and a new master node, so the cluster configuration holds no
	 * null list or master.
	 */
	private ServerConfiguration createCluster() throws Exception {
		SlaveNodeManagerConfiguration slaveConf = new SlaveNodeManagerConfiguration();
		slaveConf.setSlavenodes(new ArrayList<Node>());
		slaveConf.setMasterNode(new Node());
		return slaveConf;
	}

	/**
	 * Returns a default-constructed authentication configuration with no further setup.
	 */
	private ServerConfiguration createAuth() throws Exception {
		AuthenticationConfiguration authConf = new AuthenticationConfiguration();
		return authConf;
	}

	/**
	 * Returns a default-constructed user configuration with no further setup.
	 */
	private ServerConfiguration createUsers() throws Exception {
		UserConfiguration userConf = new UserConfiguration();
		return userConf;
	}

	/**
	 * Builds the main configuration with a new index server configuration, a model configuration
	 * holding empty SQL and file system persistence arrays, a 600-second session timeout, a 200 MB
	 * upload limit and a new SMTP configuration.
	 */
	private ServerConfiguration createMain() throws Exception {
		ServerMainConfiguration serverConfiguration = new ServerMainConfiguration();
		ModelConfiguration modelConfiguration = new ModelConfiguration();
		
		//prepare nested index server configuration
		IndexServerConfiguration indexServerConfiguration = new IndexServerConfiguration();
		serverConfiguration.setIndexServerConfiguration(indexServerConfiguration);		
		
		// Empty arrays rather than null, so a loop over the persistence models runs zero times
		// instead of failing on null.
		modelConfiguration.setSqlDbParameters(new SqlPersistenceModelConf[0]);
		modelConfiguration
				.setFileSystemPersistenceModels(new FileSystemPersistenceModelConf[0]);
		// 600 seconds is 10 minutes.
		serverConfiguration.setUserSessionTimeOutSeconds(600);
		// 200mb
		serverConfiguration.setMaxServletUploadSizeBytes(200L * 1024 * 1024);
		serverConfiguration.setModelConfiguration(modelConfiguration);
		
		serverConfiguration.setSmtpConfiguration(new SMTPConfiguration());
		return serverConfiguration;
	}
}
