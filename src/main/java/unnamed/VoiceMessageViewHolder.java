/*
 * Binds one voice chat message into a list row. The shared MessageItemHelper fills the name, time,
 * status and read views. This holder sizes the bubble by duration and wires a tap to play the
 * audio and a long press to open the message menu. Playback prefers a stored local file found
 * through the message dao and otherwise plays from the message content.
 */
package unnamed;

import cn.dradaria.care.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.LocalMessage;
import com.lk.baselibrary.dao.room.LocalMessageDao;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.io.File;
import java.util.List;

public class VoiceMessageViewHolder extends RecyclerView.ViewHolder {
    private final Context context;

    TextView durationText;
    ImageView icon;
    LinearLayout bubbleLayout;

    MessageItemHelper helper;

    private final LocalMessageDao messageDao;

    public VoiceMessageViewHolder(Context context, DeviceInfoSource session, MyDataBase myDataBase, ChatItemContext viewContext) {
        super(viewContext.getItemView());
        this.context = context;
        helper = new MessageItemHelper(context, session, myDataBase,
                viewContext.nameView,
                viewContext.timeView, viewContext.statusView,
                viewContext.readView,
                viewContext.contentView,
                viewContext.senderView);
        messageDao = myDataBase.getLocalMessageDao();
        durationText = viewContext.durationText;
        icon = viewContext.icon;
        bubbleLayout = viewContext.bubbleLayout;
    }

    public void setListener(AudioPlayListener audioPlayListener) {
        helper.setAudioPlayListener(audioPlayListener);
    }

    public void bind(List<ChatMessage> messages, int position) {
        helper.setFirstItem(position == 0);
        helper.bindList(messages, position);
        ChatMessage message = messages.get(position);

        helper.bindInfo(message);
        helper.bindStatus(message);

        // the bubble grows with the voice duration
        int width = MyApplication.getScreenWidth() / 60;
        // On a 1080 px screen the unit is 1080 / 60 = 18, so a 4-second message gets 18 × (4 + 6)
        // = 180 px. Even a zero-length message gets 6 units.
        durationText.setWidth((int) (width * (message.getDuration() + 6f)));
        // The shown duration is truncated, so 4.7 seconds displays as 4.
        durationText.setText(context.getString(R.string.audio_duration, (int) (message.getDuration())));
        bubbleLayout.setOnClickListener(v -> playVoice(message, v));
        bubbleLayout.setOnLongClickListener(v -> showMenu(message, v));
    }

    private void playVoice(ChatMessage message, View view) {
        LocalMessage localMessage = null;
        // prefer the locally stored file when it still exists
        if (message.getMessage_id() != null) {
            // The dao query runs inside the click handler, on the thread that delivers the click.
            List<LocalMessage> byMessageId = messageDao.getByMessageId(message.getMessage_id());
            if (byMessageId != null && byMessageId.size() > 0) {
                // Only the first stored record for this message id is used.
                localMessage = byMessageId.get(0);
            }
            if (localMessage != null && localMessage.getFile_path() != null) {
                if (new File(localMessage.getFile_path()).exists()) {
                    AudioPlayer.getInstance().play(context, localMessage.getFile_path(), true, icon);
                    return;
                }
            }
        }
        // This is reached when the message has no id, no stored record, no file path, or a file
        // that no longer exists. The content string is then passed to the player as the audio
        // source.
        AudioPlayer.getInstance().play(context, message.getContent(), true, icon);
    }

    private boolean showMenu(ChatMessage message, View view) {
        // The menu is anchored on the duration text rather than on the pressed view.
        new ChatMessageMarker(context, message.getMessage_id()).show(durationText, 1, 0, true);
        // Returns true, so the long press is reported as consumed.
        return true;
    }

}
