/*
 * Binds the password switch image, password row and password text of the turn-off password layout.
 * Each view is looked up through ViewFinder.findRequiredView in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * Views of turn_off_password: the password switch and the row showing the password.
 */
public final class TurnOffPasswordBinding {
    private final LinearLayout rootView;
    public final ImageView switchImage;
    /**
     * Typed as a plain View, so only generic view calls such as visibility are available on the
     * row.
     */
    public final View passwordLayout;
    public final TextView passwordText;

    private TurnOffPasswordBinding(LinearLayout rootView) {
        this.rootView = rootView;
        switchImage = ViewFinder.findRequiredView(rootView, R.id.switch_image);
        passwordLayout = ViewFinder.findRequiredView(rootView, R.id.password_layout);
        passwordText = ViewFinder.findRequiredView(rootView, R.id.password_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TurnOffPasswordBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no parent layout params and is not attached,
        // and it must be a LinearLayout for the cast.
        return new TurnOffPasswordBinding((LinearLayout) inflater.inflate(R.layout.turn_off_password, null, false));
    }
}
