/*
 * Holds the persistence-model settings shown on the configuration page: supported SQL and SimpleDB
 * driver name lists, plus arrays of SQL, SimpleDB and file-system persistence model configs. The
 * three config arrays start empty rather than null, so createClone, equals and toString can walk
 * them without extra setup. The two driver lists start null. createClone builds an independent
 * copy by cloning each config element, and equals compares all five arrays element by element.
 */
package com.zalvevio.client.thin.model.admin.configuration.system;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Arrays;

/**
 * 
 * This class represents the data to be displayed in the configuration page for
 * the model
 * 
 * 
 */
public class ModelConfiguration implements CommonBeanSerialization {
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until setSupportedSqlDrivers is called; Arrays.equals treats two null lists as
	 * equal.
	 */
	private String[] supportedSqlDrivers;
	private String[] supportedSimpleDbDrivers;
	private SqlPersistenceModelConf[] sqlDbParameters = new SqlPersistenceModelConf[0];
	private SimpleDBPersistenceModelConf[] simpleDbParameters;
	private FileSystemPersistenceModelConf[] fileSystemPersistenceModels = new FileSystemPersistenceModelConf[0];

	public ModelConfiguration() {
		// Gives simpleDbParameters the same empty-array start as the two arrays initialised at
		// their declarations, which createClone relies on when it reads the array's length.
		simpleDbParameters = new SimpleDBPersistenceModelConf[0];
	}

	/**
	 * This is the list of String explaining which SQL drivers we support.
	 */
	public String[] getSupportedSqlDrivers() {
		return supportedSqlDrivers;
	}

	public void setSupportedSqlDrivers(String[] supportedSqlDrivers) {
		this.supportedSqlDrivers = supportedSqlDrivers;
	}

	/**
	 * This is the list of String explaining which Simple DB drivers we support.
	 */
	public String[] getSupportedSimpleDbDrivers() {
		return supportedSimpleDbDrivers;
	}

	public void setSupportedSimpleDbDrivers(String[] supportedDrivers) {
		this.supportedSimpleDbDrivers = supportedDrivers;
	}

	public SimpleDBPersistenceModelConf[] getSimpleDbParameters() {
		return simpleDbParameters;
	}

	public void setSimpleDbParameters(SimpleDBPersistenceModelConf[] conf) {
		this.simpleDbParameters = conf;
	}

	public SqlPersistenceModelConf[] getSqlDbParameters() {
		return sqlDbParameters;
	}

	public void setSqlDbParameters(SqlPersistenceModelConf[] sqlDbParameters) {
		this.sqlDbParameters = sqlDbParameters;
	}

	public FileSystemPersistenceModelConf[] getFileSystemPersistenceModels() {
		return fileSystemPersistenceModels;
	}

	public void setFileSystemPersistenceModels(FileSystemPersistenceModelConf[] fileSystemPersistenceModels) {
		this.fileSystemPersistenceModels = fileSystemPersistenceModels;
	}

	/**
	 * Each config array is copied element by element through the element's own createClone, so
	 * editing the clone's configs leaves this object's untouched; all three arrays must be
	 * non-null with no null entries, or this throws NullPointerException.
	 */
	public ModelConfiguration createClone() {
		ModelConfiguration clone = new ModelConfiguration();
		FileSystemPersistenceModelConf[] fClones = new FileSystemPersistenceModelConf[fileSystemPersistenceModels.length];
		for (int i = 0; i < fClones.length; i++) {
			fClones[i] = fileSystemPersistenceModels[i].createClone();
		}
		SqlPersistenceModelConf[] dbClones = new SqlPersistenceModelConf[sqlDbParameters.length];
		for (int i = 0; i < dbClones.length; i++) {
			dbClones[i] = sqlDbParameters[i].createClone();
		}
		SimpleDBPersistenceModelConf[] simpleDbClones = new SimpleDBPersistenceModelConf[simpleDbParameters.length];
		for (int i = 0; i < simpleDbClones.length; i++) {
			simpleDbClones[i] = simpleDbParameters[i].createClone();
		}
		clone.setSqlDbParameters(dbClones);
		clone.setSimpleDbParameters(simpleDbClones);
		// The driver name arrays are handed over by reference, so both objects share the same
		// String arrays.
		clone.setSupportedSqlDrivers(supportedSqlDrivers);
		clone.setSupportedSimpleDbDrivers(supportedSimpleDbDrivers);
		clone.setFileSystemPersistenceModels(fClones);
		return clone;

	}

	@Override
	public String toString() {
		// Only the SQL and file-system arrays are printed; the SimpleDB configs and both driver
		// lists are left out.
		return "sqlDbParameters=" + Arrays.toString(sqlDbParameters) + ",fileSystemPersistenceModels="
				+ Arrays.toString(fileSystemPersistenceModels);
	}

	@Override
	public boolean equals(Object obj) {
		// Null and any object that is not a ModelConfiguration are unequal; otherwise each of the
		// five arrays must match in length and in element-wise equals, in order, or both be null.
		if (obj instanceof ModelConfiguration) {
			ModelConfiguration otherConf = (ModelConfiguration) obj;
			boolean same = true;
			same = same && Arrays.equals(getFileSystemPersistenceModels(), otherConf.getFileSystemPersistenceModels());
			same = same && Arrays.equals(getSqlDbParameters(), otherConf.getSqlDbParameters());
			same = same && Arrays.equals(getSimpleDbParameters(), otherConf.getSimpleDbParameters());
			same = same && Arrays.equals(getSupportedSqlDrivers(), otherConf.getSupportedSqlDrivers());
			same = same && Arrays.equals(getSupportedSimpleDbDrivers(), otherConf.getSupportedSimpleDbDrivers());
			return same;
		}
		return false;
	}
}
