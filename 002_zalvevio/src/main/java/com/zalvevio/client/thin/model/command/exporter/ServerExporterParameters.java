/*
 * Carries the inputs of an export run: the objects to export, a plugin key string and a
 * destination directory, on top of the base command parameters. Both constructors end in init, so
 * a new instance always starts with an empty list, an empty key and a fresh destination parameter.
 * clone4log builds a log copy by first cloning the base state, then copying these three fields
 * onto it.
 */
package com.zalvevio.client.thin.model.command.exporter;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Parameters for "export" running the plugin, specified by exportPluginClassKey,
 * to export the objectsToExport, optionally into overridingExportDestinationDir.
 * </p>
 * 
 */
public class ServerExporterParameters extends ServerCommandParameters {
	private static final long serialVersionUID = 5880547714942582959L;
	private List<ClcUrlParameter> objectsToExport;
	private String exportPluginClassKey;
	private ClcUrlParameter overridingExportDestinationDir;

	/**
	 * Empty constructor
	 */
	public ServerExporterParameters() {
		init();
	}

	/**
	 * Copy-constructor
	 * 
	 * @param commandParameters
	 */
	public ServerExporterParameters(ServerCommandParameters commandParameters) {
		// The base copy runs first and init then overwrites every export field, so only base-class
		// state comes from the argument.
		super(commandParameters);
		init();
	}

	private void init() {
		objectsToExport = new ArrayList<ClcUrlParameter>();
		exportPluginClassKey = "";
		this.overridingExportDestinationDir = new ClcUrlParameter();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("ServerExporterParameters [objectsToExport=");
		sb.append(objectsToExport);
		sb.append(", exportPluginClassKey=");
		sb.append(exportPluginClassKey);
		sb.append(", overridingExportDestinationDir=");
		sb.append(this.overridingExportDestinationDir);
		sb.append(", getExecutionEnvironment()=");
		sb.append(getExecutionEnvironment());
		sb.append(", getNotificationPreferences()=");
		sb.append(getNotificationPreferences());
		sb.append(", getSharingPreferences()=");
		sb.append(getSharingPreferences());
		sb.append("]");
		return sb.toString();
	}

	public String getExportPluginClassKey() {
		return exportPluginClassKey;
	}

	public void setExportPluginClassKey(String exportPluginClassKey) {
		this.exportPluginClassKey = exportPluginClassKey;
	}

	public List<ClcUrlParameter> getObjectsToExport() {
		return objectsToExport;
	}

	/**
	 * Stores the given list as is, so later changes by the caller show here; a null list is kept
	 * and makes clone4log throw NullPointerException in addAll.
	 */
	public void setObjectsToExport(List<ClcUrlParameter> objectToExport) {
		this.objectsToExport = objectToExport;
	}

	/**
	 * @return the overridingExportDestinationDir
	 */
	public ClcUrlParameter getOverridingExportDestinationDir() {
		return overridingExportDestinationDir;
	}

	/**
	 * @param overridingExportDestinationDir
	 *            the overridingExportDestinationDir to set
	 */
	public void setOverridingExportDestinationDir(ClcUrlParameter overridingExportDestinationDir) {
		this.overridingExportDestinationDir = overridingExportDestinationDir;
	}

	@Override
	public ServerExporterParameters clone4log() {
		ServerExporterParameters clone = new ServerExporterParameters(super.clone4log());
		clone.setExportPluginClassKey(this.getExportPluginClassKey());
		// The list is new but holds the same ClcUrlParameter elements as the original, so changing
		// an element shows in both, while adding or removing elements does not; the destination is
		// cloned separately.
		ArrayList<ClcUrlParameter> c = new ArrayList<ClcUrlParameter>();
		c.addAll(this.getObjectsToExport());
		clone.setObjectsToExport(c);
		clone.setOverridingExportDestinationDir(overridingExportDestinationDir.clone4log());
		return clone;
	}

}
