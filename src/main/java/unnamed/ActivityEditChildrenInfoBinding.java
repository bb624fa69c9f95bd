/*
 * Binds the child profile form activity_edit_children_info. Its ScrollView root holds an avatar
 * row, a nickname EditText, gender, birthday, height and weight rows (each with a label and a
 * value TextView) and a submit button. inflate passes the inflated root to bind. bind checks all
 * sixteen children in the order written, remembering the current id, and either returns a fully
 * populated holder or throws NullPointerException naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of layout activity_edit_children_info.
 */
public final class ActivityEditChildrenInfoBinding {
    /**
     * The root is a ScrollView, so the whole form scrolls as one unit and getRoot returns that
     * type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout layoutAvatar;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * etNickname is the only EditText; the gender, birthday, height and weight values are plain
     * TextViews.
     */
    @NonNull
    public final EditText etNickname;

    @NonNull
    public final LinearLayout layoutGender;

    @NonNull
    public final TextView genderLabel;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final LinearLayout layoutBirthday;

    @NonNull
    public final TextView birthdayLabel;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final LinearLayout layoutHeight;

    @NonNull
    public final TextView heightLabel;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final LinearLayout layoutWeight;

    @NonNull
    public final TextView weightLabel;

    @NonNull
    public final TextView tvWeight;

    @NonNull
    public final Button btnSubmit;

    /**
     * Private: bind calls it only after all sixteen lookups have returned non-null views.
     */
    private ActivityEditChildrenInfoBinding(@NonNull ScrollView rootView, @NonNull LinearLayout layoutAvatar, @NonNull ImageView ivAvatar, @NonNull EditText etNickname, @NonNull LinearLayout layoutGender, @NonNull TextView genderLabel, @NonNull TextView tvGender, @NonNull LinearLayout layoutBirthday, @NonNull TextView birthdayLabel, @NonNull TextView tvBirthday, @NonNull LinearLayout layoutHeight, @NonNull TextView heightLabel, @NonNull TextView tvHeight, @NonNull LinearLayout layoutWeight, @NonNull TextView weightLabel, @NonNull TextView tvWeight, @NonNull Button btnSubmit) {
        this.rootView = rootView;
        this.layoutAvatar = layoutAvatar;
        this.ivAvatar = ivAvatar;
        this.etNickname = etNickname;
        this.layoutGender = layoutGender;
        this.genderLabel = genderLabel;
        this.tvGender = tvGender;
        this.layoutBirthday = layoutBirthday;
        this.birthdayLabel = birthdayLabel;
        this.tvBirthday = tvBirthday;
        this.layoutHeight = layoutHeight;
        this.heightLabel = heightLabel;
        this.tvHeight = tvHeight;
        this.layoutWeight = layoutWeight;
        this.weightLabel = weightLabel;
        this.tvWeight = tvWeight;
        this.btnSubmit = btnSubmit;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditChildrenInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditChildrenInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached, and addView attaches it when asked, which then requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_edit_children_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditChildrenInfoBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the code after the block can name the view that ended
        // the search.
        int id;
        // Breaking out of this labeled block skips the return and lands on the throw. The label
        // and the later local String may share a name because labels form a separate namespace.
        missingId: {
            id = R.id.eci_layout_avatar;
            LinearLayout layoutAvatar = rootView.findViewById(id);
            if (layoutAvatar == null) {
                break missingId;
            }

            id = R.id.eci_iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            // Typed as EditText, so a view with this id that is not an EditText fails with
            // ClassCastException at this assignment instead of yielding null.
            id = R.id.eci_et_nickname;
            EditText etNickname = rootView.findViewById(id);
            if (etNickname == null) {
                break missingId;
            }

            id = R.id.eci_layout_gender;
            LinearLayout layoutGender = rootView.findViewById(id);
            if (layoutGender == null) {
                break missingId;
            }

            id = R.id.eci_gender_label;
            TextView genderLabel = rootView.findViewById(id);
            if (genderLabel == null) {
                break missingId;
            }

            id = R.id.eci_tv_gender;
            TextView tvGender = rootView.findViewById(id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.eci_layout_birthday;
            LinearLayout layoutBirthday = rootView.findViewById(id);
            if (layoutBirthday == null) {
                break missingId;
            }

            id = R.id.eci_birthday_label;
            TextView birthdayLabel = rootView.findViewById(id);
            if (birthdayLabel == null) {
                break missingId;
            }

            // Example: a layout lacking eci_tv_birthday passes the first eight lookups. Here id
            // becomes eci_tv_birthday, the lookup returns null, and the break leads to "Missing
            // required view with ID: " followed by that id's full resource name.
            id = R.id.eci_tv_birthday;
            TextView tvBirthday = rootView.findViewById(id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = R.id.eci_layout_height;
            LinearLayout layoutHeight = rootView.findViewById(id);
            if (layoutHeight == null) {
                break missingId;
            }

            id = R.id.eci_height_label;
            TextView heightLabel = rootView.findViewById(id);
            if (heightLabel == null) {
                break missingId;
            }

            id = R.id.eci_tv_height;
            TextView tvHeight = rootView.findViewById(id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.eci_layout_weight;
            LinearLayout layoutWeight = rootView.findViewById(id);
            if (layoutWeight == null) {
                break missingId;
            }

            id = R.id.eci_weight_label;
            TextView weightLabel = rootView.findViewById(id);
            if (weightLabel == null) {
                break missingId;
            }

            id = R.id.eci_tv_weight;
            TextView tvWeight = rootView.findViewById(id);
            if (tvWeight == null) {
                break missingId;
            }

            // The submit button is checked last, so it is reported only when all fifteen earlier
            // views exist.
            id = R.id.eci_btn_submit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            // All sixteen locals are assigned and non-null here. The ScrollView cast fails with
            // ClassCastException for any other root type.
            return new ActivityEditChildrenInfoBinding((ScrollView) rootView, layoutAvatar, ivAvatar, etNickname, layoutGender, genderLabel, tvGender, layoutBirthday, birthdayLabel, tvBirthday, layoutHeight, heightLabel, tvHeight, layoutWeight, weightLabel, tvWeight, btnSubmit);
        }
        // Runs only after a break; getResourceName expands the stored id into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
