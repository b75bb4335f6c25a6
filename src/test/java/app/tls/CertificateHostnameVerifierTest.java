/*
 * Checks hostname matching in CertificateHostnameVerifier.INSTANCE against the alternative names
 * of a test certificate. DNS names match case-insensitively, and a wildcard stands for exactly one
 * label. The cert helper is shared with TrustRootChainCleanerTest.
 */
package app.tls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Test;

public class CertificateHostnameVerifierTest {
    // leaf.pem names DNS:www.example.com, DNS:*.example.org and DNS:10.0.0.1
    static X509Certificate cert(String name) throws Exception {
        // A relative resource name resolves inside this class's package, so the PEM files sit
        // beside the test in app/tls.
        try (InputStream in = CertificateHostnameVerifierTest.class.getResourceAsStream(name)) {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
    }

    @Test
    public void matchesAltNamesAndOneWildcardLabelOnly() throws Exception {
        X509Certificate leaf = cert("leaf.pem");
        CertificateHostnameVerifier verifier = CertificateHostnameVerifier.INSTANCE;
        assertTrue(verifier.verifyHostname("WWW.example.com", leaf));
        assertTrue(verifier.verifyHostname("api.example.org", leaf));
        // The wildcard covers one label, so two labels in front of the domain fail.
        assertFalse(verifier.verifyHostname("a.b.example.org", leaf));
        // No entry names the bare domain, and its www entry does not cover it.
        assertFalse(verifier.verifyHostname("example.com", leaf));
        // An IP literal is checked against IP entries only, never against a DNS entry
        assertFalse(verifier.verifyHostname("10.0.0.1", leaf));
    }
}
