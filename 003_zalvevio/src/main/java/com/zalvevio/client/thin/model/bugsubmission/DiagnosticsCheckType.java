package com.zalvevio.client.thin.model.bugsubmission;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Defines the different check options for the diagnostics functionality
 * of the server.
 */
public enum DiagnosticsCheckType implements CommonBeanSerialization {
	/** Checking that master and job nodes run the same server version. */
	JOB_NODE_SERVER_VERSION_EQUALITY(
			"Master and job nodes version match",
			"Checks if master and job nodes are running the same version of the server. If they are not, try resyncing "
					+ "the job nodes."),

	/** Checking that commands are runnable on configured job nodes. */
	JOB_NODE_COMMAND_EQUALITY(
			"Job distribution",
			"Checks if there are any type of jobs that do not have a job node or grid to run on. This is done by checking "
					+ "the job node configuration and by checking that the job node in question has the right plugin installed "
					+ "in the right version or that a grid preset is present."),

	/** Checking that file system locations match on master and job nodes. */
	JOB_NODE_FILE_PERSISTENCE_MODEL_EQUALITY(
			"File system locations consistency",
			"Checks if file system locations defined on the master node point to the same underlying file system on all job "
					+ "nodes."),

	/** Checking configuration on job nodes. */
	JOB_NODE_CONFIGURATION_EQUALITY(
			"Job nodes configuration integrity",
			"Checks consistency of all configuration files of master and job nodes. The configurations checked are all those "
					+ "that can be managed under the Admin-tab. These configuration files (except for the job node configuration "
					+ "itself) must be identical on master and job nodes."),

	/** Checking plugins on job nodes. */
	JOB_NODE_PLUGIN_EQUALITY(
			"Job nodes plugin integrity",
			"Checks that the list of plug-ins installed on master and job nodes is identical in terms of plugin names and versions. "
					+ "If they are not, try resyncing the job nodes."),

	/** Checking status of the index server. */
	INDEX_SERVER_STATUS(
			"Data location indexing",
			"Reports the status of the indexes used for searches."),

	/** Checking permissions on any defined file system locations. */
	FILE_PERSISTENCE_ID_MAP_PERMISSIONS(
			"File system locations permissions",
			"Examines essential file permissions on shared file system location files. If servers are executed as different "
					+ "OS-users on same mounted file system, permission errors may occur.."),

	/** Checking grid setups. */
	GRID_SETUP_STATUS(
			"Grid setup status",
			"Checks all native library setups for grid integration"),

	/** Checking for overlap between export/import directories and file system locations. */
	FILE_PERSISTENCE_SAFE_FILES(
			"Import/Export directories and file system location overlap",
			"Check if any file system locations overlap with any import/export locations, as this is not supported. Check existence of"
					+ " and read access to Import/Export directories."),

	/** Listing the license files in the license directory. */
	INSTALLED_LICENSE_FILES(
			"List license files",
			"List license files present in the license directory. The configuration check result is deemed OK if the license directory can be listed.");

	/** Headline datum */
	private String headline;

	/** Description of what is being tested datum */
	private String descriptionOfWhatIsTested;

	/**
	 * Private constructor.
	 *
	 * @param headline the headline of the test
	 * @param descriptionOfWhatIsTested the description of the test
	 */
	private DiagnosticsCheckType(String headline, String descriptionOfWhatIsTested) {
		// Both strings are fixed per constant in the declarations above. No setter exists, so a
		// constant's text never changes at runtime.
		this.headline = headline;
		this.descriptionOfWhatIsTested = descriptionOfWhatIsTested;
	}

	/**
	 * Accessor for the headline datum.
	 *
	 * @return the headline datum
	 */
	public String getHeadline() {
		// Returns the short label, for example "Grid setup status" for GRID_SETUP_STATUS.
		return headline;
	}

	/**
	 * Accessor for the description of the test.
	 *
	 * @return the description of the test
	 */
	public String getDescriptionOfWhatIsTested() {
		// Returns the longer explanation of the check. It is the compile-time concatenation of the
		// literal pieces given for each constant, so it may span several sentences.
		return descriptionOfWhatIsTested;
	}

}
