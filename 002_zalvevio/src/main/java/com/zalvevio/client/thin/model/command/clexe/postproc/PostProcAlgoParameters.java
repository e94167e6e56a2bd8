package com.zalvevio.client.thin.model.command.clexe.postproc;

import com.zalvevio.client.thin.model.command.algo.ServerCommandAlgoParameters;

/**
 * Parameters of the algorithm that post-processes the output of a command line execution.
 */
public class PostProcAlgoParameters extends ServerCommandAlgoParameters {

  private static final long serialVersionUID = 1L;

}
