package unnamed;

import javax.net.ssl.SSLEngineResult;

/**
 * Told how the TLS handshake of the push socket stands; NOT_HANDSHAKING means it is done.
 */
public interface HandshakeListener {
    void onHandshakeStatus(SSLEngineResult.HandshakeStatus status);
}
