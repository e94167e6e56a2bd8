// Stand-in for the workbench host: the BLAST databases of the in-memory CLC Server: the FASTA files in the folder
// named by the setting clc.server.blastdir.
package com.zalvevio.api.server.command.direct;

import com.zalvevio.api.base.algorithm.blast.BlastDatabaseType;
import com.zalvevio.api.clc.commands.direct.model.blast.BlastDbDirectoryVO;
import com.zalvevio.api.clc.commands.direct.model.blast.BlastDbLocationsVO;
import com.zalvevio.api.clc.commands.direct.model.blast.BlastExtractedSequenceVO;
import com.zalvevio.api.clc.commands.direct.model.blast.BlastIndexVO;
import com.zalvevio.api.clc.commands.direct.model.blast.IServerBlastDbManager;
import com.zalvevio.api.clc.commands.direct.model.blast.IllegalBlastDbLocation;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alphabet.AlphabetTools;
import com.zalvevio.api.server.facade.impl.InMemoryServer;
import com.zalvevio.api.server.facade.impl.login.LoginManagerImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/** A database is a FASTA file (.fa, .fasta, .fna, .faa, .fas, .fsa); its location is the file's absolute path. */
class InMemoryBlastDbManager implements IServerBlastDbManager {

    /**
     * Each database here is a plain FASTA file that is read again on every call, whereas a
     * database of the NCBI BLAST+ tools is a set of index files built by makeblastdb; this stub
     * neither needs nor reads such files.
     */
    private static final List<String> EXTENSIONS = List.of(".fa", ".fasta", ".fna", ".faa", ".fas", ".fsa");
    private static final String NUCLEOTIDE_LETTERS = "ACGTUNRYKMSWBDHV-";

    /** A sequence of a FASTA file. */
    private static final class FastaSequence {
        final String header;
        final StringBuilder residues = new StringBuilder();

        FastaSequence(String header) {
            this.header = header;
        }

        String name() {
            return header.split("\\s+", 2)[0];
        }
    }

    private static File folder() throws IllegalBlastDbLocation {
        if (LoginManagerImpl.getManager().getServerSession() == null) {
            throw new IllegalBlastDbLocation("Not logged in to a CLC Server");
        }
        String folder = System.getProperty(InMemoryServer.BLAST_DIR);
        if (folder == null || !new File(folder).isDirectory()) {
            throw new IllegalBlastDbLocation("The server has no BLAST database folder" + (folder == null ? "" : " " + folder));
        }
        return new File(folder).getAbsoluteFile();
    }

    private static boolean isDatabase(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        return file.isFile() && EXTENSIONS.stream().anyMatch(name::endsWith);
    }

    /** The database at a location as listed. */
    private static File database(String location) throws IllegalBlastDbLocation {
        File file = new File(location);
        if (!isDatabase(file) || !folder().equals(file.getAbsoluteFile().getParentFile())) {
            throw new IllegalBlastDbLocation("There is no BLAST database " + location + " on the server");
        }
        return file;
    }

    private static List<FastaSequence> read(File file) throws IllegalBlastDbLocation {
        List<FastaSequence> sequences = new ArrayList<>();
        try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.ISO_8859_1)) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.startsWith(">")) {
                    sequences.add(new FastaSequence(line.substring(1).trim()));
                } else if (!sequences.isEmpty()) {
                    sequences.get(sequences.size() - 1).residues.append(line.trim());
                }
            }
        } catch (IOException e) {
            throw new IllegalBlastDbLocation("Reading the BLAST database " + file + " failed: " + e.getMessage());
        }
        return sequences;
    }

    private static BlastDatabaseType typeOf(List<FastaSequence> sequences) {
        for (FastaSequence sequence : sequences) {
            for (char c : sequence.residues.toString().toUpperCase(Locale.ROOT).toCharArray()) {
                if (NUCLEOTIDE_LETTERS.indexOf(c) < 0) {
                    return BlastDatabaseType.PROTEIN;
                }
            }
        }
        return BlastDatabaseType.NUCLEOTIDE;
    }

    @Override
    public List<BlastIndexVO> getBlastIndexes() throws IllegalBlastDbLocation {
        File[] files = folder().listFiles(InMemoryBlastDbManager::isDatabase);
        List<BlastIndexVO> result = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                List<FastaSequence> sequences = read(file);
                long residues = sequences.stream().mapToLong(s -> s.residues.length()).sum();
                String name = file.getName().substring(0, file.getName().lastIndexOf('.'));
                String description = sequences.isEmpty() ? "" : sequences.get(0).header;
                result.add(new BlastIndexVO(name, file.getAbsolutePath(), description, typeOf(sequences).name(),
                        sequences.size(), residues, file.lastModified()));
            }
        }
        return result;
    }

    @Override
    public BlastDbLocationsVO getBlastDbLocations() throws IllegalBlastDbLocation {
        List<BlastDbDirectoryVO> locations = new ArrayList<>();
        locations.add(new BlastDbDirectoryVO(InMemoryServer.toServerFileUrl(folder()).asString()));
        return new BlastDbLocationsVO(locations);
    }

    @Override
    public List<BlastExtractedSequenceVO> extractSequencesFromBlast(String location, List<String> sequenceNames) throws IllegalBlastDbLocation {
        List<FastaSequence> sequences = read(database(location));
        String type = typeOf(sequences) == BlastDatabaseType.PROTEIN ? AlphabetTools.PROTEINTYPE : AlphabetTools.DNATYPE;
        List<BlastExtractedSequenceVO> result = new ArrayList<>();
        for (FastaSequence sequence : sequences) {
            if (sequenceNames.contains(sequence.name())) {
                result.add(new BlastExtractedSequenceVO(sequence.name(), sequence.residues.toString(), type));
            }
        }
        return result;
    }

    @Override
    public LinkedHashMap<String, Integer> extractSequenceInfoFromDatabase(String location) throws IllegalBlastDbLocation {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        for (FastaSequence sequence : read(database(location))) {
            result.put(sequence.name(), sequence.residues.length());
        }
        return result;
    }
}
