/*
 * Inflates or wraps activity_real_name and exposes the name and ID-number inputs, the front and
 * back photo views and the submit button. bind wraps any root view without a cast. The
 * constructor's lookups are unchecked, so a field is null when its id is absent from the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import cn.dradaria.care.R;

/**
 * View binding of activity_real_name: name, ID number and both ID card photos.
 */
public final class ActivityRealNameBinding {
    private final View rootView;
    public final EditText etName;
    public final EditText etIdCard;
    public final ImageView ivFront;
    public final ImageView ivBack;
    public final Button btnSubmit;

    private ActivityRealNameBinding(View root) {
        rootView = root;
        etName = root.findViewById(R.id.et_name);
        etIdCard = root.findViewById(R.id.et_id_card);
        ivFront = root.findViewById(R.id.iv_front);
        ivBack = root.findViewById(R.id.iv_back);
        btnSubmit = root.findViewById(R.id.btn_submit);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityRealNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent gives the root its layout parameters, and addView attaches it. With
     * attachToParent true, parent must be non-null.
     */
    public static ActivityRealNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_real_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRealNameBinding bind(View root) {
        return new ActivityRealNameBinding(root);
    }
}
