/*
 * Decides whether a TLS peer's certificate covers the hostname that was connected to, by matching
 * it against the certificate's subject alternative names only. verify takes the first peer
 * certificate and hands it to verifyHostname. verifyHostname sends IP literals to iPAddress
 * entries (type 7) and every other name to dNSName entries (type 2), both read through
 * getSubjectAltNamesOfType. The subject common name is never consulted, and the class holds no
 * state apart from the shared INSTANCE.
 */
package app.tls;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import netutil.HostnamePatterns;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            // The first peer certificate is the peer's own. If the peer was not verified,
            // getPeerCertificates throws SSLPeerUnverifiedException, a subclass of SSLException,
            // and the answer is false.
            return this.verifyHostname(hostname, (X509Certificate) session.getPeerCertificates()[0]);
        }
        catch (SSLException sSLException) {
            return false;
        }
    }

    public boolean verifyHostname(String hostname, X509Certificate certificate) {
        // IP literals are compared as text with iPAddress entries and no wildcard applies to them;
        // ignoring case lets hex digits in IPv6 forms match either way.
        if (HostnamePatterns.ipAddressPattern.matcher(hostname).matches()) {
            List<String> ipAddresses = CertificateHostnameVerifier.getSubjectAltNamesOfType(certificate, 7);
            int size = ipAddresses.size();
            for (int i = 0; i < size; i++) {
                if (hostname.equalsIgnoreCase(ipAddresses.get(i))) {
                    return true;
                }
            }
            return false;
        }
        // Locale.US keeps lowercasing independent of the device locale, for example the Turkish
        // dotless i.
        String host = hostname.toLowerCase(Locale.US);
        for (String pattern : CertificateHostnameVerifier.getSubjectAltNamesOfType(certificate, 2)) {
            // An empty name, a name starting with a dot or one ending in two dots cannot be
            // matched, so that pattern is skipped rather than failing the whole check.
            if (host == null || host.length() == 0 || host.startsWith(".") || host.endsWith("..")
                    || pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
                continue;
            }
            // Both names are compared in absolute form, ending with a dot
            String absoluteHost = host.endsWith(".") ? host : host + ".";
            String absolutePattern = pattern.endsWith(".") ? pattern : pattern + ".";
            absolutePattern = absolutePattern.toLowerCase(Locale.US);
            // Without a wildcard the names must be equal, so host "Example.com" and pattern
            // "example.com" both become "example.com." and match.
            if (!absolutePattern.contains("*")) {
                if (absoluteHost.equals(absolutePattern)) {
                    return true;
                }
                continue;
            }
            // Only a single leading "*." wildcard is accepted, and it covers one label only
            if (!absolutePattern.startsWith("*.") || absolutePattern.indexOf('*', 1) != -1
                    || absoluteHost.length() < absolutePattern.length() || "*.".equals(absolutePattern)) {
                continue;
            }
            // Example: pattern "*.example.com." gives suffix ".example.com.". Host
            // "a.example.com." leaves prefix "a", which holds no dot, so it matches.
            // "b.a.example.com." leaves "b.a", which holds a dot, so it is rejected. The earlier
            // length check already stops the bare "example.com." from matching.
            String suffix = absolutePattern.substring(1);
            if (!absoluteHost.endsWith(suffix)) {
                continue;
            }
            int prefixLength = absoluteHost.length() - suffix.length();
            if (prefixLength <= 0 || absoluteHost.lastIndexOf('.', prefixLength - 1) == -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * iPAddress entries come first, then dNSName entries, in a new list sized to hold both.
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate) {
        List<String> ipAddresses = CertificateHostnameVerifier.getSubjectAltNamesOfType(certificate, 7);
        List<String> dnsNames = CertificateHostnameVerifier.getSubjectAltNamesOfType(certificate, 2);
        ArrayList<String> arrayList = new ArrayList<String>(ipAddresses.size() + dnsNames.size());
        arrayList.addAll(ipAddresses);
        arrayList.addAll(dnsNames);
        return arrayList;
    }

    /**
     * Each alternative name is a two-item list of an Integer GeneralName type and its value. Only
     * entries of the requested type with a non-null value are kept, in certificate order. A
     * missing or unparseable extension gives an immutable empty list; otherwise the result is a
     * fresh ArrayList.
     */
    public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        ArrayList<String> arrayList = new ArrayList<String>();
        try {
            Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> entry : subjectAltNames) {
                if (entry == null || entry.size() < 2) continue;
                Integer entryType = (Integer) entry.get(0);
                if (entryType == null || entryType.intValue() != type) continue;
                String altName = (String) entry.get(1);
                if (altName == null) continue;
                arrayList.add(altName);
            }
            return arrayList;
        }
        catch (CertificateParsingException certificateParsingException) {
            return Collections.emptyList();
        }
    }
}
