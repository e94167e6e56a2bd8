/*
 * Holds the persistence model settings: SQL driver names plus arrays of SQL and file-system
 * persistence model configurations. createClone returns a copy whose two model arrays are new and
 * filled with each element's own createClone result. equals and hashCode compare all three arrays
 * element by element.
 */
package com.zalvevio.client.thin.model.admin.configuration.system;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Arrays;

/**
 * POJO describing the SQL and file system persistence model configuration
 * 
 *
 */
public class ModelConfiguration implements CommonBeanSerialization {

	private static final long serialVersionUID = 1L;
	/**
	 * Unlike the two model arrays, this starts as null, and createClone hands the same array
	 * reference to the copy.
	 */
	private String[] supportedSqlDrivers;
	/**
	 * These start as empty arrays, so createClone and toString work on a fresh instance. Setting
	 * either to null later makes createClone throw NullPointerException when it reads length.
	 */
	private SqlPersistenceModelConf[] sqlDbParameters = new SqlPersistenceModelConf[0];
	private FileSystemPersistenceModelConf[] fileSystemPersistenceModels = new FileSystemPersistenceModelConf[0];
	
	public String[] getSupportedSqlDrivers() {
		return supportedSqlDrivers;
	}
	public void setSupportedSqlDrivers(String[] supportedSqlDrivers) {
		this.supportedSqlDrivers = supportedSqlDrivers;
	}
	public SqlPersistenceModelConf[] getSqlDbParameters() {
		return sqlDbParameters;
	}
	public void setSqlDbParameters(SqlPersistenceModelConf[] sqlDbParameters) {
		this.sqlDbParameters = sqlDbParameters;
	}
	
	/**
	 * @return the fileSystemPersistenceModels
	 */
	public FileSystemPersistenceModelConf[] getFileSystemPersistenceModels() {
		return fileSystemPersistenceModels;
	}
	
	/**
	 * @param fileSystemPersistenceModels the fileSystemPersistenceModels to set
	 */
	public void setFileSystemPersistenceModels(
			FileSystemPersistenceModelConf[] fileSystemPersistenceModels) {
		this.fileSystemPersistenceModels = fileSystemPersistenceModels;
	}
	
	
	public ModelConfiguration createClone(){
		ModelConfiguration clone = new ModelConfiguration();
		// Both loops need every element to be non-null, since each calls createClone on it. With
		// two file-system models, the clone gets a new two-element array holding two new element
		// objects.
		FileSystemPersistenceModelConf[] fClones = new FileSystemPersistenceModelConf[this.fileSystemPersistenceModels.length];
		for (int i=0; i<fClones.length;i++){
			fClones[i] = this.fileSystemPersistenceModels[i].createClone();
		}
		SqlPersistenceModelConf[] dbClones = new SqlPersistenceModelConf[this.sqlDbParameters.length];
		for (int i=0; i<dbClones.length;i++){
			dbClones[i] = sqlDbParameters[i].createClone();
		}
		clone.setSqlDbParameters(dbClones);
		// The driver array is shared, not copied, so changing an entry in it affects both
		// instances.
		clone.setSupportedSqlDrivers(supportedSqlDrivers);
		clone.setFileSystemPersistenceModels(fClones);
		return clone;
	}
	
	@Override
	public String toString() {
		// Driver names are left out of this string, although equals and hashCode include them.
		return "sqlDbParameters="+Arrays.toString(sqlDbParameters)+
				",fileSystemPersistenceModels="+Arrays.toString(fileSystemPersistenceModels);
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Arrays.hashCode hashes element contents and gives 0 for a null array, which matches the
		// Arrays.equals checks in equals.
		result = prime * result + Arrays.hashCode(fileSystemPersistenceModels);
		result = prime * result + Arrays.hashCode(sqlDbParameters);
		result = prime * result + Arrays.hashCode(supportedSqlDrivers);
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
		ModelConfiguration other = (ModelConfiguration) obj;
		if (!Arrays.equals(fileSystemPersistenceModels,
				other.fileSystemPersistenceModels))
			return false;
		if (!Arrays.equals(sqlDbParameters, other.sqlDbParameters))
			return false;
		if (!Arrays.equals(supportedSqlDrivers, other.supportedSqlDrivers))
			return false;
		return true;
	}

}
