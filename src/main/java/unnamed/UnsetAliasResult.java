package unnamed;

import java.nio.ByteBuffer;

/**
 * The server's answer to the register_app command.
 */
public class UnsetAliasResult extends AppMessageResult {
    public UnsetAliasResult(ByteBuffer buffer) {
        super(buffer);
    }
}
