/*
 * Plain value holder for one pushed message, filled through the full constructor and read through
 * getters; it has no setters.
 */
package unnamed;

/**
 * One message pushed to the app over its own push channel.
 */
public class PushMessage {
    private long messageId;
    private String title;
    private String description;
    private String content;

    /**
     * Leaves the id at 0 and every text field null.
     */
    public PushMessage() {
    }

    public PushMessage(long messageId, String title, String description, String content) {
        this.messageId = messageId;
        this.title = title;
        this.description = description;
        this.content = content;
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

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        // Prints every field, content included.
        return "PushMessage{id=" + messageId + ", title=" + title + ", description=" + description
                + ", content=" + content + "}";
    }
}
