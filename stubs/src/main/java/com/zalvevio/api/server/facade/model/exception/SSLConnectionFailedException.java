// Stand-in for the workbench host: an encrypted connection to the server that failed over its certificate.
package com.zalvevio.api.server.facade.model.exception;

import com.zalvevio.api.server.facade.impl.service.SSLManager;
import com.zalvevio.client.thin.model.exceptions.ServiceException;

public class SSLConnectionFailedException extends ServiceException {

    private static final long serialVersionUID = 1L;

    private final transient SSLManager.Certificate certificate;

    public SSLConnectionFailedException(String message, SSLManager.Certificate certificate) {
        super(message);
        this.certificate = certificate;
    }

    public SSLManager.Certificate getCertificate() {
        return certificate;
    }
}
