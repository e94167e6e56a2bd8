/*
 * Checks the command reference classes. Each concrete reference must come with parameters and
 * output of its own types, and its setters must refuse parameters or output meant for another
 * command with ClassCastException. The classification string must join the simple names of the
 * reference and parameter classes, and a grid reference must report the classification of the
 * command it runs. ServerCommandIdentifier must take its fields from a reference, including the
 * composed name of a master command.
 */
package com.zalvevio.client.thin.model.command;

import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.client.thin.model.command.algo.ServerCommandAlgoOutput;
import com.zalvevio.client.thin.model.command.algo.ServerCommandAlgoParameters;
import com.zalvevio.client.thin.model.command.algo.ServerCommandAlgoReference;
import com.zalvevio.client.thin.model.command.algo.ServerCommandExportAlgoReference;
import com.zalvevio.client.thin.model.command.clexe.CommandLineExecuterOutput;
import com.zalvevio.client.thin.model.command.clexe.CommandLineExecuterParameters;
import com.zalvevio.client.thin.model.command.clexe.ServerCommandClExeReference;
import com.zalvevio.client.thin.model.command.clexe.master.CommandLineExecuterMasterParameters;
import com.zalvevio.client.thin.model.command.clexe.master.CommandLineExecuterMasterReference;
import com.zalvevio.client.thin.model.command.direct.DirectCommandParameters;
import com.zalvevio.client.thin.model.command.direct.DirectCommandReference;
import com.zalvevio.client.thin.model.command.exporter.ServerExportCommandReference;
import com.zalvevio.client.thin.model.command.exporter.ServerExporterOutput;
import com.zalvevio.client.thin.model.command.exporter.ServerExporterParameters;
import com.zalvevio.client.thin.model.command.grid.GridExecuterCommandReference;
import com.zalvevio.client.thin.model.command.grid.GridExecuterParameters;
import com.zalvevio.client.thin.model.command.importer.ServerImportCommandReference;
import com.zalvevio.client.thin.model.command.importer.ServerImporterOutput;
import com.zalvevio.client.thin.model.command.importer.ServerImporterParameters;
import com.zalvevio.client.thin.model.command.workflow.WorkflowCommandParameters;
import com.zalvevio.client.thin.model.qualification.ServerCommandIdentifier;

import org.junit.jupiter.api.Test;

class CommandReferenceWiringTest {

	@Test
	void eachReferenceComesWiredWithItsParameterAndOutputTypes() {
		// Each line names the reference and the exact parameter and output classes its constructor
		// is expected to supply.
		assertWired(new ServerCommandClExeReference(), CommandLineExecuterParameters.class, CommandLineExecuterOutput.class);
		assertWired(new ServerImportCommandReference(), ServerImporterParameters.class, ServerImporterOutput.class);
		assertWired(new ServerExportCommandReference(), ServerExporterParameters.class, ServerExporterOutput.class);
		// The grid reference uses the base ServerCommandOutput as its output.
		assertWired(new GridExecuterCommandReference(), GridExecuterParameters.class, ServerCommandOutput.class);
		// Direct and master references pass null for output, so only their parameter type is
		// checked.
		assertWired(new DirectCommandReference(), DirectCommandParameters.class, null);
		assertWired(new ServerCommandAlgoReference(), ServerCommandAlgoParameters.class, ServerCommandAlgoOutput.class);
		assertWired(new CommandLineExecuterMasterReference(), CommandLineExecuterMasterParameters.class, null);
	}

	/**
	 * Compares exact classes through getClass, so a subclass of the expected type would fail.
	 */
	private static void assertWired(ServerCommandReference ref, Class<?> params, Class<?> output) {
		assertEquals(params, ref.getCommandParameters().getClass());
		if (output != null) {
			assertEquals(output, ref.getCommandOutputType().getClass());
		}
	}

	@Test
	void referencesRefuseParametersAndOutputOfAnotherCommand() {
		// Each setter gets parameters or output meant for another command and throws at its cast.
		assertThrows(ClassCastException.class, () -> new ServerCommandClExeReference().setCommandParameters(new ServerImporterParameters()));
		assertThrows(ClassCastException.class, () -> new ServerImportCommandReference().setCommandOutputType(new ServerExporterOutput()));
		// Even the base ServerCommandParameters is refused, so the setter needs the specific
		// subtype.
		assertThrows(ClassCastException.class, () -> new ServerExportCommandReference().setCommandParameters(new ServerCommandParameters()));
		assertThrows(ClassCastException.class, () -> new GridExecuterCommandReference().setCommandParameters(new WorkflowCommandParameters()));
		assertThrows(ClassCastException.class, () -> new DirectCommandReference().setCommandOutputType(new ServerCommandOutput()));
		// The export algo reference refuses plain algo output.
		assertThrows(ClassCastException.class, () -> new ServerCommandExportAlgoReference().setCommandOutputType(new ServerCommandAlgoOutput()));
		// A matching type is accepted and kept as the same object.
		ServerCommandClExeReference ok = new ServerCommandClExeReference();
		CommandLineExecuterParameters p = new CommandLineExecuterParameters();
		ok.setCommandParameters(p);
		assertSame(p, ok.getCommandParameters());
	}

	@Test
	void classificationNamesReferenceAndParametersAndGridReportsTheCommandItRuns() {
		// The base reference accepts workflow parameters here, unlike the subclasses above.
		ServerCommandReference workflow = new ServerCommandReference();
		workflow.setCommandParameters(new WorkflowCommandParameters());
		// the process monitor recognises workflows by this text
		assertEquals("ServerCommandReference:WorkflowCommandParameters", workflow.getCommandClassification());
		// Format: simple name of the reference class, a colon, then simple name of the parameter
		// class.
		assertEquals("ServerCommandClExeReference:CommandLineExecuterParameters", new ServerCommandClExeReference().getCommandClassification());

		GridExecuterCommandReference grid = new GridExecuterCommandReference();
		((GridExecuterParameters) grid.getCommandParameters()).setGridExcutedCommand(workflow);
		// The grid reference reports the classification of the command set as its executed command
		// rather than its own.
		assertEquals(workflow.getCommandClassification(), grid.getCommandClassification());
	}

	@Test
	void identifierAndMasterNameComeFromTheReference() {
		CommandLineExecuterMasterReference master = new CommandLineExecuterMasterReference();
		master.setId("master");
		master.setName("Run");
		master.setVersion(2.5);
		master.setDescription("runs tools");
		((CommandLineExecuterMasterParameters) master.getCommandParameters()).setCommandLineExecuterCommandName("bwa");
		// The master's name joins the reference name and the executer command name with a space:
		// "Run" + " " + "bwa".
		assertEquals("Run bwa", master.getName());

		// The identifier takes the composed name "Run bwa", not the plain "Run", along with the
		// class names of the reference and its parameters.
		ServerCommandIdentifier id = new ServerCommandIdentifier(master);
		assertEquals("master", id.id);
		assertEquals("Run bwa", id.name);
		assertEquals(2.5, id.version);
		assertEquals(CommandLineExecuterMasterReference.class.getName(), id.serverCommandReferenceClassName);
		assertEquals(CommandLineExecuterMasterParameters.class.getName(), id.serverCommandParametersClassName);
		assertEquals("runs tools", id.serverCommandParameterDescription);
	}
}
