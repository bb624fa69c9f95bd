package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Marks the long-pressed chat message: its id is kept as the current one for the action that
 * follows, and its bubble is shown pressed until the next mark.
 */
public class ChatMessageMarker {
    private static String markedId;
    private static View markedView;

    private final String messageId;

    public ChatMessageMarker(Context context, String messageId) {
        this.messageId = messageId;
    }

    public ChatMessageMarker(Context context, long messageId) {
        this(context, String.valueOf(messageId));
    }

    /**
     * @param type      kind of mark; 1 is a long press
     * @param offset    unused offset of the mark
     * @param highlight whether the anchor is shown pressed
     */
    public void show(View anchor, int type, int offset, boolean highlight) {
        synchronized (ChatMessageMarker.class) {
            if (markedView != null) {
                markedView.setActivated(false);
            }
            markedId = messageId;
            markedView = highlight ? anchor : null;
            if (markedView != null) {
                markedView.setActivated(true);
            }
        }
    }

    public static synchronized String getMarkedId() {
        return markedId;
    }
}
