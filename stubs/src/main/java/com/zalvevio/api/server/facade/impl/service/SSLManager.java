// Stand-in for the workbench host: the trust store of server certificates and the certificate of the last connection.
package com.zalvevio.api.server.facade.impl.service;

import com.zalvevio.api.server.facade.model.exception.SSLCertificateUnverifiedException;
import com.zalvevio.api.server.facade.model.exception.SSLHostnameMismatchException;
import com.zalvevio.api.server.facade.model.exception.SSLManagerException;
import com.zalvevio.client.thin.model.exceptions.ServiceException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/**
 * The in-memory server connects encrypted when it has a certificate (see InMemoryServer); connect checks it
 * against the trust store, which init loads from a file and trustCertificate extends and saves.
 */
public final class SSLManager {

    private static final SSLManager INSTANCE = new SSLManager();
    private static final char[] STORE_PASSWORD = "changeit".toCharArray();

    private File trustStoreFile;
    private KeyStore trustStore;
    private String requestedHostname;
    private Certificate lastCertificate;

    private SSLManager() {
    }

    public static SSLManager getInstance() {
        return INSTANCE;
    }

    /** Loads the trust store from the file, or starts an empty one when the file does not exist. */
    public synchronized void init(File trustStoreFile) throws IOException, SSLManagerException {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            if (trustStoreFile.exists()) {
                try (InputStream in = Files.newInputStream(trustStoreFile.toPath())) {
                    store.load(in, STORE_PASSWORD);
                }
            } else {
                store.load(null, STORE_PASSWORD);
            }
            this.trustStore = store;
            this.trustStoreFile = trustStoreFile;
        } catch (GeneralSecurityException e) {
            throw new SSLManagerException("Loading the trust store " + trustStoreFile + " failed", e);
        }
    }

    /** Adds the certificate to the trust store and saves the store. */
    public synchronized void trustCertificate(Certificate certificate) throws SSLManagerException, IOException {
        try {
            if (trustStore == null) {
                throw new SSLManagerException("The trust store is not loaded", null);
            }
            trustStore.setCertificateEntry(certificate.getSHA256Fingerprint(), certificate.x509);
            try (OutputStream out = Files.newOutputStream(trustStoreFile.toPath())) {
                trustStore.store(out, STORE_PASSWORD);
            }
        } catch (GeneralSecurityException e) {
            throw new SSLManagerException("Saving the trust store " + trustStoreFile + " failed", e);
        }
    }

    /**
     * Connects to a host that presents the certificate in the file: the certificate must be in the trust store and
     * be issued to the host name.
     */
    public void connect(String hostName, File certificateFile) throws ServiceException {
        Certificate certificate;
        try (InputStream in = Files.newInputStream(certificateFile.toPath())) {
            certificate = new Certificate((X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in));
        } catch (IOException | GeneralSecurityException e) {
            throw new ServiceException(e, "Reading the server certificate " + certificateFile + " failed");
        }
        synchronized (this) {
            requestedHostname = hostName;
            lastCertificate = certificate;
            try {
                if (trustStore == null || trustStore.getCertificateAlias(certificate.x509) == null) {
                    throw new SSLCertificateUnverifiedException(certificate);
                }
            } catch (java.security.KeyStoreException e) {
                throw new ServiceException(e, "Reading the trust store failed");
            }
        }
        if (!hostName.equalsIgnoreCase(certificate.getSubject().getCommonName())
                && certificate.getSubjectAlternativeNames().stream().noneMatch(n -> hostName.equalsIgnoreCase(n.getValue()))) {
            throw new SSLHostnameMismatchException(hostName, certificate);
        }
    }

    public synchronized String getRequestedHostname() {
        return requestedHostname;
    }

    public synchronized Certificate getLastCertificate() {
        return lastCertificate;
    }

    /** A server certificate. */
    public static final class Certificate {

        private final X509Certificate x509;

        Certificate(X509Certificate x509) {
            this.x509 = x509;
        }

        public Principal getSubject() {
            return new Principal(x509.getSubjectX500Principal().getName());
        }

        public Principal getIssuer() {
            return new Principal(x509.getIssuerX500Principal().getName());
        }

        public Date getValidFrom() {
            return x509.getNotBefore();
        }

        public Date getValidTo() {
            return x509.getNotAfter();
        }

        public List<SubjectAlternativeName> getSubjectAlternativeNames() {
            List<SubjectAlternativeName> result = new ArrayList<>();
            try {
                Collection<List<?>> names = x509.getSubjectAlternativeNames();
                if (names != null) {
                    for (List<?> name : names) {
                        SubjectAlternativeName.Type type = SubjectAlternativeName.Type.of((Integer) name.get(0));
                        if (type != null) {
                            result.add(new SubjectAlternativeName(type, String.valueOf(name.get(1))));
                        }
                    }
                }
            } catch (java.security.cert.CertificateParsingException e) {
                // a certificate without readable alternative names has none
            }
            return result;
        }

        public String getSHA1Fingerprint() throws SSLManagerException {
            return fingerprint("SHA-1");
        }

        public String getSHA256Fingerprint() throws SSLManagerException {
            return fingerprint("SHA-256");
        }

        private String fingerprint(String algorithm) throws SSLManagerException {
            try {
                byte[] digest = MessageDigest.getInstance(algorithm).digest(x509.getEncoded());
                StringBuilder text = new StringBuilder();
                for (byte b : digest) {
                    text.append(text.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
                return text.toString();
            } catch (GeneralSecurityException e) {
                throw new SSLManagerException("Computing the " + algorithm + " fingerprint failed", e);
            }
        }
    }

    /** The distinguished name of a certificate's subject or issuer. */
    public static final class Principal {

        private final List<Rdn> rdns = new ArrayList<>();

        Principal(String distinguishedName) {
            try {
                rdns.addAll(new LdapName(distinguishedName).getRdns());
            } catch (InvalidNameException e) {
                // an unreadable name has no parts
            }
        }

        private String get(String type) {
            for (Rdn rdn : rdns) {
                if (rdn.getType().equalsIgnoreCase(type)) {
                    return String.valueOf(rdn.getValue());
                }
            }
            return null;
        }

        public String getCommonName() {
            return get("CN");
        }

        public String getOrganizationalUnit() {
            return get("OU");
        }

        public String getOrganization() {
            return get("O");
        }

        public String getLocality() {
            return get("L");
        }

        public String getState() {
            return get("ST");
        }

        public String getCountry() {
            return get("C");
        }
    }

    /** An alternative name of a certificate's subject. */
    public static final class SubjectAlternativeName {

        /** The kinds of alternative names the certificate dialog shows. */
        public enum Type {
            EMAIL(1, "Email: "),
            DNS(2, "DNS: "),
            URI(6, "URI: "),
            IP(7, "IP: ");

            private final int tag;
            private final String prefix;

            Type(int tag, String prefix) {
                this.tag = tag;
                this.prefix = prefix;
            }

            public String getPrefix() {
                return prefix;
            }

            static Type of(int tag) {
                for (Type type : values()) {
                    if (type.tag == tag) {
                        return type;
                    }
                }
                return null;
            }
        }

        private final Type type;
        private final String value;

        SubjectAlternativeName(Type type, String value) {
            this.type = type;
            this.value = value;
        }

        public Type getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
