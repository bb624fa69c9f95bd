package unnamed;

/**
 * Told when the network is back and the app is in the foreground.
 */
public interface NetworkCallback {
    void onNetworkRestored();
}
