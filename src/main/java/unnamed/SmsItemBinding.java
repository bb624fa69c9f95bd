/*
 * Holds the four views of the item_sms row. Each is resolved once in the constructor through
 * ViewFinder.findRequiredView, so a binding exists only after every lookup has run.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * Views of item_sms: sender, text, date and the selection icon.
 */
public final class SmsItemBinding {
    private final LinearLayout rootView;
    public final TextView phoneText;
    public final TextView contentText;
    public final TextView dateText;
    public final ImageView icon;

    private SmsItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        phoneText = ViewFinder.findRequiredView(rootView, R.id.phone_text);
        contentText = ViewFinder.findRequiredView(rootView, R.id.content_text);
        dateText = ViewFinder.findRequiredView(rootView, R.id.date_text);
        icon = ViewFinder.findRequiredView(rootView, R.id.icon);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SmsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached, so the row root, not parent, is what gets wrapped. When
        // attaching is requested, the root is added to parent afterwards.
        View root = inflater.inflate(R.layout.item_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SmsItemBinding((LinearLayout) root);
    }
}
