/*
 * Describes a user argument of type TYPE_EXPORT_COMMAND_OUTPUT. It keeps a key string, a list of
 * URL parameters for the export command's input, a map from user argument ids to export algorithm
 * parameter ids, and a server command reference with that algorithm's default parameters. The
 * constructor fills every field with an empty, non-null default, and equality and hash combine
 * these four fields with the inherited ones.
 */
package com.zalvevio.client.thin.model.command.clexe.types;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeExportCommandOutput extends TypeCommandOutput {

  private static final long serialVersionUID = 1L;
  
  private String exportPluginClassKey;
  private List<ClcUrlParameter> exportCmdInputclcRefs;
  private Map<String,String> userArgIdToExportAlgoParamIdMap; 
  private ServerCommandReference exportAlgoCommandDefaultParameters;

  /**
   * Sets the argument type after super() and gives each field an empty default: an empty key, an
   * empty ArrayList, an empty HashMap and a new ServerCommandReference, so getters return non-null
   * until a setter is passed null.
   */
  public TypeExportCommandOutput() {
    super();
    setArgumentType(UserArgumentType.TYPE_EXPORT_COMMAND_OUTPUT);    
    exportPluginClassKey = "";
    exportCmdInputclcRefs = new ArrayList<ClcUrlParameter>();
    userArgIdToExportAlgoParamIdMap = new HashMap<String,String>();
    exportAlgoCommandDefaultParameters = new ServerCommandReference();
  }
  
  /**
   * Returns the live list; adding to it changes this object's equality and hash.
   */
  public List<ClcUrlParameter> getExportCmdInputclcRefs() {
    return exportCmdInputclcRefs;
  }

  /**
   * Stores the given list itself, so later changes the caller makes to it show through.
   */
  public void setExportCmdInputclcRefs(List<ClcUrlParameter> exportCmdInputclcRefs) {
    this.exportCmdInputclcRefs = exportCmdInputclcRefs;
  }

  public String getExportPluginClassKey() {
    return exportPluginClassKey;
  }

  public void setExportPluginClassKey(String exportPluginClassKey) {
    this.exportPluginClassKey = exportPluginClassKey;
  }
  
  /**
   * Returns the live map, not a copy.
   */
  public Map<String, String> getUserArgIdToExportAlgoParamIdMap() {
    return userArgIdToExportAlgoParamIdMap;
  }

  public void setUserArgIdToExportAlgoParamIdMap(
      Map<String, String> userArgIdToExportAlgoParamIdMap) {
    this.userArgIdToExportAlgoParamIdMap = userArgIdToExportAlgoParamIdMap;
  }

  public ServerCommandReference getExportAlgoCommandDefaultParameters() {
    return exportAlgoCommandDefaultParameters;
  }

  public void setExportAlgoCommandDefaultParameters(
      ServerCommandReference exportAlgoCommandDefaultParameters) {
    this.exportAlgoCommandDefaultParameters = exportAlgoCommandDefaultParameters;
  }

  /**
   * Unlike hashCode and equals, it does not include super.toString(), so inherited fields are not
   * printed.
   */
  @Override
  public String toString() {
    return "TypeExportCommandOutput [exportPluginClassKey="
        + exportPluginClassKey + ", exportCmdInputclcRefs="
        + exportCmdInputclcRefs + ", userArgIdToExportAlgoParamIdMap="
        + userArgIdToExportAlgoParamIdMap
        + ", exportAlgoCommandDefaultParameters="
        + exportAlgoCommandDefaultParameters + "]";
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    // Seeds from the parent's hash, then folds in the four fields in alphabetical order; a null
    // field adds 0.
    int result = super.hashCode();
    result = prime
        * result
        + ((exportAlgoCommandDefaultParameters == null) ? 0
            : exportAlgoCommandDefaultParameters.hashCode());
    result = prime
        * result
        + ((exportCmdInputclcRefs == null) ? 0 : exportCmdInputclcRefs
            .hashCode());
    result = prime
        * result
        + ((exportPluginClassKey == null) ? 0 : exportPluginClassKey.hashCode());
    result = prime
        * result
        + ((userArgIdToExportAlgoParamIdMap == null) ? 0
            : userArgIdToExportAlgoParamIdMap.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    // Parent fields must match first; list equality then goes element by element in order, so the
    // same references in a different order do not match.
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    TypeExportCommandOutput other = (TypeExportCommandOutput) obj;
    if (exportAlgoCommandDefaultParameters == null) {
      if (other.exportAlgoCommandDefaultParameters != null)
        return false;
    } else if (!exportAlgoCommandDefaultParameters
        .equals(other.exportAlgoCommandDefaultParameters))
      return false;
    if (exportCmdInputclcRefs == null) {
      if (other.exportCmdInputclcRefs != null)
        return false;
    } else if (!exportCmdInputclcRefs.equals(other.exportCmdInputclcRefs))
      return false;
    if (exportPluginClassKey == null) {
      if (other.exportPluginClassKey != null)
        return false;
    } else if (!exportPluginClassKey.equals(other.exportPluginClassKey))
      return false;
    if (userArgIdToExportAlgoParamIdMap == null) {
      if (other.userArgIdToExportAlgoParamIdMap != null)
        return false;
    } else if (!userArgIdToExportAlgoParamIdMap
        .equals(other.userArgIdToExportAlgoParamIdMap))
      return false;
    return true;
  }
  
}
