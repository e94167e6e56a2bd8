/*
 * Checks remote BLAST databases: without a session the host lists none, and after login a FASTA
 * file in the server's BLAST directory is listed with its sequence and residue counts. The
 * factory's database locations must be that directory. Extracting the entry must open a sequence
 * editor whose list holds both sequences. The session is ended in a finally block.
 */
package com.zalvevio.client.server.blast;

import static com.zalvevio.client.server.login.ServerTests.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.api.base.algorithm.blast.BlastDatabaseEntry;
import com.zalvevio.api.clc.plugins.editors.sequence.SequenceTextEditor;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.list.SequenceList;
import com.zalvevio.api.free.editors.framework.Editor;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.facade.impl.InMemoryServer;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** BLAST databases on the server, reached through the server's direct commands. */
class RemoteBlastDBFactoryTest {

    @Test
    void databasesOfTheServerAreListedAndRead() throws Exception {
        WorkbenchManager manager = manager();
        Path folder = dir(InMemoryServer.BLAST_DIR);
        // Two sequences of 10 and 4 bases give the 14 residues checked below; "first" after the
        // space is a description, so the first name is "chr1".
        write(folder.resolve("chromosomes.fa"), ">chr1 first\nACGTACGTAC\n>chr2\nGGCC\n");
        RemoteBlastDBFactory factory = (RemoteBlastDBFactory) RemoteBlastDBFactory.getInstance();
        // without a session the server cannot be asked: no databases
        assertEquals(List.of(), host().getBlastDatabases());
        login();
        try {
            // Matched by name prefix, so the entry name may carry more after "chromosomes".
            BlastDatabaseEntry entry = host().getBlastDatabases().stream().filter(e -> e.getName().startsWith("chromosomes")).findFirst().get();
            assertEquals(2, entry.getNumberOfSequences());
            assertEquals(14, entry.getNumberOfResidues());
            // The single location is the BLAST folder's absolute path, as a plain string.
            assertEquals(List.of(folder.toFile().getAbsolutePath()), factory.getDatabaseLocations(manager));
            Editor[] editor = new Editor[1];
            edt(() -> editor[0] = assertDoesNotThrow(() -> host().extractBlastDatabase(entry)));
            // The editor must be a SequenceTextEditor; its first editing object is the extracted
            // list.
            SequenceList extracted = (SequenceList) assertInstanceOf(SequenceTextEditor.class, editor[0]).getEditingObjects(false)[0];
            assertEquals("Extracted Sequences", extracted.getName());
            assertEquals(List.of("chr1 ACGTACGTAC", "chr2 GGCC"), extracted.asListOfSequences().stream()
                    .map(s -> s.getName() + " " + new String(s.getSymbols())).collect(Collectors.toList()));
        } finally {
            logout();
        }
    }
}
