// Stand-in for the workbench host: warnings about the security of a login that the server gives with a session.
package com.zalvevio.api.server.facade.model;

import java.util.ArrayList;
import java.util.List;

public class SecurityWarnings {

    private final List<String> securityWarnings = new ArrayList<>();

    public void add(String warning) {
        securityWarnings.add(warning);
    }

    public boolean hasWarnings() {
        return !securityWarnings.isEmpty();
    }

    public List<String> getSecurityWarnings() {
        return securityWarnings;
    }
}
