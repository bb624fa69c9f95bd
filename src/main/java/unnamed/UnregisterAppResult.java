package unnamed;

import java.nio.ByteBuffer;

/**
 * The server's answer to the unregister_app command.
 */
public class UnregisterAppResult extends AppMessageResult {
    public UnregisterAppResult(ByteBuffer buffer) {
        super(buffer);
    }
}
