package unnamed;

import java.nio.ByteBuffer;

/**
 * The server's answer to the unset_topic (unsubscribe) command.
 */
public class SetTopicResult extends AppMessageResult {
    public SetTopicResult(ByteBuffer buffer) {
        super(buffer);
    }
}
