/*
 * Inflates detail_text with no parent and keeps the root and its content text view. The lookup is
 * not checked, so contentText is null if the id is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * Views of detail_text: the full text of one message.
 */
public final class DetailTextBinding {
    private final View rootView;

    public final TextView contentText;

    private DetailTextBinding(View rootView) {
        this.rootView = rootView;
        this.contentText = rootView.findViewById(R.id.content_text);
    }

    public View getRoot() {
        return rootView;
    }

    public static DetailTextBinding inflate(LayoutInflater inflater) {
        return new DetailTextBinding(inflater.inflate(R.layout.detail_text, null, false));
    }
}
