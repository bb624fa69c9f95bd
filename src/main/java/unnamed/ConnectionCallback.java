package unnamed;

/**
 * The socket manager's side of a push connection, under the manager's own names: open, close,
 * reconnect and screen-off stand for ConnectionHandler's connected, closed, first-connect-failed
 * and disconnect.
 */
public abstract class ConnectionCallback implements ConnectionHandler {
    public abstract void onOpen();

    public abstract void onClose(int code);

    public abstract void onReconnect();

    public abstract void onScreenOff();

    @Override
    public void onConnected() {
        onOpen();
    }

    @Override
    public void onClosed(int code) {
        onClose(code);
    }

    @Override
    public void onFirstConnectFailed() {
        onReconnect();
    }

    @Override
    public void disconnect() {
        onScreenOff();
    }
}
