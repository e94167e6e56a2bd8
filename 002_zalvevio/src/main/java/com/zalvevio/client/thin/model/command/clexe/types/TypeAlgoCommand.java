/*
 * Describes a user argument whose value comes from a post-processing algorithm command: a map from
 * user argument ids to the algorithm's parameter ids, and a server command reference holding that
 * command's default parameters. Its constructors set no argument type, and its equality and hash
 * cover only these two fields.
 */
package com.zalvevio.client.thin.model.command.clexe.types;

import com.zalvevio.client.thin.model.command.ServerCommandReference;

import java.util.HashMap;
import java.util.Map;

public class TypeAlgoCommand extends TypeCommandOutput {

  private static final long serialVersionUID = 1L;
  
  private Map<String,String> userArgIdToPostProcessAlgoParamIdMap;
  private ServerCommandReference postProcessCommandDefaultParameters;
  
  /**
   * Stores both references as given, without copying; either may be null, which equals and
   * hashCode allow for.
   */
  public TypeAlgoCommand(
      Map<String, String> userArgIdToPostProcessAlgoParamIdMap,
      ServerCommandReference postProcessCommandDefaultParameters) {
    super();
    this.userArgIdToPostProcessAlgoParamIdMap = userArgIdToPostProcessAlgoParamIdMap;
    this.postProcessCommandDefaultParameters = postProcessCommandDefaultParameters;
  }

  /**
   * Defaults to an empty HashMap and a fresh ServerCommandReference, so neither getter returns
   * null on a new instance.
   */
  public TypeAlgoCommand() {
    this(new HashMap<String,String>(), new ServerCommandReference());
  }

  public Map<String, String> getUserArgIdToPostProcessAlgoParamIdMap() {
    return userArgIdToPostProcessAlgoParamIdMap;
  }

  public void setUserArgIdToPostProcessAlgoParamIdMap(
      Map<String, String> userArgIdToPostProcessAlgoParamIdMap) {
    this.userArgIdToPostProcessAlgoParamIdMap = userArgIdToPostProcessAlgoParamIdMap;
  }

  public ServerCommandReference getPostProcessCommandDefaultParameters() {
    return postProcessCommandDefaultParameters;
  }

  public void setPostProcessCommandDefaultParameters(
      ServerCommandReference postProcessCommandDefaultParameters) {
    this.postProcessCommandDefaultParameters = postProcessCommandDefaultParameters;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    // Starts from 1 rather than super.hashCode(), matching equals, which does not call
    // super.equals; inherited state has no part in either.
    int result = 1;
    result = prime
        * result
        + ((postProcessCommandDefaultParameters == null) ? 0
            : postProcessCommandDefaultParameters.hashCode());
    result = prime
        * result
        + ((userArgIdToPostProcessAlgoParamIdMap == null) ? 0
            : userArgIdToPostProcessAlgoParamIdMap.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    // Needed here because the getClass() call below would throw on null.
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    TypeAlgoCommand other = (TypeAlgoCommand) obj;
    if (postProcessCommandDefaultParameters == null) {
      if (other.postProcessCommandDefaultParameters != null)
        return false;
    } else if (!postProcessCommandDefaultParameters
        .equals(other.postProcessCommandDefaultParameters))
      return false;
    if (userArgIdToPostProcessAlgoParamIdMap == null) {
      if (other.userArgIdToPostProcessAlgoParamIdMap != null)
        return false;
    } else if (!userArgIdToPostProcessAlgoParamIdMap
        .equals(other.userArgIdToPostProcessAlgoParamIdMap))
      return false;
    return true;
  }

  @Override
  public String toString() {
    // The super.toString() part is included, so inherited fields still show in the text even
    // though equality ignores them.
    return "TypeAlgoCommand [userArgIdToPostProcessAlgoParamIdMap="
        + userArgIdToPostProcessAlgoParamIdMap
        + ", postProcessCommandDefaultParameters="
        + postProcessCommandDefaultParameters + ", toString()="
        + super.toString() + "]";
  }
}
