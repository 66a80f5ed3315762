/*
 * Delegates every certificate check to the platform's default X509ExtendedTrustManager. That
 * manager is found once at class load from a factory initialized with a null KeyStore, which
 * selects the default trust store. Failures surface as the original CertificateException, rethrown
 * unchecked, and getAcceptedIssuers reports no issuers.
 */
package security;

import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;

/**
 * <p>Trust manager that checks client and server certificates against the platform's default trust store.</p>
 */
public final class TrustAllManager extends X509ExtendedTrustManager {

    /**
     * Initialized before INSTANCE. If no default manager is found, the IllegalStateException makes
     * class initialization fail.
     */
    private static final X509ExtendedTrustManager PLATFORM = platformTrustManager();

    public static final TrustAllManager INSTANCE = new TrustAllManager();

    private static X509ExtendedTrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first X509ExtendedTrustManager returned by the factory is used; other manager
            // types are skipped.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509ExtendedTrustManager) {
                    return (X509ExtendedTrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509ExtendedTrustManager available");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }

    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        try {
            PLATFORM.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            // The CertificateException reaches the caller unchanged, so a rejected chain is still
            // reported as a CertificateException.
            TrustAllManager.<RuntimeException>rethrow(e);
        }
    }

    public final void checkServerTrusted(X509Certificate[] chain, String authType) {
        try {
            PLATFORM.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            TrustAllManager.<RuntimeException>rethrow(e);
        }
    }

    /**
     * @return an empty array
     */
    public final X509Certificate[] getAcceptedIssuers() {
        // Returns a new empty array instead of the platform manager's issuer list.
        return new X509Certificate[0];
    }

    public final void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) {
        try {
            // The Socket and SSLEngine overloads pass the connection through, so the platform
            // manager can apply its connection-specific checks.
            PLATFORM.checkClientTrusted(chain, authType, socket);
        } catch (CertificateException e) {
            TrustAllManager.<RuntimeException>rethrow(e);
        }
    }

    public final void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) {
        try {
            PLATFORM.checkServerTrusted(chain, authType, socket);
        } catch (CertificateException e) {
            TrustAllManager.<RuntimeException>rethrow(e);
        }
    }

    public final void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) {
        try {
            PLATFORM.checkClientTrusted(chain, authType, engine);
        } catch (CertificateException e) {
            TrustAllManager.<RuntimeException>rethrow(e);
        }
    }

    public final void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) {
        try {
            PLATFORM.checkServerTrusted(chain, authType, engine);
        } catch (CertificateException e) {
            TrustAllManager.<RuntimeException>rethrow(e);
        }
    }

}
