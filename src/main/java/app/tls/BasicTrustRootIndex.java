package app.tls;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.x500.X500Principal;

/**
 * Trusted certificates keyed by subject. An issuer is trusted only if its signature verifies.
 */
public final class BasicTrustRootIndex implements TrustRootIndex {
    public final Map<X500Principal, List<X509Certificate>> subjectToCaCerts = new HashMap<>();

    public BasicTrustRootIndex(X509Certificate... caCerts) {
        for (X509Certificate caCert : caCerts) {
            subjectToCaCerts.computeIfAbsent(caCert.getSubjectX500Principal(), subject -> new ArrayList<>()).add(caCert);
        }
    }

    @Override
    public X509Certificate findTrustedIssuer(X509Certificate cert) {
        List<X509Certificate> issuers = subjectToCaCerts.get(cert.getIssuerX500Principal());
        if (issuers == null) {
            return null;
        }
        for (X509Certificate issuer : issuers) {
            try {
                cert.verify(issuer.getPublicKey());
                return issuer;
            } catch (GeneralSecurityException e) {
                // Same subject, other key: try the next one
            }
        }
        return null;
    }
}
