/*
 * Names an export plugin by a class key together with the description shown for its file filter.
 * References are ordered by that description using String.compareTo. A static factory builds the
 * special reference for exporting data as an external file instead of through a formatter.
 */
package com.zalvevio.client.thin.model.importexport;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class ExportPluginReference implements CommonBeanSerialization, Comparable<ExportPluginReference>{
	
	private static final long serialVersionUID = 1L;
		/**
		 * These constants are public and not final, so reassigning them changes what later
		 * createExternalFile calls set.
		 */
		public static String EXTERNAL_FILE_FILTER_DESCRIPTION = "External File";
		public static String EXTERNAL_FILE_PLUGIN_CLASS_KEY = "externalfile";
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

		@Override
		public int compareTo(ExportPluginReference otherObject) {
			// Throws NullPointerException if this description is null, and String.compareTo also
			// throws if the other description is null. The class key is ignored, so references
			// with equal descriptions compare as 0 even when their keys differ.
			return this.getFileFilterDescription().compareTo(otherObject.getFileFilterDescription());
		}
		
		/**
		 * This creates an external file format. User expects the data to be exported as an external file rather than 
		 * forcing it through a formatter
		 * @return the external file reference
		 */
		public static ExportPluginReference createExternalFile() {
			ExportPluginReference forcedFormat = new ExportPluginReference();
			forcedFormat.setFileFilterDescription(EXTERNAL_FILE_FILTER_DESCRIPTION);
			forcedFormat.setExportPluginClassKey(EXTERNAL_FILE_PLUGIN_CLASS_KEY);
			return forcedFormat;
		}
}
