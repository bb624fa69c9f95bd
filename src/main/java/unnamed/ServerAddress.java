/*
 * An immutable pair of host and port for one server. toString joins them with a colon, so host h
 * and port 443 give h:443.
 */
package unnamed;

/**
 * One push server from a ticket's server list.
 */
public class ServerAddress {
    private final String host;
    private final int port;

    public ServerAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
