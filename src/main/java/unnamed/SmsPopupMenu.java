/*
 * Builds an Android PopupMenu on the anchor view with copy and delete entries, plus multi-select
 * when asked. A tap posts an event on the default EventBus carrying the tapped item's id and this
 * message's id. The constructor fixes the context and message, so each shown menu acts on exactly
 * one message.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;

import cn.dradaria.care.R;

import com.lk.baselibrary.mqtt.event.SmsProcessEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The long-press menu of one watch SMS: copy (1), delete (2) or choose several (4); the choice
 * goes to the SMS screen as an SmsProcessEvent.
 */
public class SmsPopupMenu {
    private final Context context;
    private final String msgId;

    public SmsPopupMenu(Context context, String msgId) {
        this.context = context;
        this.msgId = msgId;
    }

    public void show(View anchor, int gravity, int offset, boolean withMultiSelect) {
        PopupMenu menu = new PopupMenu(context, anchor, Gravity.END);
        menu.getMenu().add(0, 1, 0, R.string.sms_copy);
        menu.getMenu().add(0, 2, 1, R.string.sms_delete);
        if (withMultiSelect) {
            // Order 2 puts multi-select last, after copy (order 0) and delete (order 1).
            menu.getMenu().add(0, 4, 2, R.string.sms_multi_select);
        }
        menu.setOnMenuItemClickListener(item -> {
            SmsProcessEvent event = new SmsProcessEvent();
            // The menu item id is used directly as the process type, so the ids passed to add must
            // match the values the event's receiver expects.
            event.setProcessType(item.getItemId());
            event.setMsgId(msgId);
            EventBus.getDefault().post(event);
            return true;
        });
        menu.show();
    }
}
