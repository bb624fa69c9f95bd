/*
 * Holds the views of the activity_relationship layout: a grid, name and phone rows with their edit
 * fields, and a confirm button. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first one it
 * does not find. getRoot then returns the LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of layout activity_relationship.
 */
public final class ActivityRelationshipBinding {
    /**
     * Root of the inflated layout; bind casts it to LinearLayout, so a layout with any other root
     * type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridView relationGrid;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final LinearLayout phoneLayout;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final Button confirmButton;

    /**
     * Only bind calls this, after every view has been found, so each field is non-null once an
     * instance exists.
     */
    private ActivityRelationshipBinding(@NonNull LinearLayout rootView, @NonNull GridView relationGrid, @NonNull LinearLayout nameLayout, @NonNull EditText nameEdit, @NonNull LinearLayout phoneLayout, @NonNull EditText phoneEdit, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.relationGrid = relationGrid;
        this.nameLayout = nameLayout;
        this.nameEdit = nameEdit;
        this.phoneLayout = phoneLayout;
        this.phoneEdit = phoneEdit;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRelationshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets attachToRoot false so it returns the inflated view itself; parent only
        // supplies layout parameters, and the view is added by hand below when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_relationship, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRelationshipBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break out of this block leaves it at the first view
        // not found; for example, if name_edit is absent, relation_grid and name_layout pass and
        // the message names name_edit.
        missingId: {
            id = R.id.relation_grid;
            GridView relationGrid = rootView.findViewById(id);
            if (relationGrid == null) {
                break missingId;
            }

            id = R.id.name_layout;
            LinearLayout nameLayout = rootView.findViewById(id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.name_edit;
            EditText nameEdit = rootView.findViewById(id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.phone_layout;
            LinearLayout phoneLayout = rootView.findViewById(id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.phone_edit;
            EditText phoneEdit = rootView.findViewById(id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            return new ActivityRelationshipBinding((LinearLayout) rootView, relationGrid, nameLayout, nameEdit, phoneLayout, phoneEdit, confirmButton);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
