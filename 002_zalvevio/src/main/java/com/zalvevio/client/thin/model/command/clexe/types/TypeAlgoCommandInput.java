/*
 * Reuses the import-command input as-is, keeping its argument type and ordering.
 */
package com.zalvevio.client.thin.model.command.clexe.types;

public class TypeAlgoCommandInput extends TypeImportCommandInput {

  private static final long serialVersionUID = 1L;

}
