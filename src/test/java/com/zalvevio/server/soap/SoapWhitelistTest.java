package com.zalvevio.server.soap;

import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.command.clexe.CommandLineExecuterParameters;
import com.zalvevio.client.thin.model.command.clexe.ServerCommandClExeReference;
import com.zalvevio.client.thin.model.command.clexe.types.TypeBooleanCompound;
import com.zalvevio.client.thin.model.command.clexe.types.TypeCsvEnum;
import com.zalvevio.client.thin.model.command.clexe.types.TypeString;
import com.zalvevio.client.thin.model.command.clexe.types.UserClArg;
import com.zalvevio.server.model.SoapWhitelist;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;

class SoapWhitelistTest {

	static class NotWhitelisted extends ServerCommandParameters {
		private static final long serialVersionUID = 1L;
	}

	private static JAXBContext apiContext() throws Exception {
		return JAXBContext.newInstance(CLCServerApi.class.getAnnotation(XmlSeeAlso.class).value());
	}

	private static String marshal(JAXBContext context, ServerCommandReference ref) throws Exception {
		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(new JAXBElement<>(new QName("command"), ServerCommandReference.class, ref), xml);
		return xml.toString();
	}

	@Test
	void whitelistedCommandTypesCrossTheSoapApiWithTheirSubtypes() throws Exception {
		assertArrayEquals(new Class<?>[] { SoapWhitelist.class }, CLCServerApi.class.getAnnotation(XmlSeeAlso.class).value());
		JAXBContext context = apiContext();
		ServerCommandClExeReference ref = new ServerCommandClExeReference();
		ref.setId("clexe");
		ref.setVersion(1.5);
		CommandLineExecuterParameters params = (CommandLineExecuterParameters) ref.getCommandParameters();
		params.setCommand("tool {flag}");
		TypeBooleanCompound flag = new TypeBooleanCompound();
		flag.setId("flag");
		flag.setValue(true);
		TypeString text = new TypeString();
		text.setId("text");
		flag.setCompoundUserArg(text);
		params.setUserArguments(new ArrayList<UserClArg>(List.of(flag, new TypeCsvEnum())));
		params.getEnvironmentVariables().put("THREADS", "4");

		ServerCommandReference back = context.createUnmarshaller()
				.unmarshal(new StreamSource(new StringReader(marshal(context, ref))), ServerCommandReference.class).getValue();

		assertEquals(ServerCommandClExeReference.class, back.getClass());
		assertEquals("clexe", back.getId());
		assertEquals(1.5, back.getVersion());
		assertEquals(params, back.getCommandParameters());
		assertEquals(TypeString.class, ((TypeBooleanCompound) ((CommandLineExecuterParameters) back.getCommandParameters()).getUserArguments().get(0)).getCompoundUserArg().getClass());
	}

	@Test
	void typeOutsideTheWhitelistArrivesAsItsListedSupertype() throws Exception {
		JAXBContext context = apiContext();
		ServerCommandReference ref = new ServerCommandReference();
		ref.setCommandParameters(new NotWhitelisted());
		ServerCommandReference back = context.createUnmarshaller()
				.unmarshal(new StreamSource(new StringReader(marshal(context, ref))), ServerCommandReference.class).getValue();
		assertEquals(ServerCommandParameters.class, back.getCommandParameters().getClass());
	}

	@Test
	void everyConfigurationModuleCrossesTheSoapApiAsItsOwnClass() throws Exception {
		JAXBContext context = apiContext();
		for (ServerConfigurationModule module : ServerConfigurationModule.values()) {
			StringWriter xml = new StringWriter();
			context.createMarshaller().marshal(new JAXBElement<>(new QName("return"), ServerConfiguration.class, module.createDefault()), xml);
			ServerConfiguration back = context.createUnmarshaller()
					.unmarshal(new StreamSource(new StringReader(xml.toString())), ServerConfiguration.class).getValue();
			assertEquals(module.getImplementingClass(), back.getClass(), module.name());
		}
	}
}
