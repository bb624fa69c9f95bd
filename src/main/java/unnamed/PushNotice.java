package unnamed;

/**
 * A notification shown for a pushed message, as the receiver's notice callbacks get it.
 */
public class PushNotice {
    private final long messageId;
    private final String title;
    private final String description;

    public PushNotice(long messageId, String title, String description) {
        this.messageId = messageId;
        this.title = title;
        this.description = description;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "PushNotice{id=" + messageId + ", title=" + title + "}";
    }
}
