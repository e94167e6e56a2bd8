/*
 * Plugin descriptor whose icon travels as a Base64 string plus its file name, on top of the
 * inherited installed icon URL. The copy constructor lets the parent copy its fields first, then
 * copies these two. The encoding name and 50 KB limit are public, static and non-final, so any
 * code can reassign them for every instance.
 */
package com.zalvevio.client.thin.model.admin;

public class ThinPluginDescripterBinaryIcon extends ThinPluginDescripterReferencedIcon {

	public static String IMAGE_STRING_ENCODING = "UTF-16";
	public static int IMAGE_SIZE_LIMIT_KB = 50;
	private String imageFileBase64;
	private String imageFileName;

	public ThinPluginDescripterBinaryIcon(ThinPluginDescripterBinaryIcon cloneSource) {
		super(cloneSource);
		this.imageFileBase64 = cloneSource.imageFileBase64;
		this.imageFileName = cloneSource.imageFileName;
	}
	public ThinPluginDescripterBinaryIcon(){
		super();
	}

	public String getImageFileBase64() {
		return imageFileBase64;
	}
	public void setImageFileBase64(String imageFileBase64) {
		this.imageFileBase64 = imageFileBase64;
	}
	public String getImageFileName() {
		return imageFileName;
	}
	public void setImageFileName(String imageFileName) {
		this.imageFileName = imageFileName;
	}
	
	
}
