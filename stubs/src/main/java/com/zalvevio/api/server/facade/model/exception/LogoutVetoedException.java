// Stand-in for the workbench host: a logout that a logout listener vetoed.
package com.zalvevio.api.server.facade.model.exception;

public class LogoutVetoedException extends Exception {

    private static final long serialVersionUID = 1L;
}
