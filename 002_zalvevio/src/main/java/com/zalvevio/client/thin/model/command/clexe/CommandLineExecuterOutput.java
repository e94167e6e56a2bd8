/*
 * Records the result of running a command line: the exit value, captured standard output and
 * error, the command line after substitution, and a map of output files keyed by their import
 * input type. Fields start with non-null defaults. clone4log builds a copy that wraps each binary
 * payload in a new ThinBinaryData, while taking the output objects from the parent's own
 * clone4log.
 */
package com.zalvevio.client.thin.model.command.clexe;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.ThinBinaryData;
import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.clexe.types.TypeImportCommandInput;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CommandLineExecuterOutput extends ServerCommandOutput implements CommonBeanSerialization {

	private static final long serialVersionUID = 1L;

	/**
	 * -1 stays until an exit value is set, so a default instance differs from a run that exited
	 * with 0.
	 */
	private int exitValue = -1;

	private ThinBinaryData standardOut = new ThinBinaryData();
	private ThinBinaryData standardError = new ThinBinaryData();

	private String substitutedCommandLine;
	/**
	 * Starts empty, so createThins in clone4log has a non-null map to iterate unless a caller sets
	 * null.
	 */
	private Map<TypeImportCommandInput, ThinBinaryData> outputFiles = new HashMap<TypeImportCommandInput, ThinBinaryData>();

	public CommandLineExecuterOutput() {
		super();
		// Empty string rather than null until a substituted command line is set.
		substitutedCommandLine = "";
	}

	@Override
	public String toString() {
		return super.toString() + "," + "exitValue=" + exitValue + "," + "standardOut=" + standardOut + ","
				+ "standardError=" + standardError + "," + "outputFiles=" + outputFiles + ","
				+ "substitutedCommandLine=" + substitutedCommandLine;
	}

	public int getExitValue() {
		return exitValue;
	}

	public void setExitValue(int exitValue) {
		this.exitValue = exitValue;
	}

	public ThinBinaryData getStandardOut() {
		return standardOut;
	}

	public void setStandardOut(ThinBinaryData standardOut) {
		this.standardOut = standardOut;
	}

	public ThinBinaryData getStandardError() {
		return standardError;
	}

	public Map<TypeImportCommandInput, ThinBinaryData> getOutputFiles() {
		return outputFiles;
	}

	public void setOutputFiles(Map<TypeImportCommandInput, ThinBinaryData> outputFiles) {
		this.outputFiles = outputFiles;
	}

	public void setStandardError(ThinBinaryData standardError) {
		this.standardError = standardError;
	}

	public String getSubstitutedCommandLine() {
		return substitutedCommandLine;
	}

	public void setSubstitutedCommandLine(String substitutedCommandLine) {
		this.substitutedCommandLine = substitutedCommandLine;
	}

	@Override
	public ServerCommandOutput clone4log() {
		CommandLineExecuterOutput clone = new CommandLineExecuterOutput();
		// The parent copy is used only for its output objects; no other parent state is carried
		// into the clone here.
		ServerCommandOutput superClone = super.clone4log();

		clone.setExitValue(getExitValue());
		clone.setStandardOut(new ThinBinaryData(getStandardOut()));
		clone.setStandardError(new ThinBinaryData(getStandardError()));
		// Copies the map, so later changes to this instance's map do not show up in the clone.
		clone.setOutputFiles(createThins(getOutputFiles()));
		clone.setSubstitutedCommandLine(getSubstitutedCommandLine());
		clone.setOutputObjects(superClone.getOutputObjects());

		return clone;
	}

	/**
	 * Builds a new HashMap with the same keys, passing each value through the ThinBinaryData copy
	 * constructor. For a map of two entries, the result holds the same two keys with two new value
	 * objects. The argument must not be null.
	 */
	private Map<TypeImportCommandInput, ThinBinaryData> createThins(
			Map<TypeImportCommandInput, ThinBinaryData> outputFiles) {
		HashMap<TypeImportCommandInput, ThinBinaryData> res = new HashMap<TypeImportCommandInput, ThinBinaryData>();
		Set<Map.Entry<TypeImportCommandInput, ThinBinaryData>> entries = outputFiles.entrySet();
		Iterator<Map.Entry<TypeImportCommandInput, ThinBinaryData>> iterator = entries.iterator();
		while (iterator.hasNext()) {
			Map.Entry<TypeImportCommandInput, ThinBinaryData> entry = iterator.next();
			res.put(entry.getKey(), new ThinBinaryData(entry.getValue()));
		}
		return res;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Standard 31-multiplier fold of the parent hash and each field, with null fields
		// contributing 0.
		result = prime * result + exitValue;
		result = prime * result + ((outputFiles == null) ? 0 : outputFiles.hashCode());
		result = prime * result + ((standardError == null) ? 0 : standardError.hashCode());
		result = prime * result + ((standardOut == null) ? 0 : standardOut.hashCode());
		result = prime * result + ((substitutedCommandLine == null) ? 0 : substitutedCommandLine.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Requires the exact same class, so a subclass instance never equals a plain one.
		if (getClass() != obj.getClass())
			return false;
		CommandLineExecuterOutput other = (CommandLineExecuterOutput) obj;
		if (exitValue != other.exitValue)
			return false;
		if (outputFiles == null) {
			if (other.outputFiles != null)
				return false;
		} else if (!outputFiles.equals(other.outputFiles))
			return false;
		if (standardError == null) {
			if (other.standardError != null)
				return false;
		} else if (!standardError.equals(other.standardError))
			return false;
		if (standardOut == null) {
			if (other.standardOut != null)
				return false;
		} else if (!standardOut.equals(other.standardOut))
			return false;
		if (substitutedCommandLine == null) {
			if (other.substitutedCommandLine != null)
				return false;
		} else if (!substitutedCommandLine.equals(other.substitutedCommandLine))
			return false;
		return true;
	}
	
}
