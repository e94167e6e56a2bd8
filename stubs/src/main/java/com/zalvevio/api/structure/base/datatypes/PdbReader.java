// Stand-in for the workbench host: a small PDB file reader: ATOM/HETATM records (first model) become the
// proteins (one per chain), nucleic acids, ligands and water of a molecule project; HELIX/SHEET records give
// secondary structure, REMARK 350 the biological units; lines it cannot read, alternate locations left out and
// residues without C-alpha become issues of the project.
package com.zalvevio.api.structure.base.datatypes;

import com.zalvevio.api.structure.base.math.MutableMatrix4;
import com.zalvevio.api.structure.base.math.Vector3;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PdbReader {

    private static final Set<String> WATER = Set.of("HOH", "WAT", "DOD", "H2O");

    private final String fileName;
    private final String structureName;
    private final Project project = new Project();
    private final Map<String, Protein> proteins = new LinkedHashMap<String, Protein>();
    private final Map<String, NucleicAcid> nucleicAcids = new LinkedHashMap<String, NucleicAcid>();
    private final Map<String, Residue> residues = new HashMap<String, Residue>();
    private final Map<String, Nucleotide> nucleotides = new HashMap<String, Nucleotide>();
    private final Map<String, Molecule> hetGroups = new HashMap<String, Molecule>();
    private final List<String[]> secondaryStructure = new ArrayList<String[]>();
    private final List<String> terminatedChains = new ArrayList<String>();
    private final List<String> alternateLocations = new ArrayList<String>();
    // REMARK 350 state
    private String multimer = "";
    private boolean author;
    private List<String> unitChains;
    private final List<double[]> unitRows = new ArrayList<double[]>();

    private PdbReader(String fileName, String structureName) {
        this.fileName = fileName;
        this.structureName = structureName;
    }

    /** Reads the PDB file into a new molecule project named after the file (without its extension). */
    public static Project read(Path file) throws IOException {
        String name = file.getFileName().toString();
        PdbReader reader = new PdbReader(name, name.replaceFirst("\\.[^.]*$", ""));
        try (BufferedReader in = Files.newBufferedReader(file, StandardCharsets.ISO_8859_1)) {
            reader.readLines(in);
        }
        return reader.project;
    }

    private void readLines(BufferedReader in) throws IOException {
        String line;
        int lineNumber = 0;
        while ((line = in.readLine()) != null) {
            lineNumber++;
            String record = field(line, 0, 6);
            try {
                if (record.equals("ATOM") || record.equals("HETATM")) {
                    readAtom(line, record.equals("HETATM"));
                } else if (record.equals("TER")) {
                    terminatedChains.add(field(line, 21, 22));
                } else if (record.equals("ENDMDL")) {
                    break;
                } else if (record.equals("HELIX")) {
                    secondaryStructure.add(new String[] {"HELIX", field(line, 19, 20), field(line, 21, 25), field(line, 25, 26),
                        field(line, 31, 32), field(line, 33, 37), field(line, 37, 38)});
                } else if (record.equals("SHEET")) {
                    secondaryStructure.add(new String[] {"SHEET", field(line, 21, 22), field(line, 22, 26), field(line, 26, 27),
                        field(line, 32, 33), field(line, 33, 37), field(line, 37, 38)});
                } else if (record.equals("REMARK") && field(line, 7, 10).equals("350")) {
                    readBiologicalUnitLine(line);
                }
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                project.addIssue(new Issue("Import", "Could not read the " + record + " record", fileName + " line " + lineNumber));
            }
        }
        finishBiologicalUnit();
        finish();
    }

    private void readAtom(String line, boolean hetero) {
        String atomName = field(line, 12, 16);
        char altLoc = line.charAt(16);
        String resName = field(line, 17, 20);
        String chainId = field(line, 21, 22);
        int resSeq = Integer.parseInt(field(line, 22, 26));
        String iCode = field(line, 26, 27);
        Vector3 position = new Vector3(Double.parseDouble(field(line, 30, 38)),
                Double.parseDouble(field(line, 38, 46)), Double.parseDouble(field(line, 46, 54)));
        String element = field(line, 76, 78);
        if (element.isEmpty()) {
            element = atomName.replaceAll("[^A-Za-z]", "").substring(0, 1);
        }
        String residueKey = chainId + "/" + resSeq + iCode + "/" + resName;
        if (altLoc != ' ' && altLoc != 'A' && altLoc != '1') {
            if (!alternateLocations.contains(residueKey)) {
                alternateLocations.add(residueKey);
                project.addIssue(new Issue("Alternate locations",
                        "Only the first alternate location of " + resName + " " + resSeq + iCode + " (chain " + chainId + ") was kept",
                        fileName));
            }
            return;
        }
        Atom atom = new Atom(atomName, element, position);
        boolean inChain = !terminatedChains.contains(chainId);
        if (inChain && ResidueNames.isAminoAcid(resName)) {
            Protein protein = proteins.computeIfAbsent(chainId, id -> {
                Protein p = new Protein(chainName(id));
                p.setChainIdentifier(id);
                p.addChain(new Chain(id, chainName(id)));
                return p;
            });
            Residue residue = residues.computeIfAbsent(residueKey, k -> {
                Residue r = new Residue(resName, resSeq, iCode);
                protein.getChains().get(0).addResidue(r);
                return r;
            });
            protein.addAtom(atom);
            residue.addAtom(atom);
        } else if (inChain && !hetero && ResidueNames.isNucleotide(resName)) {
            NucleicAcid na = nucleicAcids.computeIfAbsent(chainId, id -> {
                NucleicAcid n = new NucleicAcid(structureName);
                n.setChainIdentifier(id);
                n.addChain(new NucleicChain(id));
                return n;
            });
            Nucleotide nucleotide = nucleotides.computeIfAbsent(residueKey, k -> {
                Nucleotide n = new Nucleotide(resName, resSeq, iCode);
                na.getChains().get(0).addNucleotide(n);
                return n;
            });
            na.addAtom(atom);
            nucleotide.addAtom(atom);
        } else {
            Molecule group = hetGroups.computeIfAbsent(residueKey, k -> {
                Molecule m = new Molecule(resName + " " + resSeq + iCode + (chainId.isEmpty() ? "" : " (" + chainId + ")"));
                m.setChainIdentifier(chainId);
                (WATER.contains(resName) ? project.getWaterMolecules() : project.getLigands()).add(m);
                return m;
            });
            group.addAtom(atom);
        }
    }

    private String chainName(String chainId) {
        return chainId.isEmpty() ? structureName : structureName + " " + chainId;
    }

    private void readBiologicalUnitLine(String line) {
        String text = line.length() > 10 ? line.substring(10).trim() : "";
        if (text.startsWith("BIOMOLECULE:")) {
            finishBiologicalUnit();
            multimer = "";
            author = false;
        } else if (text.startsWith("AUTHOR DETERMINED BIOLOGICAL UNIT:")) {
            multimer = text.substring(text.indexOf(':') + 1).trim();
            author = true;
        } else if (text.startsWith("SOFTWARE DETERMINED QUATERNARY STRUCTURE:") && !author) {
            multimer = text.substring(text.indexOf(':') + 1).trim();
        } else if (text.startsWith("APPLY THE FOLLOWING TO CHAINS:")) {
            finishBiologicalUnit();
            unitChains = new ArrayList<String>();
            addChains(text);
        } else if (text.startsWith("AND CHAINS:") && unitChains != null) {
            addChains(text);
        } else if (text.startsWith("BIOMT") && unitChains != null) {
            String[] t = text.split("\\s+");
            // + 0.0 turns -0.0 into 0.0, so that identity transformations compare equal
            unitRows.add(new double[] {Double.parseDouble(t[2]) + 0.0, Double.parseDouble(t[3]) + 0.0,
                Double.parseDouble(t[4]) + 0.0, Double.parseDouble(t[5]) + 0.0});
        }
    }

    private void addChains(String text) {
        for (String id : text.substring(text.indexOf(':') + 1).split(",")) {
            if (!id.trim().isEmpty()) {
                unitChains.add(id.trim());
            }
        }
    }

    private void finishBiologicalUnit() {
        if (unitChains != null && !unitRows.isEmpty() && unitRows.size() % 3 == 0) {
            List<MutableMatrix4> matrices = new ArrayList<MutableMatrix4>();
            for (int i = 0; i < unitRows.size(); i += 3) {
                double[] m = new double[16];
                for (int r = 0; r < 3; r++) {
                    System.arraycopy(unitRows.get(i + r), 0, m, 4 * r, 4);
                }
                m[15] = 1;
                matrices.add(new MutableMatrix4(m));
            }
            project.addBiologicalUnitTransformation(new BiologicalUnitTransformation(multimer, author, unitChains, matrices));
        }
        unitChains = null;
        unitRows.clear();
    }

    private void finish() {
        project.setName(structureName);
        project.getProteins().addAll(proteins.values());
        project.getNucleicAcids().addAll(nucleicAcids.values());
        for (String[] s : secondaryStructure) {
            Residue from = findResidue(s[1], s[2], s[3]);
            Residue to = findResidue(s[4], s[5], s[6]);
            if (from != null && to != null && from.getParentChain() == to.getParentChain()) {
                from.getParentChain().getParent().addSecondaryStructure(new SecondaryStructureItem(
                        s[0].equals("HELIX") ? SecondaryStructureItem.SecondaryStructureType.HELIX
                                : SecondaryStructureItem.SecondaryStructureType.SHEET, from, to));
            }
        }
        for (Protein p : proteins.values()) {
            for (Residue r : p.getChains().get(0).getResidues()) {
                if (r.getBackboneCA() == null) {
                    project.addIssue(new MoleculeIssue("Missing atoms", "Residue " + r + " has no C-alpha atom",
                            fileName, p, r.getAtoms()));
                }
            }
        }
    }

    private Residue findResidue(String chainId, String resSeq, String iCode) {
        String prefix = chainId + "/" + resSeq.trim() + iCode + "/";
        for (Map.Entry<String, Residue> e : residues.entrySet()) {
            if (e.getKey().startsWith(prefix)) {
                return e.getValue();
            }
        }
        return null;
    }

    /** The trimmed columns from begin to end (0-based, end exclusive); "" where the line is shorter. */
    private static String field(String line, int begin, int end) {
        if (line.length() <= begin) {
            return "";
        }
        return line.substring(begin, Math.min(end, line.length())).trim();
    }
}
