/*
 * Checks that TrustRootChainCleaner puts a shuffled chain back in signing order up to a root the
 * index trusts. It also checks that the cleaner throws SSLPeerUnverifiedException when no
 * certificate in the chain leads to a trusted signer. Each TrustRootIndex here is a lambda that
 * trusts a single certificate.
 */
package app.tls;

import static app.tls.CertificateHostnameVerifierTest.cert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.junit.Test;

public class TrustRootChainCleanerTest {
    @Test
    public void ordersAShuffledChainUpToATrustedRoot() throws Exception {
        X509Certificate root = cert("root.pem");
        X509Certificate intermediate = cert("intermediate.pem");
        X509Certificate leaf = cert("leaf.pem");
        TrustRootChainCleaner cleaner = new TrustRootChainCleaner(trusting(root));

        // Input leaf, root, intermediate must come back as leaf, intermediate, root.
        assertEquals(Arrays.<Certificate>asList(leaf, intermediate, root),
                cleaner.clean(Arrays.<Certificate>asList(leaf, root, intermediate), "www.example.com"));
    }

    @Test
    public void refusesAChainWithNoTrustedSigner() throws Exception {
        // Only other-root.pem is trusted, and it signed nothing in the chain.
        TrustRootChainCleaner cleaner = new TrustRootChainCleaner(trusting(cert("other-root.pem")));
        try {
            cleaner.clean(Arrays.<Certificate>asList(cert("leaf.pem"), cert("intermediate.pem"), cert("root.pem")),
                    "www.example.com");
            // Reached only if clean returns normally, which the test counts as a failure.
            fail();
        } catch (SSLPeerUnverifiedException expected) {
        }
    }

    /** The index a caller hands in: the one trusted certificate, when it signed cert. */
    private static TrustRootIndex trusting(X509Certificate trusted) {
        // Returns the trusted certificate when cert's signature verifies with its public key. Any
        // exception from verify, for example a wrong signer, yields null, meaning no trusted
        // issuer.
        return cert -> {
            try {
                cert.verify(trusted.getPublicKey());
                return trusted;
            } catch (Exception e) {
                return null;
            }
        };
    }
}
