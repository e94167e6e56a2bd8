/*
 * Lists the grid kinds a preset can use, each with a headline and the tool tip text for the
 * library path field.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.grid;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Enumeration of the supported types of grids
 *
 */
public enum GridType implements CommonBeanSerialization{
	OGE (
			"Oracle Grid Engine", 
			"Path to the DRMAA java archive (.jar-file), that is part of the OGE installation."
		),
	DRMAA (
			"DRMAA", 
			"Path to the native DRMAA library that is part of the installed grid"
		),
	PBSPRO (
			"PBS Pro", 
			"Path to the native PBS Pro library that is part of the installed grid"
		);
	
	private String headline;
	private String libraryPathToolTip;
	
	/**
	 * The description argument becomes the library path tool tip.
	 */
	GridType(String headline, String description) {
		this.headline = headline;
		this.libraryPathToolTip = description;
	}

	public String getHeadline() {
		return headline;
	}

	/**
	 * Enum constants exist once per JVM, so these setters change the text for every user of the
	 * constant.
	 */
	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public String getLibraryPathToolTip() {
		return libraryPathToolTip;
	}

	public void setLibraryPathToolTip(String libraryPathToolTip) {
		this.libraryPathToolTip = libraryPathToolTip;
	}
	
}
