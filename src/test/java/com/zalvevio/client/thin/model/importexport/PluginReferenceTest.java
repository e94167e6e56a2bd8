package com.zalvevio.client.thin.model.importexport;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class PluginReferenceTest {

	@Test
	void pseudoPluginsAndServerPluginsSortByTheirFilterText() {
		List<ImportPluginReference> imports = new ArrayList<>();
		imports.add(new ImportPluginReference("fasta", "FASTA (.fa)"));
		imports.add(ImportPluginReference.createExternalFile());
		imports.add(ImportPluginReference.createAutoSnifferElement());
		Collections.sort(imports);
		assertEquals("automaticimport", imports.get(0).getImportPluginClassKey());
		assertEquals("Automatic", imports.get(0).getFileFilterDescription());
		assertEquals("externalfile", imports.get(1).getImportPluginClassKey());
		assertEquals("fasta", imports.get(2).getImportPluginClassKey());

		List<ExportPluginReference> exports = new ArrayList<>();
		exports.add(new ExportPluginReference("pdb", "PDB (.pdb)"));
		exports.add(ExportPluginReference.createExternalFile());
		Collections.sort(exports);
		assertEquals(ExportPluginReference.EXTERNAL_FILE_PLUGIN_CLASS_KEY, exports.get(0).getExportPluginClassKey());
		assertEquals("External File", exports.get(0).getFileFilterDescription());
		assertEquals("pdb", exports.get(1).getExportPluginClassKey());
	}
}
