/*
 * Reads and writes the server settings properties file kept by the local settings manager under
 * the name serverinfo. Callers can first check that the file exists and is writable before reading
 * or writing it.
 */
package com.zalvevio.client.server.login;

import com.zalvevio.api.base.framework.ProgramInfo;
import com.zalvevio.api.base.persistence.PersistenceFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Keeps IO operations between login UI and persistence.
 *
 */
class PropertiesIo {

	/**
	 * The path is resolved once, when the instance is created.
	 */
	private final Path serverSettings = PersistenceFactory
			.getLocalSettingsManager()
			.getSettingsFile("serverinfo").toPath();

	boolean propertyFileExists() {
		return Files.exists(serverSettings);
	}

	boolean isPropertyFileWritable() {
		return Files.isWritable(serverSettings);
	}

	Properties read() throws IOException {
		Properties props = new Properties();

		// Reading a missing file throws an IOException, which read passes to its caller.
		try (InputStream is = Files.newInputStream(serverSettings)) {
			props.load(is);
		}
		return props;
	}

	void write(Properties props) throws IOException {
		// Opening with default options creates the file or overwrites it, so the whole property
		// set is replaced on each write.
		try (OutputStream os = Files.newOutputStream(serverSettings)) {
			// The stored header records the product name and version string.
			String saveComment = " Saved by " + ProgramInfo.getProductName() + " version " + ProgramInfo.getVersionString();
			props.store(os, saveComment);
		}
	}
}
