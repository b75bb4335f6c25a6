package app.tls;

import java.security.cert.X509Certificate;

/**
 * Looks up the trusted certificate that signed a given certificate.
 */
public interface TrustRootIndex {
    /**
     * Returns null when no trusted certificate signed it.
     */
    X509Certificate findTrustedIssuer(X509Certificate cert);
}
