/*
 * Extends the referenced-icon plugin descriptor with an icon carried inline as Base64 text plus
 * its file name; the copy constructor chains up first, so a copy keeps every inherited field as
 * well.
 */
package com.zalvevio.client.thin.model.admin;

public class ThinPluginDescripterBinaryIcon extends ThinPluginDescripterReferencedIcon
{
	private static final long serialVersionUID = 1L ;

	public static String IMAGE_STRING_ENCODING = "UTF-16" ;
	/**
	 * A 50 KB size limit published for other code to check; no setter in this class enforces it.
	 */
	public static int IMAGE_SIZE_LIMIT_KB = 50 ; 

	private String imageFileBase64 ;

	private String imageFileName ;

	public ThinPluginDescripterBinaryIcon( ThinPluginDescripterBinaryIcon cloneSource )
	{
		super( cloneSource ) ;
		imageFileBase64 = cloneSource.imageFileBase64 ;
		imageFileName = cloneSource.imageFileName ;
	}

	public ThinPluginDescripterBinaryIcon()
	{
	}

	public String getImageFileBase64()
	{
		return imageFileBase64 ;
	}

	public void setImageFileBase64( final String imageFileData )
	{
		imageFileBase64 = imageFileData ;
	}

	public String getImageFileName()
	{
		return imageFileName ;
	}

	public void setImageFileName( final String imageFileName )
	{
		this.imageFileName = imageFileName ;
	}
}
