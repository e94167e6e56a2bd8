package com.zalvevio.client.thin.model.command.clexe;

import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.client.thin.model.admin.configuration.subsystem.containerization.SubstituteContainerVariable;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class PlaceholderParsingTest {

	private final CommandLineExecuterParameters params = new CommandLineExecuterParameters();

	@Test
	void commandLinePlaceholdersAreFoundInOrderAndContainerVariablesRecognised() {
		List<String> ids = List.copyOf(params.parseForUserParams("docker run -u {USER_NAME} -e {$HOME} tool -i {in} -o {out} -i {in}"));
		assertEquals(List.of("USER_NAME", "$HOME", "in", "out"), ids);

		assertEquals(SubstituteContainerVariable.USER_NAME, SubstituteContainerVariable.valueOf(ids.get(0)));
		assertEquals(Optional.of("HOME"), SubstituteContainerVariable.isEnvironmentVariable(ids.get(1)));
		assertEquals(Optional.empty(), SubstituteContainerVariable.isEnvironmentVariable(ids.get(2)));
		assertEquals(Optional.empty(), SubstituteContainerVariable.isEnvironmentVariable(null));
		assertEquals(params.USER_PARAM_START_TAG.charAt(0), SubstituteContainerVariable.PARAMETER_BEGIN_TAG);
		assertEquals(params.USER_PARAM_END_TAG.charAt(0), SubstituteContainerVariable.PARAMETER_END_TAG);
	}

	@Test
	void emptyStrayAndNestedBracesGiveNoFalseIds() {
		assertTrue(params.parseForUserParams("no placeholders } here {").isEmpty());
		assertEquals(List.of("a"), List.copyOf(params.parseForUserParams("{} {a}")));
		assertEquals(List.of("inner"), List.copyOf(params.parseForUserParams("{outer {inner}")));
		assertEquals(List.of("x"), List.copyOf(params.parseForUserParams("{x}")));
	}
}
