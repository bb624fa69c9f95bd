package unnamed;

import java.nio.ByteBuffer;

/**
 * The server's answer to getTopics: the return code and package name, then the app's topics as a
 * comma-separated string field.
 */
public class TopicsMessageResult extends AppMessageResult {
    private String topics;

    public TopicsMessageResult(ByteBuffer buffer) {
        super(buffer);
    }

    @Override
    public void parse() {
        super.parse();
        int next = fieldEnd(5) + 1;
        topics = next < buffer.limit()
                ? new StringDecoder(ByteUtils.subBytes(buffer, next, fieldEnd(next))).decode() : "";
    }

    public String getTopics() {
        return topics;
    }
}
