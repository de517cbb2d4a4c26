/*
 * Checks a TLS peer's certificate against the requested host. verify passes the first peer
 * certificate to verifyCertificate, which compares an IP-address host with the certificate's IP
 * alternative names and any other host with its DNS names through matchesDomain. The subject CN is
 * used only when no DNS names are present. A lookup that throws counts as no match.
 */
package app.ads;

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
import javax.security.auth.x500.X500Principal;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    /**
     * Has no fields, so one shared instance serves every caller.
     */
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    /**
     * IP entries (general-name type 7) come before DNS entries (type 2).
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate) {
        List<String> ipAddresses = getAltNamesOfType(certificate, 7);
        List<String> dnsNames = getAltNamesOfType(certificate, 2);
        List<String> subjectAltNames = new ArrayList<>(ipAddresses.size() + dnsNames.size());
        subjectAltNames.addAll(ipAddresses);
        subjectAltNames.addAll(dnsNames);
        return subjectAltNames;
    }

    /**
     * Returns the string values of alternative names whose first item equals type; no extension or
     * a parse failure yields an empty list, and short entries or null parts are skipped.
     */
    public static List<String> getAltNamesOfType(X509Certificate certificate, int type) {
        List<String> output = new ArrayList<>();
        try {
            Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }

            for (List<?> altName : subjectAltNames) {
                if (altName != null && altName.size() >= 2) {
                    Integer altType = (Integer) altName.get(0);
                    if (altType != null && altType.intValue() == type) {
                        String altObj = (String) altName.get(1);
                        if (altObj != null) {
                            output.add(altObj);
                        }
                    }
                }
            }

            return output;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    public boolean matchesDomain(String host, String cn) {
        // Both names must be non-empty, not start with a dot and not end with two dots; each then
        // gets a trailing dot so "example.com" equals "example.com.". Only the pattern is
        // lowercased here; matchesDnsName lowercases the host.
        if (host != null && host.length() != 0 && !host.startsWith(".") && !host.endsWith("..") && cn != null && cn.length() != 0 && !cn.startsWith(".") && !cn.endsWith("..")) {
            if (!host.endsWith(".")) {
                host = host + '.';
            }

            if (!cn.endsWith(".")) {
                cn = cn + '.';
            }

            cn = cn.toLowerCase(Locale.US);
            if (!cn.contains("*")) {
                return host.equals(cn);
            } else if (cn.startsWith("*.") && cn.indexOf(42, 1) == -1) {
                if (host.length() < cn.length()) {
                    return false;
                } else if ("*.".equals(cn)) {
                    return false;
                } else {
                    String suffix = cn.substring(1);
                    if (!host.endsWith(suffix)) {
                        return false;
                    } else {
                        int suffixStartIndexInHost = host.length() - suffix.length();
                        return suffixStartIndexInHost <= 0 || host.lastIndexOf('.', suffixStartIndexInHost - 1) == -1;
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean verifyCertificate(String host, X509Certificate certificate) {
        return HostUtils.isIpAddress(host) ? this.matchesIpAddress(host, certificate) : this.matchesDnsName(host, certificate);
    }

    public final boolean matchesIpAddress(String ipAddress, X509Certificate certificate) {
        List<String> subjectAltNames = getAltNamesOfType(certificate, 7);
        int i = 0;

        for (int size = subjectAltNames.size(); i < size; ++i) {
            if (ipAddress.equalsIgnoreCase(subjectAltNames.get(i))) {
                return true;
            }
        }

        return false;
    }

    public final boolean matchesDnsName(String host, X509Certificate certificate) {
        host = host.toLowerCase(Locale.US);
        boolean hadDns = false;
        List<String> subjectAltNames = getAltNamesOfType(certificate, 2);
        int i = 0;

        for (int size = subjectAltNames.size(); i < size; ++i) {
            String altName = subjectAltNames.get(i);
            if (this.matchesDomain(host, altName)) {
                return true;
            }

            // Reached only after a DNS name failed to match, so the CN fallback runs only when the
            // certificate lists no DNS names.
            hadDns = true;
        }

        // 证书中没有 DNS 名称时，回退到主题的 CN
        if (!hadDns) {
            X500Principal principal = certificate.getSubjectX500Principal();
            X500NameParser parser = new X500NameParser(principal);
            String cn = parser.findValue("cn");
            if (cn != null) {
                return this.matchesDomain(host, cn);
            }
        }

        return false;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            // Only the leaf is checked; an unverified peer throws SSLPeerUnverifiedException, a
            // subclass of SSLException, and yields false.
            X509Certificate certificate = (X509Certificate) session.getPeerCertificates()[0];
            return this.verifyCertificate(hostname, certificate);
        } catch (SSLException e) {
            return false;
        }
    }
}
