/*
 * Holds typed references to the eight profile rows of activity_edit_watch_info (avatar, name, real
 * name, gender, birthday, height, weight, school) and to the view in each that shows its value.
 * Both inflate overloads inflate the layout unattached and pass its root to bind. bind fetches all
 * sixteen views by id in field order and stops at the first absent one with a NullPointerException
 * naming that id. Only a complete bind reaches the private constructor, so each public field is
 * non-null for the life of the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of the watch profile editor (layout activity_edit_watch_info).
 */
public final class EditWatchInfoBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Each row field is followed by the view that shows its value: an ImageView for the avatar and
     * a TextView for every other row.
     */
    @NonNull
    public final LinearLayout avatarRow;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout nameRow;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout realNameRow;

    @NonNull
    public final TextView realNameText;

    @NonNull
    public final LinearLayout genderRow;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final LinearLayout birthdayRow;

    @NonNull
    public final TextView birthdayText;

    @NonNull
    public final LinearLayout heightRow;

    @NonNull
    public final TextView heightText;

    @NonNull
    public final LinearLayout weightRow;

    @NonNull
    public final TextView weightText;

    @NonNull
    public final LinearLayout schoolRow;

    @NonNull
    public final TextView schoolText;

    /**
     * Private, so bind is the only way to create a binding, and only after all sixteen lookups
     * succeed.
     */
    private EditWatchInfoBinding(@NonNull ScrollView rootView, @NonNull LinearLayout avatarRow, @NonNull ImageView avatarImage, @NonNull LinearLayout nameRow, @NonNull TextView nameText, @NonNull LinearLayout realNameRow, @NonNull TextView realNameText, @NonNull LinearLayout genderRow, @NonNull TextView genderText, @NonNull LinearLayout birthdayRow, @NonNull TextView birthdayText, @NonNull LinearLayout heightRow, @NonNull TextView heightText, @NonNull LinearLayout weightRow, @NonNull TextView weightText, @NonNull LinearLayout schoolRow, @NonNull TextView schoolText) {
        this.rootView = rootView;
        // Fields are assigned straight from the arguments; nothing is looked up or checked again
        // here.
        this.avatarRow = avatarRow;
        this.avatarImage = avatarImage;
        this.nameRow = nameRow;
        this.nameText = nameText;
        this.realNameRow = realNameRow;
        this.realNameText = realNameText;
        this.genderRow = genderRow;
        this.genderText = genderText;
        this.birthdayRow = birthdayRow;
        this.birthdayText = birthdayText;
        this.heightRow = heightRow;
        this.heightText = heightText;
        this.weightRow = weightRow;
        this.weightText = weightText;
        this.schoolRow = schoolRow;
        this.schoolText = schoolText;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static EditWatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes cannot be turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditWatchInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so that inflate returns the ScrollView root
        // itself, which bind then casts.
        View root = inflater.inflate(R.layout.activity_edit_watch_info, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditWatchInfoBinding bind(@NonNull View rootView) {
        // findViewById searches rootView and everything below it and returns the first view in the
        // tree with that id.
        LinearLayout avatarRow = rootView.findViewById(R.id.avatar_row);
        if (avatarRow == null) {
            // getResourceName turns the numeric id back into its package:type/entry name, so the
            // message shows which view is absent.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.avatar_row));
        }
        // The assignment casts to the declared type, so a view with this id but of another class
        // throws ClassCastException instead of reaching the null check.
        ImageView avatarImage = rootView.findViewById(R.id.avatar_image);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.avatar_image));
        }
        LinearLayout nameRow = rootView.findViewById(R.id.name_row);
        if (nameRow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.name_row));
        }
        TextView nameText = rootView.findViewById(R.id.name_text);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.name_text));
        }
        // Lookups follow the field order. Only the first absent view is reported, and views after
        // it are not looked at.
        LinearLayout realNameRow = rootView.findViewById(R.id.real_name_row);
        if (realNameRow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.real_name_row));
        }
        TextView realNameText = rootView.findViewById(R.id.real_name_text);
        if (realNameText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.real_name_text));
        }
        LinearLayout genderRow = rootView.findViewById(R.id.gender_row);
        if (genderRow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.gender_row));
        }
        TextView genderText = rootView.findViewById(R.id.gender_text);
        if (genderText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.gender_text));
        }
        LinearLayout birthdayRow = rootView.findViewById(R.id.birthday_row);
        if (birthdayRow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.birthday_row));
        }
        // Each check throws right away, so a partly built binding never exists.
        TextView birthdayText = rootView.findViewById(R.id.birthday_text);
        if (birthdayText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.birthday_text));
        }
        LinearLayout heightRow = rootView.findViewById(R.id.height_row);
        if (heightRow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.height_row));
        }
        TextView heightText = rootView.findViewById(R.id.height_text);
        if (heightText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.height_text));
        }
        LinearLayout weightRow = rootView.findViewById(R.id.weight_row);
        if (weightRow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.weight_row));
        }
        // weightText and heightText are TextViews, so their values are text; any number must be
        // parsed by the caller.
        TextView weightText = rootView.findViewById(R.id.weight_text);
        if (weightText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.weight_text));
        }
        LinearLayout schoolRow = rootView.findViewById(R.id.school_row);
        if (schoolRow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.school_row));
        }
        // This is the last lookup; reaching the return below means all sixteen views were found.
        TextView schoolText = rootView.findViewById(R.id.school_text);
        if (schoolText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.school_text));
        }
        // rootView must be a ScrollView. A view of any other type throws ClassCastException at
        // this cast even though every lookup succeeded.
        return new EditWatchInfoBinding((ScrollView) rootView, avatarRow, avatarImage, nameRow, nameText, realNameRow, realNameText, genderRow, genderText, birthdayRow, birthdayText, heightRow, heightText, weightRow, weightText, schoolRow, schoolText);
    }
}
