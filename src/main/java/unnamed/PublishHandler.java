package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each message of a publish frame to the push message handler of the app it is for, as a
 * RECEIVE_MESSAGE with message_type 0; the frame's key field carries the message's content.
 */
public final class PublishHandler {
    private PublishHandler() {
    }

    public static void handlePublish(Context context, PublishMessage publish) {
        if (publish.getEntries() == null) {
            return;
        }
        for (MessageContent content : publish.getEntries()) {
            if (content.packageName == null || content.packageName.isEmpty()) {
                continue;
            }
            Intent intent = new Intent("cn.dradaria.neopush.RECEIVE_MESSAGE");
            intent.setComponent(new ComponentName(content.packageName, "cn.dradaria.neopush.sdk.PushMessageHandler"));
            intent.putExtra("message_type", 0);
            intent.putExtra("package_name", content.packageName);
            intent.putExtra("message_id", content.messageId);
            intent.putExtra("title", content.title);
            intent.putExtra("description", content.subTitle);
            intent.putExtra("content", content.key);
            try {
                context.startService(intent);
            } catch (RuntimeException e) {
                NubiaLog.logErrorTagged("PublishHandler", "deliver " + content.packageName + ": " + e.getMessage());
            }
        }
    }
}
