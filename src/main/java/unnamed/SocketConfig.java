package unnamed;

/**
 * Socket settings of the push channel: buffer sizes, timeouts and reconnect pacing.
 */
public class SocketConfig {
    private int bufferSize = 8 * 1024;
    private int maxBufferSize = 256 * 1024;
    private int connectTimeout = 15 * 1000;
    private int soTimeout = 0;
    private boolean tcpNoDelay = true;
    private int reconnectInterval = 5 * 1000;
    private long closeInterval = 10 * 1000;

    public int getBufferSize() {
        return bufferSize;
    }

    public int getMaxBufferSize() {
        return maxBufferSize;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getSoTimeout() {
        return soTimeout;
    }

    public boolean isTcpNoDelay() {
        return tcpNoDelay;
    }

    /** Base delay between reconnect attempts; the n-th attempt waits n times as long. */
    public int getReconnectInterval() {
        return reconnectInterval;
    }

    /** Closes closer together than this do not schedule another reconnect. */
    public long getCloseInterval() {
        return closeInterval;
    }
}
