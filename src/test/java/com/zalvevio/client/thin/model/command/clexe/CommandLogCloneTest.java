/*
 * Checks clone4log on command references. In the copy, ids, names, values and structure stay, but
 * every SOAPBinaryData in the user arguments, nested compound arguments, post-processing arguments
 * and output files becomes a plain ThinBinaryData. That plain object keeps only the data name and
 * local path, while the original command keeps its attachments. A second test checks that a direct
 * command's copy keeps its class, id and description.
 */
package com.zalvevio.client.thin.model.command.clexe;

import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.client.thin.model.ThinBinaryData;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.command.direct.DirectCommandReference;
import com.zalvevio.client.thin.model.command.clexe.types.TypeBinaryObject;
import com.zalvevio.client.thin.model.command.clexe.types.TypeBooleanCompound;
import com.zalvevio.client.thin.model.command.clexe.types.TypeImportCommandInput;
import com.zalvevio.client.thin.model.command.clexe.types.TypeString;
import com.zalvevio.client.thin.model.command.clexe.types.UserClArg;
import com.zalvevio.server.model.SOAPBinaryData;

import java.util.ArrayList;
import java.util.List;

import javax.activation.DataHandler;

import org.junit.jupiter.api.Test;

class CommandLogCloneTest {

	/**
	 * Gives each attachment a data handler over three bytes so there is content for the copy to
	 * drop; the path is "/tmp/" plus the name, which assertThin expects.
	 */
	private static SOAPBinaryData attachment(String name) {
		SOAPBinaryData data = new SOAPBinaryData();
		data.setDataName(name);
		data.setLocalFilePath("/tmp/" + name);
		data.dataHandler = new DataHandler(new byte[] { 1, 2, 3 }, "application/octet-stream");
		return data;
	}

	private static TypeBinaryObject binaryArg(String id, String file) {
		TypeBinaryObject arg = new TypeBinaryObject();
		arg.setId(id);
		arg.setDisplayName("File " + id);
		arg.setBinaryData(attachment(file));
		return arg;
	}

	/**
	 * Compares exact classes, so any subclass that still carries the attachment fails.
	 */
	private static void assertThin(ThinBinaryData data, String name) {
		assertEquals(ThinBinaryData.class, data.getClass(), "attachment must not go into the log copy");
		assertEquals(name, data.getDataName());
		assertEquals("/tmp/" + name, data.getLocalFilePath());
	}

	@Test
	void logCopyOfCommandLineCommandKeepsValuesButDropsAttachments() {
		ServerCommandClExeReference ref = new ServerCommandClExeReference();
		ref.setId("clexe-1");
		ref.setName("Run tool");
		CommandLineExecuterParameters params = (CommandLineExecuterParameters) ref.getCommandParameters();
		params.setCommand("tool {in} {flag} {name}");
		TypeBooleanCompound flag = new TypeBooleanCompound();
		flag.setId("flag");
		// Disabled with value true and a nested binary argument, so the copy must keep both flags
		// and still thin the nested attachment.
		flag.setEnabled(false);
		flag.setValue(true);
		flag.setCompoundUserArg(binaryArg("extra", "extra.txt"));
		// A string argument with no binary data, used to show that such arguments are shared
		// rather than copied.
		TypeString name = new TypeString();
		name.setId("name");
		params.setUserArguments(new ArrayList<UserClArg>(List.of(binaryArg("in", "reads.fq"), flag, name)));
		// The post-processing list is a separate list and must be thinned as well.
		params.setUserArgumentsForPostProcessingOnly(new ArrayList<UserClArg>(List.of(binaryArg("post", "post.bin"))));
		CommandLineExecuterOutput output = (CommandLineExecuterOutput) ref.getCommandOutputType();
		TypeImportCommandInput result = new TypeImportCommandInput();
		result.setId("result");
		// The output file is keyed by result; the copy is looked up below with the same key
		// object, so the copied map must still find it under that key.
		output.getOutputFiles().put(result, attachment("result.txt"));
		output.setExitValue(3);

		ServerCommandReference copy = ref.clone4log();

		assertEquals("clexe-1", copy.getId());
		assertEquals("Run tool", copy.getName());
		CommandLineExecuterParameters p = (CommandLineExecuterParameters) copy.getCommandParameters();
		// Parameters and output are new objects, even though some argument objects inside them are
		// shared.
		assertNotSame(params, p);
		assertEquals("tool {in} {flag} {name}", p.getCommand());
		TypeBinaryObject in = (TypeBinaryObject) p.getUserArguments().get(0);
		assertEquals("in", in.getId());
		assertEquals("File in", in.getDisplayName());
		assertThin(in.getBinaryData(), "reads.fq");
		TypeBooleanCompound f = (TypeBooleanCompound) p.getUserArguments().get(1);
		assertNotSame(flag, f);
		assertTrue(f.getValue());
		assertFalse(f.isEnabled());
		assertEquals(UserClArg.UserArgumentType.TYPE_BOOLEAN_COMPOUND, f.getArgumentType());
		assertThin(((TypeBinaryObject) f.getCompoundUserArg()).getBinaryData(), "extra.txt");
		// Arguments without attachments are the same object in command and copy, so changing one
		// changes the log copy too.
		assertSame(name, p.getUserArguments().get(2));
		assertThin(((TypeBinaryObject) p.getUserArgumentsForPostProcessingOnly().get(0)).getBinaryData(), "post.bin");

		CommandLineExecuterOutput o = (CommandLineExecuterOutput) copy.getCommandOutputType();
		assertNotSame(output, o);
		assertEquals(3, o.getExitValue());
		assertThin(o.getOutputFiles().get(result), "result.txt");

		// the command itself is untouched
		assertTrue(((TypeBinaryObject) params.getUserArguments().get(0)).getBinaryData() instanceof SOAPBinaryData);
		assertTrue(output.getOutputFiles().get(result) instanceof SOAPBinaryData);
	}

	@Test
	void logCopyOfDirectCommandKeepsItsDescription() {
		DirectCommandReference ref = new DirectCommandReference();
		ref.setId("direct-1");
		ref.setDescription("Rebuild index");

		ServerCommandReference copy = ref.clone4log();

		// The copy keeps the subclass rather than falling back to the base reference.
		assertEquals(DirectCommandReference.class, copy.getClass());
		assertEquals("direct-1", copy.getId());
		assertEquals("Rebuild index", copy.getDescription());
	}
}
