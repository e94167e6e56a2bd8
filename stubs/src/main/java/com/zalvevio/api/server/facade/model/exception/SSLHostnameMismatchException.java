// Stand-in for the workbench host: the host name asked for is not a name of the server certificate.
package com.zalvevio.api.server.facade.model.exception;

import com.zalvevio.api.server.facade.impl.service.SSLManager;

public class SSLHostnameMismatchException extends SSLConnectionFailedException {

    private static final long serialVersionUID = 1L;

    private final String requestedHostname;

    public SSLHostnameMismatchException(String requestedHostname, SSLManager.Certificate certificate) {
        super("Host name " + requestedHostname + " does not match the certificate", certificate);
        this.requestedHostname = requestedHostname;
    }

    public String getRequestedHostname() {
        return requestedHostname;
    }

    public String getCertificateHostname() {
        return getCertificate().getSubject().getCommonName();
    }
}
