/*
 * Plugin initializer for the server module that wires client-side actions to server execution.
 * During init it first fills the action-to-command translation map, pairing each action key with
 * the command key the server runs for it. It then registers a factory that builds a
 * ServerAlgoExecutionEnvironment for remote algorithm runs, a server import executer, and a server
 * switcher bound to the workbench manager. All of these are static registries, so this init is
 * what makes these actions runnable on a server.
 */
package com.zalvevio.client.server.init;

import com.zalvevio.api.base.logging.ClcLogger;
import com.zalvevio.api.clc.actions.ActionsKeys;
import com.zalvevio.api.clc.gui.client.ServerSwitchRegistry;
import com.zalvevio.api.free.actions.ServerImportExecuterManager;
import com.zalvevio.api.free.actions.publickeys.ActionToCommandTranslationMap;
import com.zalvevio.api.free.actions.publickeys.PublicActionKeys;
import com.zalvevio.api.free.algorithm.RemoteAlgoExecutionEnvironmentFactoryManager;
import com.zalvevio.api.free.workbench.PluginInitializer;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.command.client.PublicCommandKeys;
import com.zalvevio.client.server.algo.ServerAlgoExecutionEnvironment;
import com.zalvevio.client.server.login.ServerSwitcherDefault;
import com.zalvevio.client.server.persistence.ServerImportExecuterImpl2;

/**
 * Plugin initializer for server module
 */
public class ServerPluginInitializer extends PluginInitializer {

  /**
   * Marks this initializer as part of the plugin group named "free".
   */
  public static final String PLUGIN_GROUP = "free";
  
  @Override
  public String getClassKey() {
    // This string is the key under which persisted state for this initializer is stored, so
    // changing it detaches previously saved data.
    return "serverPluginInitializer";  // Key for persistente objects relating to this class
  }

  @Override
  public double getVersion() {
    // Version reported to the plugin framework for this initializer.
    return 1.0;

  }

  @Override
  protected void init(WorkbenchManager manager) {
    // Each call below links one workbench action key to the server command key that carries it
    // out; an action with no entry here has no command mapped for it by this initializer.
    ClcLogger.LifeCycle.debug("Init command -> action map");
    // Assembly, read mapping, RNA-Seq, variant detection and trimming actions map to their
    // matching server commands.
    ActionToCommandTranslationMap.registerCommandIDforAction(PublicActionKeys.DE_NOVO_ASSEMBLY_LEGACY_ACTION_KEY, PublicCommandKeys.DE_NOVO_ASSEMBLY_LEGACY_COMMAND_KEY);
    ActionToCommandTranslationMap.registerCommandIDforAction(PublicActionKeys.READ_MAPPING_ACTION_KEY, PublicCommandKeys.READ_MAPPING_COMMAND_KEY);
    ActionToCommandTranslationMap.registerCommandIDforAction(PublicActionKeys.CONTIG_READ_MAPPING_ACTION_KEY, PublicCommandKeys.CONTIG_READ_MAPPING_COMMAND_KEY);
    ActionToCommandTranslationMap.registerCommandIDforAction(PublicActionKeys.READ_MAPPING_LEGACY_ACTION_KEY, PublicCommandKeys.READ_MAPPING_LEGACY_COMMAND_KEY);
    ActionToCommandTranslationMap.registerCommandIDforAction(PublicActionKeys.RNA_SEQ_ACTION_KEY, PublicCommandKeys.RNA_SEQ_COMMAND_KEY);
    ActionToCommandTranslationMap.registerCommandIDforAction(PublicActionKeys.VARIATION_DETECTION_ACTION_KEY, PublicCommandKeys.VARIATION_DETECTION_COMMAND_KEY);
    ActionToCommandTranslationMap.registerCommandIDforAction(PublicActionKeys.TRIM_ACTION_KEY, PublicCommandKeys.TRIM_COMMAND_KEY);

    // Import actions map to server import commands; the tabular contig import is paired with the
    // ELAND import command key, so the two names differ.
    ActionToCommandTranslationMap.registerCommandIDforAction(PublicActionKeys.NGS_FASTA_IMPORT, PublicCommandKeys.NGS_IMPORT_FASTA_COMMAND_KEY);
    ActionToCommandTranslationMap.registerCommandIDforAction(PublicActionKeys.NGS_ILLUMINA_IMPORT, PublicCommandKeys.NGS_IMPORT_ILLUMINA_COMMAND_KEY);
    ActionToCommandTranslationMap.registerCommandIDforAction(PublicActionKeys.NGS_TABULAR_CONTIG_IMPORT, PublicCommandKeys.NGS_IMPORT_ELAND_COMMAND_KEY);
    ActionToCommandTranslationMap.registerCommandIDforAction(PublicActionKeys.NGS_SANGER_IMPORT, PublicCommandKeys.NGS_IMPORT_SANGER_COMMAND_KEY);
    ActionToCommandTranslationMap.registerCommandIDforAction(PublicActionKeys.NGS_SAM_IMPORT, PublicCommandKeys.NGS_IMPORT_SAM_COMMAND_KEY);
    ActionToCommandTranslationMap.registerCommandIDforAction(PublicActionKeys.NGS_IONTORRENT_IMPORT, PublicCommandKeys.NGS_IMPORT_ION_TORRENT_COMMAND_KEY);

    // The ePCR and merge mappings actions map to their server commands.
    ActionToCommandTranslationMap.registerCommandIDforAction(PublicActionKeys.EPCR_ACTION, PublicCommandKeys.EPCR_COMMAND_KEY);
    ActionToCommandTranslationMap.registerCommandIDforAction(PublicActionKeys.MERGE_MAPPINGS_ACTION_KEY, PublicCommandKeys.MERGE_MAPPINGS_COMMAND_KEY);
    
    // This action key comes from ActionsKeys rather than PublicActionKeys, unlike the other
    // mappings here.
    ActionToCommandTranslationMap.registerCommandIDforAction(ActionsKeys.PROCESS_BY_TAG, PublicCommandKeys.PROCESS_BY_TAG);

    // Here too the action and command key names differ: the report action maps to the targeted
    // resequencing report command.
    ActionToCommandTranslationMap.registerCommandIDforAction(PublicActionKeys.RAINDANCE_REPORT_ACTION, PublicCommandKeys.TARGETED_RESEQUENCING_REPORT);
    ActionToCommandTranslationMap.registerCommandIDforAction(PublicActionKeys.GAPPED_ASSEMBLY_ACTION, PublicCommandKeys.GAPPED_ASSEMBLY);

    // The factory passes the action key, client-server compatibility version and step provider
    // straight through to a new ServerAlgoExecutionEnvironment on each call.
    RemoteAlgoExecutionEnvironmentFactoryManager.addFactory((actionKey, clientServerCompatibilityVersion, stepProvider) -> 
        new ServerAlgoExecutionEnvironment(actionKey, clientServerCompatibilityVersion, stepProvider));
    // Registers the executer that runs imports on the server.
    ServerImportExecuterManager.registerServerExecuter(new ServerImportExecuterImpl2());
    // The switcher gets the workbench manager so it can act on the running workbench.
    ServerSwitchRegistry.registerServerSwitcher(new ServerSwitcherDefault(manager));
  }

}
