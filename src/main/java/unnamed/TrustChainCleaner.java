/*
 * Checks a server certificate chain for a hostname through Android's X509TrustManagerExtensions
 * and returns the list that the check yields. A CertificateException is rethrown as an
 * SSLPeerUnverifiedException that carries the original as its cause, thrown unchecked through
 * sneakyThrow. Equality and hashing depend only on the identity of the wrapped X509TrustManager.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class TrustChainCleaner extends Values {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions trustManagerExtensions;

    public TrustChainCleaner(X509TrustManager trustManager, X509TrustManagerExtensions trustManagerExtensions) {
        this.trustManager = trustManager;
        this.trustManagerExtensions = trustManagerExtensions;
    }

    @Override
    public boolean equals(Object obj) {
        // Two cleaners are equal only when they wrap the very same trust manager object, matching
        // identityHashCode below.
        return (obj instanceof TrustChainCleaner) && ((TrustChainCleaner) obj).trustManager == this.trustManager;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    @Override
    public List clean(String hostname, List chain) {
        final X509Certificate[] certs = (X509Certificate[]) ((Collection) chain).toArray(new X509Certificate[0]);
        try {
            // The RSA auth type is passed for every chain.
            return this.trustManagerExtensions.checkServerTrusted(certs, "RSA", hostname);
        } catch (CertificateException cause) {
            final SSLPeerUnverifiedException exception = new SSLPeerUnverifiedException(cause.getMessage());
            exception.initCause(cause);
            // sneakyThrow always throws; giving it a return type lets this line be written as a
            // throw, so no return is needed after the catch.
            throw sneakyThrow(exception);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
