package unnamed;

/**
 * Heartbeat to the push server (type 3): a header without body. The server answers with type 4.
 */
public class PingRequest extends BaseRequest {
    public PingRequest() {
        header = new PushHeader(3, 4);
    }
}
