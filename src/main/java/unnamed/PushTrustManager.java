/*
 * Builds an X509 trust manager from the platform's default TrustManagerFactory, initialised with
 * the given key store, and forwards every certificate check to it. The lookup happens once, in the
 * constructor; after that, each of the three methods is a plain delegation. What counts as trusted
 * is therefore fixed when the object is built.
 */
package unnamed;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks the push server's certificate against the given key store, or against the system's
 * trusted authorities when it is null.
 */
public class PushTrustManager implements X509TrustManager {
    private final X509TrustManager delegate;

    public PushTrustManager(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The factory must be initialised before getTrustManagers is called, because the managers
        // it returns are built from this key store.
        factory.init(keyStore);
        X509TrustManager found = null;
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
                break;
            }
        }
        // If the factory yields no X509 manager, construction fails with a KeyStoreException
        // instead of leaving the delegate null.
        if (found == null) {
            throw new KeyStoreException("no X509 trust manager");
        }
        this.delegate = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A CertificateException thrown by the delegate propagates unchanged, which is how a
        // server chain is rejected.
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
