// Stand-in for the workbench host: the current user may not do this (not logged in, or not an administrator).
package com.zalvevio.api.base.persistence.accesscontrol;

public class AuthenticationFailureException extends Exception {

    private static final long serialVersionUID = 1L;

    public AuthenticationFailureException(String message) {
        super(message);
    }
}
