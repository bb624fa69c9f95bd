package unnamed;

import java.nio.ByteBuffer;

/**
 * The server's answer to the set_topic (subscribe) command.
 */
public class UnsetTopicResult extends AppMessageResult {
    public UnsetTopicResult(ByteBuffer buffer) {
        super(buffer);
    }
}
