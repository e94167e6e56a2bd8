/*
 * Holds the result of running a command line: its exit value, the failure triggers that fired, the
 * substitution result that produced the command line, and any output files, on top of the output
 * objects kept by ServerCommandOutput. The constructor fills every field with a non-null default.
 * clone4log builds a reduced copy for logging, and equals and hashCode cover the four fields plus
 * the superclass state.
 */
package com.zalvevio.client.thin.model.command.clexe;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.clexe.exit.FailureTrigger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CommandLineExecuterOutput extends ServerCommandOutput implements CommonBeanSerialization {

	private static final long serialVersionUID = 1L;
	private int exitValue;
	private List<FailureTrigger> failuresTriggered;
	private CommandSubstitutionResult commandSubstitutionResult;
	private List<OutputFileFromCL> outputFilesFromCL;

	public CommandLineExecuterOutput() {
		exitValue = -1; // typical java default is 0
		failuresTriggered = new ArrayList<FailureTrigger>();
		commandSubstitutionResult = new CommandSubstitutionResult();
		outputFilesFromCL = new ArrayList<OutputFileFromCL>();
	}

	public int getExitValue() {
		return exitValue;
	}

	public void setExitValue(int exitValue) {
		this.exitValue = exitValue;
	}

	public List<FailureTrigger> getFailuresTriggered() {
		return failuresTriggered;
	}

	public void setFailuresTriggered(List<FailureTrigger> failuresTriggered) {
		this.failuresTriggered = failuresTriggered;
	}

	public CommandSubstitutionResult getCommandSubstitutionResult() {
		return commandSubstitutionResult;
	}

	public void setCommandSubstitutionResult(CommandSubstitutionResult commandSubstitutionResult) {
		this.commandSubstitutionResult = commandSubstitutionResult;
	}

	public List<OutputFileFromCL> getOutputFilesFromCL() {
		return outputFilesFromCL;
	}

	public void setOutputFilesFromCL(List<OutputFileFromCL> outputFilesFromCL) {
		this.outputFilesFromCL = outputFilesFromCL;
	}

	/**
	 * Starts from a fresh instance, so failuresTriggered and outputFilesFromCL stay the empty
	 * lists from the constructor. The exit value is copied, the substitution result is shared by
	 * reference, and only the output objects are taken from the superclass clone.
	 */
	@Override
	public ServerCommandOutput clone4log() {
		CommandLineExecuterOutput clone = new CommandLineExecuterOutput();
		ServerCommandOutput superClone = super.clone4log();
		clone.setExitValue(getExitValue());
		clone.setCommandSubstitutionResult(getCommandSubstitutionResult());
		clone.setOutputObjects(superClone.getOutputObjects()); // the same as
																// super prop
		return clone;
	}

	@Override
	public String toString() {
		return "CommandLineExecuterOutput [exitValue=" + exitValue + ", failuresTriggered=" + failuresTriggered
				+ ", commandSubstitutionResult=" + commandSubstitutionResult + ", outputFilesFromCL=" + outputFilesFromCL + "]";
	}

	/**
	 * Multiplies the superclass hash by 31 and adds one Objects.hash over the four fields, so
	 * superclass state and this class's fields both contribute.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + Objects.hash(commandSubstitutionResult, exitValue, failuresTriggered, outputFilesFromCL);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		// Runs after super.equals and rejects subclasses and other types before the cast below.
		if (getClass() != obj.getClass()) {
			return false;
		}
		CommandLineExecuterOutput other = (CommandLineExecuterOutput) obj;
		return Objects.equals(commandSubstitutionResult, other.commandSubstitutionResult) && exitValue == other.exitValue
				&& Objects.equals(failuresTriggered, other.failuresTriggered) && Objects.equals(outputFilesFromCL, other.outputFilesFromCL);
	}

}
