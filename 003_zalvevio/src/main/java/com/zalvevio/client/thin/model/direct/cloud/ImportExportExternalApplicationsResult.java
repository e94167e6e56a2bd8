/*
 * Holds four values as a mutable bean: a URL string, a list of names, an EAOperation and a
 * TemplateCommandManagerConfiguration. Each field has a getter and setter, and the no-argument
 * constructor fills in non-null defaults. equals, hashCode and toString all cover the same four
 * fields.
 */
package com.zalvevio.client.thin.model.direct.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.templatecommand.TemplateCommandManagerConfiguration;

import java.util.ArrayList;
import java.util.List;

public class ImportExportExternalApplicationsResult implements CommonBeanSerialization {

	private static final long serialVersionUID = -8497695755171331782L;
	
	private String extAppClcFileUrl;
	
	private List<String> nameOfExternalApps;
	
	private EAOperation eAOperation;
	private TemplateCommandManagerConfiguration extAppsReadFromFile;

	/**
	 * Stores each argument as given, including the list reference, so later changes to the
	 * caller's list show up in this result. Null arguments are accepted, and equals and hashCode
	 * handle them.
	 */
	public ImportExportExternalApplicationsResult(String extAppClcFileUrl, List<String> nameOfExternalApps,
			EAOperation eAOperation, TemplateCommandManagerConfiguration extAppsReadFromFile) {
		this.extAppClcFileUrl = extAppClcFileUrl;
		this.nameOfExternalApps = nameOfExternalApps;
		this.eAOperation = eAOperation;
		this.extAppsReadFromFile = extAppsReadFromFile;
	}
	
	public ImportExportExternalApplicationsResult() {
		// The defaults keep every field non-null: an empty URL, an empty ArrayList, EXPORT and a
		// freshly built configuration.
		this("",new ArrayList<String>(),EAOperation.EXPORT, new TemplateCommandManagerConfiguration());
	}


	public String getExtAppClcFileUrl() {
		return extAppClcFileUrl;
	}

	public void setExtAppClcFileUrl(String extAppClcFileUrl) {
		this.extAppClcFileUrl = extAppClcFileUrl;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding a name through it changes this
	 * object's equals and hashCode.
	 */
	public List<String> getNameOfExternalApps() {
		return nameOfExternalApps;
	}


	public void setNameOfExternalApps(List<String> nameOfExternalApps) {
		this.nameOfExternalApps = nameOfExternalApps;
	}


	public EAOperation geteAOperation() {
		return eAOperation;
	}
	public void seteAOperation(EAOperation eAOperation) {
		this.eAOperation = eAOperation;
	}
	
	public TemplateCommandManagerConfiguration getExtAppsReadFromFile() {
		return extAppsReadFromFile;
	}

	public void setExtAppsReadFromFile(TemplateCommandManagerConfiguration extAppsReadFromFile) {
		this.extAppsReadFromFile = extAppsReadFromFile;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the four fields in this order as 31*result + fieldHash, using 0 for null. For
		// example, with all fields null the value is 31^4 = 923521.
		result = prime * result + ((eAOperation == null) ? 0 : eAOperation.hashCode());
		result = prime * result + ((extAppClcFileUrl == null) ? 0 : extAppClcFileUrl.hashCode());
		result = prime * result + ((extAppsReadFromFile == null) ? 0 : extAppsReadFromFile.hashCode());
		result = prime * result + ((nameOfExternalApps == null) ? 0 : nameOfExternalApps.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ImportExportExternalApplicationsResult other = (ImportExportExternalApplicationsResult) obj;
		// eAOperation is compared with != rather than equals, so both results must hold the same
		// instance.
		if (eAOperation != other.eAOperation)
			return false;
		if (extAppClcFileUrl == null) {
			if (other.extAppClcFileUrl != null)
				return false;
		} else if (!extAppClcFileUrl.equals(other.extAppClcFileUrl))
			return false;
		if (extAppsReadFromFile == null) {
			if (other.extAppsReadFromFile != null)
				return false;
		} else if (!extAppsReadFromFile.equals(other.extAppsReadFromFile))
			return false;
		if (nameOfExternalApps == null) {
			if (other.nameOfExternalApps != null)
				return false;
		} else if (!nameOfExternalApps.equals(other.nameOfExternalApps))
			return false;
		return true;
	}


	@Override
	public String toString() {
		return "ImportExportExternalApplicationsResult [extAppClcFileUrl=" + extAppClcFileUrl + ", nameOfExternalApps="
				+ nameOfExternalApps + ", eAOperation=" + eAOperation + ", extAppsReadFromFile=" + extAppsReadFromFile
				+ "]";
	}
	

}
