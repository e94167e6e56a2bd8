package com.zalvevio.client.thin.model.command.exporter;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;

import java.util.ArrayList;
import java.util.List;

public class ServerExporterParameters extends ServerCommandParameters {

	private static final long serialVersionUID = 5880547714942582959L;
	private List<ClcUrlParameter> objectsToExport;
	private String exportPluginClassKey;
	private ClcUrlParameter overridingExportDestinationDir;
	
	public ServerExporterParameters(){
		super();
		init();
	}
	
	/**
	 * Only base-class state is taken from the argument. init() then resets the exporter fields to
	 * their defaults, which is why clone4log sets them again afterwards.
	 */
	public ServerExporterParameters(ServerCommandParameters commandParameters) {
		super(commandParameters);
		init();
	}

	/**
	 * The defaults are an empty export list, an empty plugin key and an empty destination, so none
	 * of these is null after construction.
	 */
	private void init(){
		objectsToExport = new ArrayList<ClcUrlParameter>();
		this.exportPluginClassKey = "";
		overridingExportDestinationDir = new ClcUrlParameter();
	}
	
	
	@Override
	public String toString() {
		String string = "objectToExport="+objectsToExport.toString()+
				",exportPluginClassKey="+exportPluginClassKey+
				",exportDestinationDir="+overridingExportDestinationDir;
		return super.toString()+","+string;
	}
	
	/**
	 * Get the plugin class key that identifies the export plugin to use for the export
	 * @return
	 */
	public String getExportPluginClassKey() {
		return exportPluginClassKey;
	}

	/**
	 * Set the plugin class key that identifies the export plugin to use for the export
	 * @param exportPluginClassKey
	 */
	public void setExportPluginClassKey(String exportPluginClassKey) {
		this.exportPluginClassKey = exportPluginClassKey;
	}

	/**
	 * Get the objects to export
	 * @return
	 */
	public List<ClcUrlParameter> getObjectsToExport() {
		return objectsToExport;
	}

	/**
	 * Set the objects to export
	 * @param objectToExport
	 */
	public void setObjectsToExport(List<ClcUrlParameter> objectToExport) {
		this.objectsToExport = objectToExport;
	}

	/**
	 * Get the destination for the export
	 * @return
	 */
	public ClcUrlParameter getOverridingExportDestinationDir(){
		return overridingExportDestinationDir;
	}
	
	/**
	 * Set the destination directory for the export.
	 * @param overridingExportDestinationDir
	 */
	public void setOverridingExportDestinationDir(ClcUrlParameter overridingExportDestinationDir){
		this.overridingExportDestinationDir = overridingExportDestinationDir;
	}
	
	/**
	 * The base state comes from super.clone4log(). The export list is a new list holding the same
	 * ClcUrlParameter objects: adding or removing entries in the clone leaves this instance
	 * untouched, but the entries themselves are shared. The destination is copied through
	 * clone4log and must be non-null.
	 */
	@Override
	public ServerExporterParameters clone4log() {
		ServerExporterParameters clone = new ServerExporterParameters(super.clone4log());
		clone.setExportPluginClassKey(getExportPluginClassKey());
		
		ArrayList<ClcUrlParameter> copy = new ArrayList<ClcUrlParameter>();
		copy.addAll(getObjectsToExport());
		clone.setObjectsToExport(copy);
		
		clone.setOverridingExportDestinationDir(overridingExportDestinationDir.clone4log());
		return clone;
	}
}
