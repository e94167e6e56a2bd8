/*
 * Carries the result of an import: the inherited output objects plus a list of ClcUrlParameter
 * values. clone4log assembles a new instance from parts of the superclass copy and this object.
 */
package com.zalvevio.client.thin.model.command.importer;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandOutput;

import java.util.ArrayList;

public class ServerImporterOutput extends ServerCommandOutput{

	private ArrayList<ClcUrlParameter> importedObjectReferences = new ArrayList<ClcUrlParameter>();

	@Override
	public String toString(){
		// The list text is appended directly after the inherited text, with no separator.
		return super.toString() + importedObjectReferences.toString();
	}

	public ArrayList<ClcUrlParameter> getImportedObjectReferences() {
		return importedObjectReferences;
	}

	public void setImportedObjectReferences(
			ArrayList<ClcUrlParameter> importedObjectReferences) {
		this.importedObjectReferences = importedObjectReferences;
	}

	@Override
	public ServerCommandOutput clone4log() {
		ServerImporterOutput clone = new ServerImporterOutput();
		ServerCommandOutput superClone = super.clone4log();
		// Only the output objects are taken from the superclass copy. The list is then passed as
		// the same object, so the copy and this instance share it.
		clone.setOutpuObjects(superClone.getOutpuObjects());
		clone.setImportedObjectReferences(this.getImportedObjectReferences());
		return clone;
	}


}
