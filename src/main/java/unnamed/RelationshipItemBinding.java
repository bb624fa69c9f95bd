/*
 * Wraps a relationship_item view and exposes its icon, relation text and check image. bind looks
 * up the three required views by id and throws a NullPointerException naming the first one that is
 * absent. Both inflate variants inflate the layout and pass through bind, so a binding only exists
 * when all three views were found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of layout relationship_item_tmp.
 */
public final class RelationshipItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView relationshipText;

    @NonNull
    public final ImageView checkImage;

    private RelationshipItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull TextView relationshipText, @NonNull ImageView checkImage) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.relationshipText = relationshipText;
        this.checkImage = checkImage;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelationshipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelationshipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and added by hand, so bind gets the layout root. When attachToParent
        // is true, parent must not be null.
        View root = inflater.inflate(R.layout.relationship_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelationshipItemBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the view that was not
        // found.
        int id;
        // Each lookup leaves the labelled block on null, and only the path where all three are
        // found returns. Example: icon and text are found but the check image is not, so id is
        // ri_check_image and the message ends with that id's resource name.
        missingId: {
            id = R.id.ri_icon_image;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.ri_relationship_text;
            TextView relationshipText = rootView.findViewById(id);
            if (relationshipText == null) {
                break missingId;
            }

            id = R.id.ri_check_image;
            ImageView checkImage = rootView.findViewById(id);
            if (checkImage == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root throws ClassCastException here.
            return new RelationshipItemBinding((LinearLayout) rootView, iconImage, relationshipText, checkImage);
        }
        // getResourceName turns the failing id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
