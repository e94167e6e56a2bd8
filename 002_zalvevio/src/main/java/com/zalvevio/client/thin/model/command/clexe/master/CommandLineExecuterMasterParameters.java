/*
 * Bundles the settings for a master command that drives a command-line executer: the executer's
 * own parameters, the id and name of the command to run, where its output goes, and whether it
 * runs distributed. Both constructors build fresh nested executer parameters and then call init()
 * for the scalar defaults. clone4log() builds a copy for logging by passing the inherited part
 * through the copy constructor and then swapping in a logged copy of the nested parameters.
 */
package com.zalvevio.client.thin.model.command.clexe.master;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.clexe.CommandLineExecuterParameters;

public class CommandLineExecuterMasterParameters extends ServerCommandParameters implements CommonBeanSerialization {

  private static final long serialVersionUID = -1940285296847419709L;
  
  /**
   * Set to a non-null object by both constructors; clone4log() calls into it, so it must stay
   * non-null there.
   */
  private CommandLineExecuterParameters  commandLineExecuterParameters;
  private String commandLineExecuterCommandId;
  private String commandLineExecuterCommandName;
  /**
   * Left null by both constructors; only the setter fills it.
   */
  private ClcUrlParameter commandLineOutputInsertionPoint;
  private boolean distributedExecution;
  
  public CommandLineExecuterMasterParameters() {
    super();
    commandLineExecuterParameters = new CommandLineExecuterParameters();
    init();
  }
  
  /**
   * Builds both the inherited part and the nested executer parameters from the same
   * commandParameters, then lets init() set the defaults.
   */
  public CommandLineExecuterMasterParameters(ServerCommandParameters commandParameters) {
    super(commandParameters);
    commandLineExecuterParameters = new CommandLineExecuterParameters(commandParameters);
    init();
  }  
  
  /**
   * Sets id and name to empty strings rather than null and turns distributed execution on; the
   * insertion point is not touched.
   */
  private void init() {
    commandLineExecuterCommandId = "";
    commandLineExecuterCommandName = "";
    distributedExecution = true;
  }
  
  /**
   * The trailing hashCode() call goes to the override below, so the printed number reflects all
   * five fields declared here plus the inherited ones.
   */
  public String toString() {
    return "CommandLineExecuterMasterParameters [commandLineExecuterParameters="
        + commandLineExecuterParameters + ", commandLineExecuterCommandId="
        + commandLineExecuterCommandId + ", commandLineExecuterCommandName="
        + commandLineExecuterCommandName + ", commandLineOutputInsertionPoint="
        + commandLineOutputInsertionPoint + ", distributedExecution="
        + distributedExecution + ", getParameters()=" + getParameters()
        + ", getExecutionEnvironment()=" + getExecutionEnvironment()
        + ", getNotificationPreferences()=" + getNotificationPreferences()
        + ", getSharingPreferences()=" + getSharingPreferences()
        + ", hashCode()=" + hashCode() + "]";
  }

  public String getCommandLineExecuterCommandName() {
    return commandLineExecuterCommandName;
  }  
    
  public boolean isDistributedExecution() {
    return distributedExecution;
  }

  public void setDistributedExecution(boolean distributedExecution) {
    this.distributedExecution = distributedExecution;
  }
 
  public void setCommandLineExecuterCommandName(String commandLineExecuterCommandName) {
    this.commandLineExecuterCommandName = commandLineExecuterCommandName;
  }

  public CommandLineExecuterParameters getCommandLineExecuterParameters() {
    return commandLineExecuterParameters;
  }

  public void setCommandLineExecuterParameters(
      CommandLineExecuterParameters commandLineExecuterParameters) {
    this.commandLineExecuterParameters = commandLineExecuterParameters;
  }

  public ClcUrlParameter getCommandLineOutputInsertionPoint() {
    return commandLineOutputInsertionPoint;
  }

  public void setCommandLineOutputInsertionPoint(
      ClcUrlParameter commandLineOutputInsertionPoint) {
    this.commandLineOutputInsertionPoint = commandLineOutputInsertionPoint;
  }

  public String getCommandLineExecuterCommandId() {
    return commandLineExecuterCommandId;
  }

  public void setCommandLineExecuterCommandId(String commandLineExecuterCommandId) {
    this.commandLineExecuterCommandId = commandLineExecuterCommandId;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    result = prime
        * result
        + ((commandLineExecuterCommandId == null) ? 0
            : commandLineExecuterCommandId.hashCode());
    result = prime
        * result
        + ((commandLineExecuterCommandName == null) ? 0
            : commandLineExecuterCommandName.hashCode());
    result = prime
        * result
        + ((commandLineExecuterParameters == null) ? 0
            : commandLineExecuterParameters.hashCode());
    result = prime
        * result
        + ((commandLineOutputInsertionPoint == null) ? 0
            : commandLineOutputInsertionPoint.hashCode());
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    result = prime * result + (distributedExecution ? 1231 : 1237);
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    // Inherited fields are compared first; only then are the five fields declared here checked,
    // with a null field matching only another null.
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    CommandLineExecuterMasterParameters other = (CommandLineExecuterMasterParameters) obj;
    if (commandLineExecuterCommandId == null) {
      if (other.commandLineExecuterCommandId != null)
        return false;
    } else if (!commandLineExecuterCommandId
        .equals(other.commandLineExecuterCommandId))
      return false;
    if (commandLineExecuterCommandName == null) {
      if (other.commandLineExecuterCommandName != null)
        return false;
    } else if (!commandLineExecuterCommandName
        .equals(other.commandLineExecuterCommandName))
      return false;
    if (commandLineExecuterParameters == null) {
      if (other.commandLineExecuterParameters != null)
        return false;
    } else if (!commandLineExecuterParameters
        .equals(other.commandLineExecuterParameters))
      return false;
    if (commandLineOutputInsertionPoint == null) {
      if (other.commandLineOutputInsertionPoint != null)
        return false;
    } else if (!commandLineOutputInsertionPoint
        .equals(other.commandLineOutputInsertionPoint))
      return false;
    if (distributedExecution != other.distributedExecution)
      return false;
    return true;
  }

  
  /**
   * The constructor first creates nested parameters from the inherited clone, and the next setter
   * then replaces them with the nested parameters' own clone4log(). The insertion point object is
   * shared with the copy rather than cloned; id and name are immutable Strings.
   */
  @Override
  public CommandLineExecuterMasterParameters clone4log() { 
    CommandLineExecuterMasterParameters clone = new CommandLineExecuterMasterParameters(super.clone4log());
    // Throws NullPointerException if the nested parameters were set to null.
    clone.setCommandLineExecuterParameters(getCommandLineExecuterParameters().clone4log());
    clone.setCommandLineOutputInsertionPoint(getCommandLineOutputInsertionPoint());
    clone.setCommandLineExecuterCommandId(getCommandLineExecuterCommandId());
    clone.setCommandLineExecuterCommandName(getCommandLineExecuterCommandName());
    return clone;  
  }
}
