/*
 * Names an import plugin by a class key plus the description shown for its file filter, and sorts
 * references by that description. Two static factories build special entries. One is labelled
 * "Automatic" and the other stands for importing data as an external file instead of through a
 * formatter. Each factory uses the no-argument constructor, then sets both fields from the public
 * constants.
 */
package com.zalvevio.client.thin.model.importexport;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**Describes a registered import plugin
 */
public class ImportPluginReference implements CommonBeanSerialization, Comparable<ImportPluginReference>{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * All four constants are public and not final, so reassigning one changes what later factory
	 * calls produce.
	 */
	public static String AUTO_SNIFFER_FILE_FILTER_DESCRIPTION= "Automatic";
    public static String AUTO_SNIFFER_PLUGIN_CLASS_KEY= "automaticimport";
	
    public static String EXTERNAL_FILE_FILTER_DESCRIPTION = "External File";
    public static String EXTERNAL_FILE_PLUGIN_CLASS_KEY = "externalfile";
	
	private String importPluginClassKey;
	private String fileFilterDescription;
	public static ImportPluginReference createAutoSnifferElement(){
		ImportPluginReference autoFormat = new ImportPluginReference();
		autoFormat.setFileFilterDescription(AUTO_SNIFFER_FILE_FILTER_DESCRIPTION);
		autoFormat.setImportPluginClassKey(AUTO_SNIFFER_PLUGIN_CLASS_KEY);
		return autoFormat;
	}
	
	/**
	 * This creates an external file format. User expects the data to be imported as an external file rather than 
	 * forcing it through a formatter
	 * @return the external file reference
	 */
	public static ImportPluginReference createExternalFile() {
		ImportPluginReference forcedFormat = new ImportPluginReference();
		forcedFormat.setFileFilterDescription(EXTERNAL_FILE_FILTER_DESCRIPTION);
		forcedFormat.setImportPluginClassKey(EXTERNAL_FILE_PLUGIN_CLASS_KEY);
		return forcedFormat;
	}
	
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

	@Override
	public int compareTo(ImportPluginReference otherObject) {
		// Compares only the descriptions with String.compareTo. A null description on either side
		// throws NullPointerException. Two references with equal descriptions but different class
		// keys compare as 0.
		return this.getFileFilterDescription().compareTo(otherObject.getFileFilterDescription());
	}

	
}
