/*
 * Plugin descriptor that points to its icon by URL, which starts as an empty string rather than
 * null; the copy constructor lets the parent copy its own fields first.
 */
package com.zalvevio.client.thin.model.admin;

public class ThinPluginDescripterReferencedIcon extends
		ThinPluginDescriptor
{
	private static final long serialVersionUID = 1L;

	public ThinPluginDescripterReferencedIcon( ThinPluginDescripterReferencedIcon cloneSource )
	{
		super( cloneSource ) ;
		installedIconURL = cloneSource.installedIconURL ;
	}

	public ThinPluginDescripterReferencedIcon()
	{
	}

	private String installedIconURL = "" ;

	public String getInstalledIconURL()
	{
		return installedIconURL ;
	}

	public void setInstalledIconURL( final String installedIconURL )
	{
		this.installedIconURL = installedIconURL ;
	}
}
