/*
 * Checks the ServerConfigurationModule enum and the configurations it creates. Every constant's
 * createDefault must return an instance of its implementing class that reports that same module,
 * and no two modules may share a file name. Other tests check that the file name carries a layout
 * version, that some defaults are filled in, and that createClone gives objects that are equal but
 * do not share nested entries.
 */
package com.zalvevio.client.thin.model.admin.configuration;

import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.client.thin.model.admin.configuration.subsystem.cluster.SlaveNodeManagerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.grid.GridConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.grid.GridPreset;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.InstalledWorkflowPlugin;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.WorkflowConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.system.ServerMainConfiguration;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ServerConfigurationModuleTest {

	@Test
	void everyModuleCreatesADefaultOfItsClassThatNamesItsModule() throws Exception {
		// Set.add returns false on a repeat, so the assertion below fails as soon as two modules
		// share a file name.
		Set<String> fileNames = new HashSet<String>();
		for (ServerConfigurationModule module : ServerConfigurationModule.values()) {
			ServerConfiguration conf = module.createDefault();
			// The module name is the assertion message, so a failure names the constant that
			// broke.
			assertNotNull(conf, module.name());
			assertEquals(module.getImplementingClass(), conf.getClass(), module.name());
			assertEquals(module, conf.getModuleType(), module.name());
			assertTrue(fileNames.add(module.getConfigurationTypeFileName()), module.name());
		}
	}

	@Test
	void theFileNameCarriesTheLayoutVersion() {
		assertEquals("CLCServerConfigurationMain1-2.xml", ServerConfigurationModule.MAIN_SYSTEM.getConfigurationTypeFileName());
		// Version 1.0 becomes "1-0" in the name: the dot turns into a hyphen. The main module's
		// current name uses "1-2".
		assertEquals("CLCServerConfigurationMain1-0.xml", ServerConfigurationModule.MAIN_SYSTEM.createConfigurationTypeFileNameFromVersion(1.0));
	}

	@Test
	void defaultsAreFilledIn() throws Exception {
		ServerMainConfiguration main = (ServerMainConfiguration) ServerConfigurationModule.MAIN_SYSTEM.createDefault();
		// Defaults: 600 seconds of session timeout and an upload limit of 200 × 1024 × 1024 =
		// 209,715,200 bytes.
		assertEquals(600, main.getUserSessionTimeOutSeconds());
		assertEquals(200L * 1024 * 1024, main.getMaxServletUploadSizeBytes());
		// The default has no SQL database parameters, and a clone of its model configuration has
		// no file-system persistence models.
		assertEquals(0, main.getModelConfiguration().getSqlDbParameters().length);
		assertEquals(0, main.getModelConfiguration().createClone().getFileSystemPersistenceModels().length);

		// A fresh cluster default has an empty slave-node collection but a non-null master node.
		SlaveNodeManagerConfiguration cluster = (SlaveNodeManagerConfiguration) ServerConfigurationModule.SUBSYSTEM_CLUSTER.createDefault();
		assertTrue(cluster.getSlavenodes().isEmpty());
		assertNotNull(cluster.getMasterNode());
	}

	@Test
	void clonesAreEqualButIndependent() throws Exception {
		WorkflowConfiguration workflows = (WorkflowConfiguration) ServerConfigurationModule.SUBSYSTEM_WORKFLOW_07.createDefault();
		InstalledWorkflowPlugin plugin = new InstalledWorkflowPlugin();
		workflows.getInstalledWorkflowPlugins().add(plugin);
		WorkflowConfiguration workflowsClone = (WorkflowConfiguration) workflows.createClone();
		assertEquals(ServerConfigurationModule.SUBSYSTEM_WORKFLOW_07, workflowsClone.getModuleType());
		assertEquals(workflows, workflowsClone);
		// The clone is equal yet holds a new plugin object, so changing one configuration's plugin
		// does not change the other's.
		assertNotSame(plugin, workflowsClone.getInstalledWorkflowPlugins().get(0));

		// Built with its own constructor instead of through a module, so createClone is checked on
		// a plain instance too.
		GridConfiguration grid = new GridConfiguration();
		GridPreset preset = new GridPreset();
		preset.setPresetName("sge");
		grid.getGridPresets().add(preset);
		GridConfiguration gridClone = (GridConfiguration) grid.createClone();
		assertEquals(grid, gridClone);
		// The copied preset is a separate object that still compares equal.
		assertNotSame(preset, gridClone.getGridPresets().get(0));
	}
}
