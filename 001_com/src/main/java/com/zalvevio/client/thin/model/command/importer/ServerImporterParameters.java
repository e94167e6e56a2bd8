/*
 * Holds the inputs of an import command: an insertion point, a plugin class key, the files to
 * import and an optional TypeImportCommandInput, added to the inherited ServerCommandParameters.
 * Both constructors run init, which gives the first three fields non-null defaults and leaves the
 * last one null. clone4log copies the inherited part first, then fills in the rest. Only the file
 * list is rebuilt entry by entry; the insertion point and the process input remain the same
 * objects as in the original.
 */
package com.zalvevio.client.thin.model.command.importer;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.clexe.types.TypeImportCommandInput;

import java.util.ArrayList;
import java.util.List;

public class ServerImporterParameters extends ServerCommandParameters{
	private static final long serialVersionUID = 1L;
	private ClcUrlParameter insertionPoint;
	private String importPluginClassKey;
	private List <ClcUrlParameter>filesToImport;
	/**
	 * This field is null unless it is set, and toString includes it only when it is non-null.
	 */
	private TypeImportCommandInput inputFromTerminatedProcess;
	
	public ServerImporterParameters(){
		init();
	}
	
	public ServerImporterParameters(ServerCommandParameters commandParameters) {
		super(commandParameters);
		init();
	}

	private void init(){
		insertionPoint = new ClcUrlParameter();
		importPluginClassKey = "";
		filesToImport = new ArrayList<ClcUrlParameter>();
		inputFromTerminatedProcess = null;
	}
	
	@Override
	public String toString(){
		// The insertion point appears under the label importPosition. If the setters have stored
		// null in insertionPoint or filesToImport, this line throws NullPointerException.
		String string = 
				"importPosition=" + insertionPoint.toString() +
				",filesToImport=" + filesToImport.toString() +
				",importPluginClassKey=" + importPluginClassKey;
		if (inputFromTerminatedProcess != null)
				string += ",inputFromTerminatedProcess=" + inputFromTerminatedProcess;
		return super.toString() + "," + string;
	}

	
	public TypeImportCommandInput getInputFromTerminatedProcess() {
		return inputFromTerminatedProcess;
	}

	public void setInputFromTerminatedProcess(
			TypeImportCommandInput inputFromTerminatedProcess) {
		this.inputFromTerminatedProcess = inputFromTerminatedProcess;
	}

	public String getImportPluginClassKey() {
		return importPluginClassKey;
	}

	public void setImportPluginClassKey(String importPluginClassKey) {
		this.importPluginClassKey = importPluginClassKey;
	}

	public List <ClcUrlParameter> getFilesToImport() {
		return filesToImport;
	}

	public void setFilesToImport(List <ClcUrlParameter> filesToImport) {
		this.filesToImport = filesToImport;
	}

	public ClcUrlParameter getInsertionPoint() {
		return insertionPoint;
	}

	public void setInsertionPoint(ClcUrlParameter insertionPoint) {
		this.insertionPoint = insertionPoint;
	}

	@Override
	public ServerImporterParameters clone4log(){
		ServerImporterParameters clone = new ServerImporterParameters(super.clone4log());
		clone.setImportPluginClassKey(getImportPluginClassKey());
		clone.setInsertionPoint(getInsertionPoint());
		// The copy gets a new list of clone4log copies of each entry, so adding to or removing
		// from one list does not affect the other.
		clone.setFilesToImport(clone(getFilesToImport()));
		clone.setInputFromTerminatedProcess(getInputFromTerminatedProcess());
		return clone;
	}


	/**
	 * The result is sized to the source list. An empty list gives an empty list, and a null list
	 * throws NullPointerException at files.size().
	 */
	private List<ClcUrlParameter> clone(List<ClcUrlParameter> files) {
		List<ClcUrlParameter> res = new ArrayList<ClcUrlParameter>(files.size());
		for (ClcUrlParameter clcUrlParameter : files) {
			res.add(clcUrlParameter.clone4log());
		}
		return res;
	}


}
