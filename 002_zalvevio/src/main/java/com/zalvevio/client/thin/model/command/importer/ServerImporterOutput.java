package com.zalvevio.client.thin.model.command.importer;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandOutput;

import java.util.ArrayList;

/**
 * Describes the result of an import.
 * 
 */
public class ServerImporterOutput extends ServerCommandOutput {
	private static final long serialVersionUID = 1L;
	private ArrayList<ClcUrlParameter> importedObjectReferences;

	/**
	 * Constructor. Instantiates an empty importedObjectReferences list.
	 */
	public ServerImporterOutput() {
		// The list starts empty rather than null, so toString and clone4log work on a fresh
		// object.
		this.importedObjectReferences = new ArrayList<ClcUrlParameter>();
	}

	@Override
	public String toString() {
		// Throws NullPointerException if setImportedObjectReferences was given null.
		return super.toString() + importedObjectReferences.toString();
	}

	/**
	 * Get the list of ClcUrlParameters referring to the imported objects.
	 * 
	 * @return the importedObjectReferences
	 */
	public ArrayList<ClcUrlParameter> getImportedObjectReferences() {
		return importedObjectReferences;
	}

	/**
	 * Set the list of ClcUrlParameters referring to the imported objects. See
	 * getImportedObjectReferences.
	 * 
	 * @param importedObjectReferences
	 *            the importedObjectReferences to set
	 */
	public void setImportedObjectReferences(ArrayList<ClcUrlParameter> importedObjectReferences) {
		this.importedObjectReferences = importedObjectReferences;
	}

	@Override
	public ServerCommandOutput clone4log() {
		ServerImporterOutput clone = new ServerImporterOutput();
		// The base clone4log returns a base-type object, so only its output objects are carried
		// over into this import-typed clone.
		ServerCommandOutput superClone = super.clone4log();
		clone.setOutputObjects(superClone.getOutputObjects());
		clone.setImportedObjectReferences(this.getImportedObjectReferences());
		return clone;
	}

}
