/*
 * Supplies BLAST database access backed by a server. Listing databases, listing database
 * directories, extracting sequences and extracting a genome each go through an
 * IServerBlastDbManager proxy made by DirectCommandFactory. The program accessors, for external
 * and local BLAST and their algorithms, are passed unchanged to the factory returned by
 * BlastFactory.getInstance(), which is held in a static field. Server index records are wrapped in
 * BlastDatabaseEntry views. An IllegalBlastDbLocation is handled differently per method: an empty
 * list, null, or a rethrown IOException.
 */
package com.zalvevio.client.server.blast;

import com.zalvevio.api.base.algorithm.Algo;
import com.zalvevio.api.base.algorithm.blast.BlastDatabaseEntry;
import com.zalvevio.api.base.algorithm.blast.BlastDatabaseType;
import com.zalvevio.api.base.algorithm.blast.BlastFactory;
import com.zalvevio.api.base.algorithm.blast.BlastProgram;
import com.zalvevio.api.base.algorithm.blast.ExternalBlast;
import com.zalvevio.api.base.algorithm.blast.LocalBlast;
import com.zalvevio.api.base.logging.ClcLogger;
import com.zalvevio.api.base.process.Activity;
import com.zalvevio.api.base.session.ApplicationContext;
import com.zalvevio.api.base.session.FactoryManager;
import com.zalvevio.api.base.util.clcurl.ClcServerFileUrl;
import com.zalvevio.api.base.util.clcurl.InvalidClcUrlException;
import com.zalvevio.api.clc.commands.direct.model.blast.BlastDbDirectoryVO;
import com.zalvevio.api.clc.commands.direct.model.blast.BlastExtractedSequenceVO;
import com.zalvevio.api.clc.commands.direct.model.blast.BlastIndexVO;
import com.zalvevio.api.clc.commands.direct.model.blast.IServerBlastDbManager;
import com.zalvevio.api.clc.commands.direct.model.blast.IllegalBlastDbLocation;
import com.zalvevio.api.free.datatypes.bioinformatics.gis.Chromosome;
import com.zalvevio.api.free.datatypes.bioinformatics.gis.Genome;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alphabet.AlphabetTools;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.list.SequenceList;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.list.SequenceListBuilder;
import com.zalvevio.api.server.command.direct.DirectCommandFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class RemoteBlastDBFactory extends BlastFactory {

    public static final Logger LOGGER = ClcLogger.getLogger(ClcLogger.Plugin,
                                                            RemoteBlastDBFactory.class);

    /**
     * The singleton is created during class initialization, and getInstance returns it.
     */
    private static final BlastFactory THIS_INSTANCE = createInstance();

    private static BlastFactory createInstance() {
        return new RemoteBlastDBFactory();
    }

    public static BlastFactory getInstance() {
        return THIS_INSTANCE;
    }

    @Override
    public ExternalBlast getExternalBlast(BlastProgram blastProgram) {
        return getLocalManager().getExternalBlast(blastProgram);
    }

    /**
     * Each of the four program accessors goes through this method, so overriding it changes the
     * delegate for all of them at once.
     */
    protected BlastFactory getLocalManager() {
        return WRAPPED_INSTANCE;
    }

    /**
     * This field is initialized after THIS_INSTANCE, so it is still null while that singleton is
     * constructed. It is read only later, when getLocalManager is called.
     */
    private static final BlastFactory WRAPPED_INSTANCE = BlastFactory.getInstance();

    @Override
    public LocalBlast getLocalBlast(BlastProgram blastProgram) {
        return getLocalManager().getLocalBlast(blastProgram);
    }

    @Override
    public Algo getLocalBlastAlgo(ApplicationContext applicationContext) {
        return getLocalManager().getLocalBlastAlgo(applicationContext);
    }

    @Override
    public Algo getExternalBlastAlgo(ApplicationContext applicationContext) {
        return getLocalManager().getExternalBlastAlgo(applicationContext);
    }

    public List<BlastDatabaseEntry> getDatabaseEntries(ApplicationContext context) {
        return getFromServer(context);
    }

    /**
     * Both getDatabaseEntries overloads end up here. The method wraps each server index record in
     * server order. On IllegalBlastDbLocation it logs the error and returns an empty list, which
     * looks the same to callers as a server with no databases.
     */
    private List<BlastDatabaseEntry> getFromServer(ApplicationContext context) {
        try {
            List<BlastIndexVO> serverIndexes = createServerDbManager(context).getBlastIndexes();

            List<BlastDatabaseEntry> result = new ArrayList<>();
            for (BlastIndexVO blastIndexVO : serverIndexes) {
                result.add(createFrom(blastIndexVO));
            }

            return result;

        } catch (IllegalBlastDbLocation e) {
            LOGGER.error("getFromServer(): ", e);

            return new ArrayList<>();
        }
    }

    /**
     * Each call builds a fresh proxy from the interface alone.
     */
    protected IServerBlastDbManager createServerDbManager(ApplicationContext context) {
        return (IServerBlastDbManager) DirectCommandFactory.createServerProxy(IServerBlastDbManager.class);
    }

    public List<BlastDatabaseEntry> getDatabaseEntries(ApplicationContext context, Activity progress) {
        return getFromServer(context);
    }

    private static BlastDatabaseEntry createFrom(final BlastIndexVO blastIndexVO) {
        // The entry holds a reference to the value object and reads it on every getter call;
        // nothing is copied when the entry is created.
        return new BlastDatabaseEntry() {

            private static final long serialVersionUID = 1L;

            public BlastDatabaseType getType() {
                String type = blastIndexVO.getType();
                // Enum.valueOf is case-sensitive. A type string that matches no constant name
                // throws IllegalArgumentException, and a null string throws NullPointerException.
                return BlastDatabaseType.valueOf(type);
            }

            public long getNumberOfSequences() {
                long numberOfSequences = blastIndexVO.getNumberOfSequences();
                return numberOfSequences;
            }

            public long getNumberOfResidues() {
                long numberOfResidues = blastIndexVO.getNumberOfResidues();
                return numberOfResidues;
            }

            @Override
            public String getName() {
                String databaseName = blastIndexVO.getDatabaseName();
                return databaseName;
            }

            @Override
            public String getLocation() {
                String location = blastIndexVO.getLocation();
                return location;
            }

            public String getDescription() {
                String description = blastIndexVO.getDescription();
                return description;
            }

            public Date getDate() {
                long date = blastIndexVO.getDate();
                // The long is treated as milliseconds since the epoch, which is what the
                // Date(long) constructor expects.
                return new Date(date);
            }
        };
    }

    /**
     * The directory list is unwrapped from the server's locations object. On
     * IllegalBlastDbLocation the error is logged and an empty list is returned.
     */
    public List<String> getDatabaseLocations(ApplicationContext context) {
        try {
            List<BlastDbDirectoryVO> locations = createServerDbManager(context).getBlastDbLocations()
                    .getBlastDbLocations();
            return createFrom(locations);
        } catch (IllegalBlastDbLocation e) {
            LOGGER.error("getDatabaseLocations(): ", e);
            return new ArrayList<>();
        }
    }

    /**
     * Keeps only the resource part of each directory URL, in input order. URL strings that do not
     * parse as server file URLs are logged at info level and dropped, so the result can be shorter
     * than the input.
     */
    private static List<String> createFrom(List<BlastDbDirectoryVO> locations) {
        ArrayList<String> result = new ArrayList<>();
        for (BlastDbDirectoryVO blastDbDirectoryVO : locations) {

            String urlString = blastDbDirectoryVO.getBlastDbDirectoryClcUrl();
            try {
                ClcServerFileUrl url = ClcServerFileUrl.valueOf(urlString);
                result.add(url.getResource());
            } catch (InvalidClcUrlException e) {
                LOGGER.info("BLAST DB location URL could not be interpreted as CLC server file URL: " + urlString, e);
            }
        }
        return result;
    }

    public SequenceList extractSequencesFromDatabase(ApplicationContext context, BlastDatabaseEntry dbentry,
                                                     List<String> sequenceNames, Activity progress) {
        try {
            SequenceListBuilder builder;
            // The server looks up the requested names in the database at the entry's location
            // string.
            List<BlastExtractedSequenceVO> extractSequencesFromBlast = createServerDbManager(context)
                    .extractSequencesFromBlast(
                            dbentry.getLocation(), sequenceNames);

            builder = FactoryManager.getInstance().getSequenceListFactory().createBuilder();
            for (BlastExtractedSequenceVO hit : extractSequencesFromBlast) {
                // The sequence text is turned into bytes with the alphabet for the hit's sequence
                // type, and the same type is then passed when the basic sequence is created.
                byte[] bytes = AlphabetTools.convertToBytes(hit.sequence,
                                                            AlphabetTools.getAlphabet(hit.getSequenceType()));
                builder.addSequence(FactoryManager.getInstance().getSequenceFactory()
                                    .createBasicSequence(hit.getName(),
                                                         bytes,
                                                         hit.getSequenceType()));
            }
            // The finished list always gets the fixed name. Unlike the listing methods, a location
            // error below returns null instead of an empty list.
            SequenceList finish = builder.finish();
            finish.setName("Extracted Sequences");

            return finish;

        } catch (IllegalBlastDbLocation e) {
            LOGGER.error("extractSequencesFromDatabase(): ", e);
            return null;

        }
    }

    public Genome extractGenomeFromDatabase(ApplicationContext context, BlastDatabaseEntry dbEntry, Activity activity)
            throws IOException, InterruptedException {
        try {

            // The LinkedHashMap keeps the server's chromosome order, and the LinkedHashSet below
            // preserves it. For example, entries chr1→500 and chr2→300 give a genome named after
            // the entry, with chr1 then chr2.
            LinkedHashMap<String, Integer> chromosomeNamesToLengths = createServerDbManager(context)
                    .extractSequenceInfoFromDatabase(dbEntry.getLocation());

            LinkedHashSet<Chromosome> chromosomes = new LinkedHashSet<>();

            for (Map.Entry<String, Integer> nameAndLength : chromosomeNamesToLengths.entrySet()) {
                chromosomes.add(new Chromosome(nameAndLength.getKey(), nameAndLength.getValue()));
            }
            return new Genome(dbEntry.getName(), chromosomes);
        } catch (IllegalBlastDbLocation e) {
            // Here the location error is not swallowed: it is wrapped in an IOException, as the
            // method's throws clause declares.
            throw new IOException(e);
        }
    }
}
