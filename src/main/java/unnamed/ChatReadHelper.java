package unnamed;

import android.app.Activity;

import androidx.core.app.NotificationManagerCompat;

import com.lk.baselibrary.bean.GetCharNumber;

import org.greenrobot.eventbus.EventBus;

/**
 * Marks a chat as read once its messages are loaded: the chat notifications shown while the app
 * was in the background are removed, and the main screen is told to count the unread messages
 * again.
 */
public final class ChatReadHelper {
    private ChatReadHelper() {
    }

    public static void markRead(Activity activity) {
        NotificationManagerCompat.from(activity).cancelAll();
        EventBus.getDefault().post(new GetCharNumber());
    }

    public static void markAllRead(Activity activity) {
        markRead(activity);
    }
}
