/*
 * Holds the four views of the choose_school layout: the school row, its label, the chosen school
 * name and the confirm button. inflate builds the layout and passes its root to bind, which finds
 * every view by id and throws if any is missing, so a built binding never holds a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of layout choose_school.
 */
public final class ChooseSchoolBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutChooseSchool;

    @NonNull
    public final TextView schoolLabel;

    @NonNull
    public final TextView tvSchoolName;

    @NonNull
    public final Button btnConfirm;

    private ChooseSchoolBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutChooseSchool, @NonNull TextView schoolLabel, @NonNull TextView tvSchoolName, @NonNull Button btnConfirm) {
        this.rootView = rootView;
        this.layoutChooseSchool = layoutChooseSchool;
        this.schoolLabel = schoolLabel;
        this.tvSchoolName = tvSchoolName;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false here so the inflater returns the layout's root, which is then added to
        // parent by hand; attachToParent with a null parent throws.
        View root = inflater.inflate(R.layout.choose_school, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseSchoolBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in order and stop at the first view missing, with id still holding that
        // view's id when the block is left. For example, a missing cs_tv_school_name puts its
        // resource name in the message, and cs_btn_confirm is never looked up.
        missingId: {
            id = R.id.cs_layout_choose_school;
            LinearLayout layoutChooseSchool = rootView.findViewById(id);
            if (layoutChooseSchool == null) {
                break missingId;
            }

            id = R.id.cs_school_label;
            TextView schoolLabel = rootView.findViewById(id);
            if (schoolLabel == null) {
                break missingId;
            }

            id = R.id.cs_tv_school_name;
            TextView tvSchoolName = rootView.findViewById(id);
            if (tvSchoolName == null) {
                break missingId;
            }

            id = R.id.cs_btn_confirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout or the cast throws.
            return new ChooseSchoolBinding((LinearLayout) rootView, layoutChooseSchool, schoolLabel, tvSchoolName, btnConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
