/*
 * Names an export plugin by its class key and two user-facing strings. Instances sort by
 * file-filter description, and equality and hashing use all three fields. A factory method builds
 * the reference for external files.
 */
package com.zalvevio.client.thin.model.importexport;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * Identifier for a plugin used to export files.
 */
public class ExportPluginReference implements CommonBeanSerialization, Comparable<ExportPluginReference>{

	private static final long serialVersionUID = 1L;

	/**
	 * These constants are public and static but not final.
	 */
	public static String EXTERNAL_FILE_FILTER_DESCRIPTION = "External File";
	public static String EXTERNAL_FILE_PLUGIN_CLASS_KEY = "externalfile";

	public ExportPluginReference(String exportPluginClassKey,
			String fileFilterDescription, String exportPluginDescription) {
		super();
		this.exportPluginClassKey = exportPluginClassKey;
		this.fileFilterDescription = fileFilterDescription;
		this.exportPluginDescription = exportPluginDescription;
	}

	public ExportPluginReference() {}

	/** The (class)type. **/
	private String exportPluginClassKey;

	/** The string to be presented to the user representing the file filter of the plugin */
	private String fileFilterDescription;

	/** The string to be presented to the user representing the plugin itself (not the filter) */
	private String exportPluginDescription;

	public String getExportPluginClassKey() {
		return exportPluginClassKey;
	}

	public void setExportPluginClassKey(String exportPluginClassKey) {
		this.exportPluginClassKey = exportPluginClassKey;
	}

	public String getFileFilterDescription() {
		return fileFilterDescription;
	}

	public void setFileFilterDescription(String fileFilterDescription) {
		this.fileFilterDescription = fileFilterDescription;
	}

	public String getExportPluginDescription() {
		return exportPluginDescription;
	}

	public void setExportPluginDescription(String exportPluginDescription) {
		this.exportPluginDescription = exportPluginDescription;
	}

	/**
	 * Orders only by file-filter description. Two references with the same description but
	 * different keys compare as 0 while equals returns false. A null description on either side
	 * throws a NullPointerException.
	 */
	@Override
	public int compareTo(ExportPluginReference otherObject) {
		return getFileFilterDescription().compareTo(otherObject.getFileFilterDescription());
	}

	/**
	 * @return ExportPluginReference the "pseudo"-export plugin for external files
	 */
	public static ExportPluginReference createExternalFile() {
		ExportPluginReference forcedFormat = new ExportPluginReference();
		forcedFormat.setFileFilterDescription(EXTERNAL_FILE_FILTER_DESCRIPTION);
		forcedFormat.setExportPluginClassKey(EXTERNAL_FILE_PLUGIN_CLASS_KEY);
		return forcedFormat;
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal references hash equally.
		return Objects.hash(exportPluginClassKey, exportPluginDescription, fileFilterDescription);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses an exact class check, so an instance of a subclass is never equal to a plain
		// reference.
		if (getClass() != obj.getClass())
			return false;
		ExportPluginReference other = (ExportPluginReference) obj;
		return Objects.equals(exportPluginClassKey, other.exportPluginClassKey) && Objects.equals(exportPluginDescription, other.exportPluginDescription)
				&& Objects.equals(fileFilterDescription, other.fileFilterDescription);
	}

	@Override
	public String toString() {
		return "ExportPluginReference [exportPluginClassKey=" + exportPluginClassKey + ", fileFilterDescription=" + fileFilterDescription
				+ ", exportPluginDescription=" + exportPluginDescription + "]";
	}
	
}
