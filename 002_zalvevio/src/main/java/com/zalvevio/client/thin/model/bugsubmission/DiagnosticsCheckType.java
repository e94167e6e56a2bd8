package com.zalvevio.client.thin.model.bugsubmission;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
* Contains the different types of checks that are executed to verify correct cluster setup.
*/
public enum DiagnosticsCheckType implements CommonBeanSerialization {

	/**
	 * Test that master and job nodes run the same server version.
	 */
	JOB_NODE_SERVER_VERSION_EQUALITY(
			"Master and job nodes version match", 
			"Checks if master and job nodes are running the same version of the server"),

	/**
	 * Tests that all relevant job command types are associated with at least one computational job node because jobs of this type will not otherwise run.
	 */
	JOB_NODE_COMMAND_EQUALITY(
			"Job distribution", 
			"Checks if there are any type of jobs that do not have a job node or grid to run on. This is done by checking the job node configuration and by checking that the job node in question has the right plugin installed in the right version or that a grid preset is present."),

	/**
	 * Lists persistence models on master node and all job nodes and tests they are consistent.
	 */
	JOB_NODE_FILE_PERSISTENCE_MODEL_EQUALITY(
			"File system locations consistency", 
			"Checks if file system locations defined on the master node point to the same underlying file system on all job nodes."),

	/**
	 * Tests that all configuration files except the job node configuration are identical on master node and job nodes.
	 */
	JOB_NODE_CONFIGURATION_EQUALITY(
			"Job nodes configuration integrity", 
			"Checks consistency of all configuration files of master and job nodes. The configurations checked are all those that can be managed under the Admin-tab. These configuration files (except for the job node configuration itself) must be identical on master and job nodes."),

	/**
	 * Lists plugins and versions on master node and all job nodes and tests they are all identical.
	 */
	JOB_NODE_PLUGIN_EQUALITY(
			"Job nodes plugin integrity", 
			"Checks that the list of plug-ins installed on master and job nodes is identical in terms of plugin names and versions."),
	
	/**
	 * Reports the status of the index server on master and job nodes.
	 */
	INDEX_SERVER_STATUS(
			"Index server status",
			"Reports the status of the index server on master and job nodes. The index server maintains an index of all data to be used for searching."),

	/**
	 * Examines essential file permissions on shared file system location files on master and job nodes.
	 */
	FILE_PERSISTENCE_ID_MAP_PERMISSIONS(
			"File system locations permissions", 
			"Examines essential file permissions on shared file system location files. If servers are executed as different OS-users on same mounted file system, permission errors may occur.."),

	/**
	 * Checks all native library setups for grid integration.
	 */
	GRID_SETUP_STATUS(
			"Grid setup status",
			"Checks all native library setups for grid integration"),
	
	/**
	 * Performs a sanity check for Import and Export directories setup:
	 * overlap of import/export directories and file system locations: not permitted
	 * missing Import/Export directories: not permitted
	 * non-listable Import/Export directories: not permitted 
	 */
	FILE_PERSISTENCE_SAFE_FILES(
			"Import/Export directories and file system location overlap", 
			"Check if any file system locations overlap with any import/export locations, as this is not supported. Check existence of and read access to Import/Export directories."),

	/**
	 * Reports the license files present in the license directory.
	 */
	INSTALLED_LICENSE_FILES(
			"List license files", 
			"List license files present in the license directory. The configuration check result is deemed OK if the license directory can be listed.")
	;

	/**
	 * Short title of the check. Only the constructor sets it, as no setter exists.
	 */
	private String headline;
	/**
	 * Explains what is verified. For example, INSTALLED_LICENSE_FILES passes as soon as the
	 * license directory can be listed.
	 */
	private String descriptionOfWhatIsTested;

	/**
	 * values() yields the constants in declaration order, so moving one changes the order of any
	 * listing built from it.
	 */
	DiagnosticsCheckType(String headline, String descriptionOfWhatIsTested) {
		this.headline = headline;
		this.descriptionOfWhatIsTested = descriptionOfWhatIsTested;
	}

	public String getHeadline() {
		return headline;
	}
	
	public String getDescriptionOfWhatIsTested() {
		return descriptionOfWhatIsTested;
	}
}
