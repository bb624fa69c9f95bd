package unnamed;

import android.content.Context;

/**
 * What the push socket reports to its owner.
 */
public interface ConnectionHandler {
    /** The server accepted the login. */
    void onConnected();

    /** The first connect attempt failed. */
    void onFirstConnectFailed();

    void onMessage(BasePacket message);

    /** The socket closed with the given code (7: a reconnect is scheduled). */
    void onClosed(int code);

    /** The connection is to be dropped, as the screen is off. */
    void disconnect();

    Context getContext();
}
