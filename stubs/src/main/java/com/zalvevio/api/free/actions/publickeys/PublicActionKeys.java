// Stand-in for the workbench host: class keys of workbench actions that plug-ins refer to.
package com.zalvevio.api.free.actions.publickeys;

public final class PublicActionKeys {

    public static final String SERVER_LOGIN_ACTION_KEY = "server_login_action";

    public static final String DE_NOVO_ASSEMBLY_LEGACY_ACTION_KEY = "de_novo_assembly_legacy";
    public static final String READ_MAPPING_ACTION_KEY = "read_mapping";
    public static final String CONTIG_READ_MAPPING_ACTION_KEY = "contig_read_mapping";
    public static final String READ_MAPPING_LEGACY_ACTION_KEY = "read_mapping_legacy";
    public static final String RNA_SEQ_ACTION_KEY = "rna_seq";
    public static final String VARIATION_DETECTION_ACTION_KEY = "variation_detection";
    public static final String TRIM_ACTION_KEY = "trim";

    public static final String NGS_FASTA_IMPORT = "ngs_fasta_import";
    public static final String NGS_ILLUMINA_IMPORT = "ngs_illumina_import";
    public static final String NGS_TABULAR_CONTIG_IMPORT = "ngs_tabular_contig_import";
    public static final String NGS_SANGER_IMPORT = "ngs_sanger_import";
    public static final String NGS_SAM_IMPORT = "ngs_sam_import";
    public static final String NGS_IONTORRENT_IMPORT = "ngs_iontorrent_import";

    public static final String EPCR_ACTION = "epcr";
    public static final String MERGE_MAPPINGS_ACTION_KEY = "merge_mappings";
    public static final String RAINDANCE_REPORT_ACTION = "raindance_report";
    public static final String GAPPED_ASSEMBLY_ACTION = "gapped_assembly";

    private PublicActionKeys() {
    }
}
