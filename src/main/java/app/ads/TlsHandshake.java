/*
 * Value object for the result of a TLS handshake: protocol version, cipher suite, and the peer and
 * local certificate chains. fromSession builds one from a live SSLSession and create builds one
 * from given parts; both end in the plain constructor. equals and hashCode use all four fields, so
 * two handshakes with the same negotiated values compare equal.
 */
package app.ads;

import com.bytedance.sdk.dp.proguard.az.ae;

import java.security.cert.Certificate;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class TlsHandshake {

    public final ae tlsVersion;

    public final TlsCipherSuite cipherSuite;

    public final List<Certificate> peerCertificates;

    public final List<Certificate> localCertificates;

    /**
     * Stores the arguments as given, with no null checks or wrapping; create and fromSession are
     * the paths that validate and wrap the lists.
     */
    public TlsHandshake(ae tlsVersion, TlsCipherSuite cipherSuite,
                        List<Certificate> peerCertificates, List<Certificate> localCertificates) {
        this.tlsVersion = tlsVersion;
        this.cipherSuite = cipherSuite;
        this.peerCertificates = peerCertificates;
        this.localCertificates = localCertificates;
    }

    /**
     * Returns a new {@link TlsHandshake} for the given TLS version, cipher suite and certificate
     * chains; both certificate lists are copied into immutable lists.
     */
    public static TlsHandshake create(ae tlsVersion, TlsCipherSuite cipherSuite,
                                      List<Certificate> peerCertificates, List<Certificate> localCertificates) {
        // Only the version and the suite are checked here; the certificate lists go straight to
        // CollectionUtils.immutableList.
        if (tlsVersion == null) throw new NullPointerException("tlsVersion == null");
        if (cipherSuite == null) throw new NullPointerException("cipherSuite == null");

        return new TlsHandshake(tlsVersion, cipherSuite,
                CollectionUtils.immutableList(peerCertificates), CollectionUtils.immutableList(localCertificates));
    }

    /**
     * Returns the handshake of the given TLS {@code session}. Peer certificates are empty when
     * the peer is not verified.
     */
    public static TlsHandshake fromSession(SSLSession session) {
        // The suite is read and converted before the protocol is checked, so with a null protocol
        // TlsCipherSuite.forName has already run when the exception is thrown.
        final String cipherSuiteName = session.getCipherSuite();
        if (cipherSuiteName == null) throw new IllegalStateException("cipherSuite == null");

        TlsCipherSuite cipherSuite = TlsCipherSuite.forName(cipherSuiteName);

        final String protocol = session.getProtocol();
        if (protocol == null) throw new IllegalStateException("tlsVersion == null");
        ae tlsVersion = ae.a(protocol);

        Certificate[] peerCertificates;
        // getPeerCertificates throws SSLPeerUnverifiedException when the peer's identity was not
        // verified; that case becomes an empty list instead of an error.
        try {
            peerCertificates = session.getPeerCertificates();
        } catch (SSLPeerUnverifiedException ignored) {
            peerCertificates = null;
        }
        List<Certificate> peerCertificatesList = peerCertificates != null
                ? CollectionUtils.immutableListOf(peerCertificates)
                : Collections.emptyList();

        // getLocalCertificates returns null when no local certificates were sent; that maps to an
        // empty list, so neither list field is null on this path.
        Certificate[] localCertificates = session.getLocalCertificates();
        List<Certificate> localCertificatesList = localCertificates != null
                ? CollectionUtils.immutableListOf(localCertificates)
                : Collections.emptyList();

        return new TlsHandshake(tlsVersion, cipherSuite, peerCertificatesList, localCertificatesList);
    }

    /**
     * Returns the TLS protocol version.
     */
    public ae getTlsVersion() {
        return tlsVersion;
    }

    /**
     * Returns the cipher suite.
     */
    public TlsCipherSuite getCipherSuite() {
        return cipherSuite;
    }

    /**
     * Returns the peer's certificate chain.
     */
    public List<Certificate> getPeerCertificates() {
        return peerCertificates;
    }

    /**
     * Returns the local certificate chain.
     */
    public List<Certificate> getLocalCertificates() {
        return localCertificates;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails the instanceof test, so no separate null check is needed; the
        // lists compare element by element and in order.
        if (!(other instanceof TlsHandshake)) return false;
        TlsHandshake that = (TlsHandshake) other;
        return tlsVersion.equals(that.tlsVersion)
                && cipherSuite.equals(that.cipherSuite)
                && peerCertificates.equals(that.peerCertificates)
                && localCertificates.equals(that.localCertificates);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals using 17 and 31, so equal handshakes get equal
        // hash codes.
        int result = 17;
        result = 31 * result + tlsVersion.hashCode();
        result = 31 * result + cipherSuite.hashCode();
        result = 31 * result + peerCertificates.hashCode();
        result = 31 * result + localCertificates.hashCode();
        return result;
    }
}
