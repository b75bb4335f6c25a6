/*
 * Rebuilds a peer's certificate chain into a path that ends at a certificate known to rootIndex.
 * It starts from the leaf and keeps appending either the trusted issuer that rootIndex finds for
 * the last certificate, or a presented certificate that signed it. isSignedBy checks each link by
 * issuer name and signature. Two cleaners are equal, and hash alike, when their root indexes are
 * equal.
 */
package app.tls;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class TrustRootChainCleaner extends CertificateChainCleaner {
    public final TrustRootIndex rootIndex;

    public TrustRootChainCleaner(TrustRootIndex rootIndex) {
        this.rootIndex = rootIndex;
    }

    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        // The chain must hold at least one certificate, since removeFirst throws on an empty
        // deque; the leaf is always the first element of the result.
        ArrayDeque queue = new ArrayDeque(chain);
        ArrayList result = new ArrayList();
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;
        int iteration = 0;
        do {
            // The chain is followed for at most 9 steps
            if (iteration >= 9) {
                throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
            }
            X509Certificate toVerify = (X509Certificate)result.get(result.size() - 1);
            X509Certificate trustedCert = this.rootIndex.findTrustedIssuer(toVerify);
            if (trustedCert != null) {
                // A lone leaf that is itself trusted is not added a second time; any other trusted
                // issuer is appended.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                // A self-signed trusted certificate is a root, so the path is complete. Otherwise
                // the loop continues from that trusted certificate to look for its own issuer.
                if (this.isSignedBy(trustedCert, trustedCert)) {
                    return result;
                }
                foundTrustedCertificate = true;
            } else {
                // Only unused certificates are searched, and a match is removed from the queue, so
                // none appears twice and the presented order does not matter.
                Iterator iterator = queue.iterator();
                do {
                    if (!iterator.hasNext()) {
                        // When no further signer exists but a trusted certificate has already been
                        // reached, the path ending there is accepted.
                        if (foundTrustedCertificate) {
                            return result;
                        }
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                    }
                    X509Certificate signingCert = (X509Certificate)iterator.next();
                    if (!this.isSignedBy(toVerify, signingCert)) continue;
                    iterator.remove();
                    result.add(signingCert);
                    break;
                } while (true);
            }
            ++iteration;
        } while (true);
    }

    public final boolean isSignedBy(X509Certificate toVerify, X509Certificate signingCert) {
        // The cheap name comparison runs before the signature check; any GeneralSecurityException
        // from verify, such as a key mismatch, counts as not signed.
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        }
        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        }
        catch (GeneralSecurityException generalSecurityException) {
            return false;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof TrustRootChainCleaner)) {
            return false;
        }
        TrustRootChainCleaner other = (TrustRootChainCleaner)object;
        if (!other.rootIndex.equals(this.rootIndex)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.rootIndex.hashCode();
    }
}
