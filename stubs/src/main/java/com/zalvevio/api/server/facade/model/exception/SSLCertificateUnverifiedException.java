// Stand-in for the workbench host: the server presented a certificate that the trust store does not hold.
package com.zalvevio.api.server.facade.model.exception;

import com.zalvevio.api.server.facade.impl.service.SSLManager;

public class SSLCertificateUnverifiedException extends SSLConnectionFailedException {

    private static final long serialVersionUID = 1L;

    public SSLCertificateUnverifiedException(SSLManager.Certificate certificate) {
        super("The server certificate is not trusted", certificate);
    }
}
