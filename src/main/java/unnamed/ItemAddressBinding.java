/*
 * Inflates or wraps a row root and resolves its country name and code text views. If either is
 * missing, bind throws a NullPointerException naming that id, so a returned binding never holds a
 * null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of layout item_address.
 */
public final class ItemAddressBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView countryName;

    @NonNull
    public final TextView countryCode;

    private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView countryName, @NonNull TextView countryCode) {
        this.rootView = rootView;
        this.countryName = countryName;
        this.countryCode = countryCode;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; attaching is a separate step.
        View root = inflater.inflate(R.layout.item_address, parent, false);
        if (attachToParent) {
            // Dereferences parent, so attaching requires one.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressBinding bind(@NonNull View rootView) {
        // Set before each lookup so the throw below reports the id that failed.
        int id;
        missingId: {
            id = R.id.country_name;
            TextView countryName = rootView.findViewById(id);
            if (countryName == null) {
                break missingId;
            }

            id = R.id.country_code;
            TextView countryCode = rootView.findViewById(id);
            if (countryCode == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemAddressBinding((LinearLayout) rootView, countryName, countryCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is built from the full resource name, for example package:id/country_code.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
