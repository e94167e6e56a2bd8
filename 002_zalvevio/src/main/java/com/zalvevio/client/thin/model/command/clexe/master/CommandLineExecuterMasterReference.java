/*
 * Describes a server command for the master executer: its constructor installs master output and
 * master parameter objects, and getName() extends the inherited name with the name of the command
 * being run.
 */
package com.zalvevio.client.thin.model.command.clexe.master;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

public class CommandLineExecuterMasterReference extends ServerCommandReference implements CommonBeanSerialization {

  private static final long serialVersionUID = 1L;

  public CommandLineExecuterMasterReference() {
    super();
    setCommandOutputType(new CommandLineExecuterMasterOutput());
    setCommandParameters(new CommandLineExecuterMasterParameters());
  }
  
  public void setCommandParameters(ServerCommandParameters commandParameters) {
    super.setCommandParameters(commandParameters);
  }

  public void setCommandOutputType(ServerCommandOutput commandOutputType) {
    super.setCommandOutputType(commandOutputType);
  }
  
  /**
   * If super.getName() returns A and the command name is B, the result is "A B"; with a null or
   * empty name it is just A. The cast throws ClassCastException if parameters of another type were
   * set through setCommandParameters.
   */
  public String getName() {
    String managedCommandName = "";
    CommandLineExecuterMasterParameters mparams = (CommandLineExecuterMasterParameters) getCommandParameters();
    if(mparams != null) {
      String cname = mparams.getCommandLineExecuterCommandName();
      if(cname != null && cname.length()>0) {
        managedCommandName = " " +  cname; 
      }
    }
    return super.getName() + managedCommandName;
  }
}
