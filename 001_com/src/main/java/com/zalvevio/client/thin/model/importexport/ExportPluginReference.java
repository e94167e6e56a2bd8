/*
 * Pairs an export plugin's class key with the description shown in a file filter, and orders such
 * pairs by that description. A factory builds the fixed entry for exporting to an external file.
 */
package com.zalvevio.client.thin.model.importexport;

import com.google.gwt.user.client.rpc.IsSerializable;

public class ExportPluginReference implements IsSerializable, Comparable {
	
	private String exportPluginClassKey;
	private String fileFilterDescription;
	
	public ExportPluginReference(String exportPluginClassKey, String fileFilterDescription) {
		setExportPluginClassKey(exportPluginClassKey);
		setFileFilterDescription(fileFilterDescription);
	}
		
	public ExportPluginReference() {
	}
	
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
	
	/**
	 * Orders by fileFilterDescription with String.compareTo, so sorting is case-sensitive and by
	 * character code: "Zip" sorts before "csv". The argument must be an ExportPluginReference or
	 * the cast throws.
	 */
	@Override
	public int compareTo(Object otherObject) {
		return getFileFilterDescription().compareTo(
				((ExportPluginReference)otherObject).getFileFilterDescription());
	}
	
	public static String EXTERNAL_FILE_FILTER_DESCRIPTION = "External File";
	public static String EXTERNAL_FILE_PLUGIN_CLASS_KEY = "externalfile";

	/**
	 * Builds through the no-argument constructor and setters, using the two EXTERNAL_FILE
	 * constants.
	 */
	public static ExportPluginReference createExternalFile() {
		ExportPluginReference forcedFormat = new ExportPluginReference();
		forcedFormat.setFileFilterDescription(EXTERNAL_FILE_FILTER_DESCRIPTION);
		forcedFormat.setExportPluginClassKey(EXTERNAL_FILE_PLUGIN_CLASS_KEY);
		return forcedFormat;
	}
}
