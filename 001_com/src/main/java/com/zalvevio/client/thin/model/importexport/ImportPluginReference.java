/*
 * Pairs an import plugin's class key with the file-filter description shown for it, and orders
 * such pairs by description. Two factories build fixed entries, one for automatic format detection
 * and one for an external file, each taking its key and description from the static constants.
 */
package com.zalvevio.client.thin.model.importexport;

import com.google.gwt.user.client.rpc.IsSerializable;

public class ImportPluginReference implements IsSerializable, Comparable {
	
	public static String AUTO_SNIFFER_FILE_FILTER_DESCRIPTION = "Automatic";
	public static String AUTO_SNIFFER_PLUGIN_CLASS_KEY = "automaticimport";
	
	public static String EXTERNAL_FILE_FILTER_DESCRIPTION = "External File";
	public static String EXTERNAL_FILE_PLUGIN_CLASS_KEY = "externalfile";

	/**
	 * Builds the entry with key automaticimport and description Automatic. Sorted together with
	 * createExternalFile's entry, it comes first, since "Automatic" compares below "External File"
	 * ('A' before 'E').
	 */
	public static ImportPluginReference createAutoSnifferElement() {
		ImportPluginReference autoFormat = new ImportPluginReference();
		autoFormat.setFileFilterDescription(AUTO_SNIFFER_FILE_FILTER_DESCRIPTION);
		autoFormat.setImportPluginClassKey(AUTO_SNIFFER_PLUGIN_CLASS_KEY);
		return autoFormat;
	}

	public static ImportPluginReference createExternalFile() {
		ImportPluginReference forcedFormat = new ImportPluginReference();
		forcedFormat.setFileFilterDescription(EXTERNAL_FILE_FILTER_DESCRIPTION);
		forcedFormat.setImportPluginClassKey(EXTERNAL_FILE_PLUGIN_CLASS_KEY);
		return forcedFormat;
	}	
	
	private String importPluginClassKey;
	private String fileFilterDescription;
	
	public ImportPluginReference(String importPluginClassKey, String fileFilterDescription) {
		setImportPluginClassKey(importPluginClassKey);
		setFileFilterDescription(fileFilterDescription);
	}
	
	public ImportPluginReference() {
	}
	
	public String getImportPluginClassKey() {
		return importPluginClassKey;
	}

	public void setImportPluginClassKey(String importPluginClassKey) {
		this.importPluginClassKey = importPluginClassKey;
	}

	public String getFileFilterDescription() {
		return fileFilterDescription;
	}

	public void setFileFilterDescription(String fileFilterDescription) {
		this.fileFilterDescription = fileFilterDescription;
	}
	
	/**
	 * Compares descriptions with String.compareTo, case-sensitively and by character code. The
	 * class key plays no part, so two references with equal descriptions compare as 0.
	 */
	@Override
	public int compareTo(Object otherObject) {
		return getFileFilterDescription().compareTo(
				((ImportPluginReference)otherObject).getFileFilterDescription());
	}
}
