/*
 * Carries a set of external application ids, a file URL string and the EAOperation to perform.
 * Equality and hashing cover all three fields.
 */
package com.zalvevio.client.thin.model.direct.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.HashSet;
import java.util.Set;

public class ImportExportExternalApplicationsRequest implements CommonBeanSerialization{

	private static final long serialVersionUID = -6765956378910076383L;

	/**
	 * Held as a Set, so duplicate ids collapse into one and order carries no meaning; equality
	 * compares contents regardless of order.
	 */
	private Set<String> externalApplicationIdsToExport;
	private String extAppClcFileUrl;
	private EAOperation eAOperation;

	/**
	 * Defaults to an empty HashSet, an empty URL and EXPORT, so no field starts out null.
	 */
	public ImportExportExternalApplicationsRequest() {
		this(new HashSet<String>(), "", EAOperation.EXPORT);
	}
	
	public ImportExportExternalApplicationsRequest(Set<String> externalApplicationIdsToExport, String extAppClcFileUrl, EAOperation eAOperation) {
		this.externalApplicationIdsToExport = externalApplicationIdsToExport;
		this.extAppClcFileUrl = extAppClcFileUrl;
		this.eAOperation = eAOperation;
	}

	public String getExtAppClcFileUrl() {
		return extAppClcFileUrl;
	}

	public void setExtAppClcFileUrl(String extAppClcFileUrl) {
		this.extAppClcFileUrl = extAppClcFileUrl;
	}

	public EAOperation geteAOperation() {
		return eAOperation;
	}

	public void seteAOperation(EAOperation eAOperation) {
		this.eAOperation = eAOperation;
	}

	public Set<String> getExternalApplicationIdsToExport() {
		return externalApplicationIdsToExport;
	}

	public void setExternalApplicationIdsToExport(Set<String> externalApplicationIdsToExport) {
		this.externalApplicationIdsToExport = externalApplicationIdsToExport;
	}

	/**
	 * Folds the operation, the URL and the id set into a 31-multiplier hash, counting each null as
	 * 0. With all three null, the result is 31 * (31 * (31 * 1)) = 29791. An enum's hash is
	 * identity-based, so the value can differ between JVM runs.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((eAOperation == null) ? 0 : eAOperation.hashCode());
		result = prime * result + ((extAppClcFileUrl == null) ? 0 : extAppClcFileUrl.hashCode());
		result = prime * result + ((externalApplicationIdsToExport == null) ? 0 : externalApplicationIdsToExport.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		ImportExportExternalApplicationsRequest other = (ImportExportExternalApplicationsRequest) obj;
		// Compares the enum by reference, which is exact for enum constants and also treats two
		// nulls as equal.
		if (eAOperation != other.eAOperation) {
			return false;
		}
		if (extAppClcFileUrl == null) {
			if (other.extAppClcFileUrl != null) {
				return false;
			}
		} else if (!extAppClcFileUrl.equals(other.extAppClcFileUrl)) {
			return false;
		}
		if (externalApplicationIdsToExport == null) {
			if (other.externalApplicationIdsToExport != null) {
				return false;
			}
		} else if (!externalApplicationIdsToExport.equals(other.externalApplicationIdsToExport)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "ImportExportExternalApplicationsRequest [externalApplicationIdsToExport=" + externalApplicationIdsToExport + ", extAppClcFileUrl="
				+ extAppClcFileUrl + ", eAOperation=" + eAOperation + "]";
	}
}
