// Stand-in for the workbench host: the ids of the server commands that workbench tools map to.
package com.zalvevio.api.server.command.client;

public final class PublicCommandKeys {

    public static final String DE_NOVO_ASSEMBLY_LEGACY_COMMAND_KEY = "denovo_assembly_legacy";
    public static final String READ_MAPPING_COMMAND_KEY = "read_mapping";
    public static final String CONTIG_READ_MAPPING_COMMAND_KEY = "contig_read_mapping";
    public static final String READ_MAPPING_LEGACY_COMMAND_KEY = "read_mapping_legacy";
    public static final String RNA_SEQ_COMMAND_KEY = "rna_seq";
    public static final String VARIATION_DETECTION_COMMAND_KEY = "variation_detection";
    public static final String TRIM_COMMAND_KEY = "trim";
    public static final String NGS_IMPORT_FASTA_COMMAND_KEY = "ngs_import_fasta";
    public static final String NGS_IMPORT_ILLUMINA_COMMAND_KEY = "ngs_import_illumina";
    public static final String NGS_IMPORT_ELAND_COMMAND_KEY = "ngs_import_eland";
    public static final String NGS_IMPORT_SANGER_COMMAND_KEY = "ngs_import_sanger";
    public static final String NGS_IMPORT_SAM_COMMAND_KEY = "ngs_import_sam";
    public static final String NGS_IMPORT_ION_TORRENT_COMMAND_KEY = "ngs_import_ion_torrent";
    public static final String EPCR_COMMAND_KEY = "epcr";
    public static final String MERGE_MAPPINGS_COMMAND_KEY = "merge_mappings";
    public static final String PROCESS_BY_TAG = "process_by_tag";
    public static final String TARGETED_RESEQUENCING_REPORT = "targeted_resequencing_report";
    public static final String GAPPED_ASSEMBLY = "gapped_assembly";

    private PublicCommandKeys() {
    }
}
