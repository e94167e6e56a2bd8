/*
 * Plugin descriptor extended with an installed icon URL, which starts as an empty string.
 */
package com.zalvevio.client.thin.model.admin;

public class ThinPluginDescripterReferencedIcon extends ThinPluginDescriptor {
	public ThinPluginDescripterReferencedIcon(ThinPluginDescripterReferencedIcon cloneSource) {
		super(cloneSource);
		// The field initializer runs after super() and before this line, so the copied URL
		// replaces the empty default.
		this.installedIconURL = cloneSource.installedIconURL;
	}
	public ThinPluginDescripterReferencedIcon(){
		super();
	}
	private String installedIconURL ="";

	public String getInstalledIconURL() {
		return installedIconURL;
	}

	public void setInstalledIconURL(String installedIconURL) {
		this.installedIconURL = installedIconURL;
	}

	
}
