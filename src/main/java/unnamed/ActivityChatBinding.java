/*
 * Inflates activity_chat and, once in the constructor, finds its refresh layout, message list,
 * bottom input view and recording overlay views. Seven lookups fill twelve public view fields. The
 * extra five fields are aliases for the same objects as recordLayout, recordImage, recordText and
 * countdownText, so a change made through one name shows through its aliases.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradaria.care.R;
import cn.dradaria.care.customview.ChatBottomView;

/**
 * Views of activity_chat, shared by the tiny-chat, group and one-to-one chat screens. The three
 * screens name the recording overlay's views differently, so each of those views is reachable
 * under every name the screens use.
 */
public final class ActivityChatBinding {
    private final View rootView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final RecyclerView recyclerView;

    public final ChatBottomView chatBottomView;

    public final LinearLayout recordLayout;

    public final LinearLayout recordingLayout;

    public final ImageView recordImage;

    public final ImageView recordAnimImage;

    public final ImageView recordAnimView;

    public final TextView recordText;

    public final TextView recordTipText;

    public final TextView countdownText;

    public final TextView recordCountdownText;

    /**
     * The lookups are not checked, so an id absent from the layout leaves both the field and its
     * aliases null.
     */
    private ActivityChatBinding(View rootView) {
        this.rootView = rootView;
        this.swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.chatBottomView = rootView.findViewById(R.id.chat_bottom_view);
        this.recordLayout = rootView.findViewById(R.id.record_layout);
        this.recordingLayout = recordLayout;
        this.recordImage = rootView.findViewById(R.id.record_image);
        this.recordAnimImage = recordImage;
        // recordImage gets two aliases, so three fields share one ImageView.
        this.recordAnimView = recordImage;
        this.recordText = rootView.findViewById(R.id.record_text);
        this.recordTipText = recordText;
        this.countdownText = rootView.findViewById(R.id.countdown_text);
        this.recordCountdownText = countdownText;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and never attached. The root is kept as a plain View, so no cast
        // can fail here.
        return new ActivityChatBinding(inflater.inflate(R.layout.activity_chat, null, false));
    }
}
