package unnamed;

/** Handles the tag's protocol packets; BleManager keeps one but is never given one. */
public interface ProtocolHandler {
}
