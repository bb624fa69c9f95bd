/*
 * Inflates activity_destroy_account and exposes its notice text, plus the button with id j_button
 * as nextButton. The constructor is private, so callers come through inflate or bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import cn.dradaria.care.R;

/**
 * View binding of activity_destroy_account: cancel-account notice.
 */
public final class DestroyAccountBinding {
    private final View rootView;
    public final TextView noticeText;
    public final Button nextButton;

    private DestroyAccountBinding(View root) {
        rootView = root;
        noticeText = root.findViewById(R.id.notice_text);
        // Neither lookup is checked, so a layout lacking j_button gives a null nextButton instead
        // of an exception here.
        nextButton = root.findViewById(R.id.j_button);
    }

    public View getRoot() {
        return rootView;
    }

    public static DestroyAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true needs a non-null parent, because addView is called on it.
     */
    public static DestroyAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_destroy_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DestroyAccountBinding bind(View root) {
        return new DestroyAccountBinding(root);
    }
}
