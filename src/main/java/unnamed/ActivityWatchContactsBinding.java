/*
 * Holds the watch contacts screen: a LinearLayout root with two RecyclerViews, one for group
 * contacts and one for normal contacts. inflate feeds the root to bind, which finds
 * group_contact_list and then normal_contact_list. bind builds the instance only if both exist;
 * otherwise it throws a NullPointerException naming the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import cn.dradaria.care.R;

/**
 * View binding of layout activity_watch_contacts.
 */
public final class ActivityWatchContactsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView groupContactList;

    @NonNull
    public final RecyclerView normalContactList;

    private ActivityWatchContactsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView groupContactList, @NonNull RecyclerView normalContactList) {
        this.rootView = rootView;
        this.groupContactList = groupContactList;
        this.normalContactList = normalContactList;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWatchContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWatchContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the returned view this layout's root; it is added to parent
        // only when attachToParent is true, which needs parent non-null.
        View root = inflater.inflate(R.layout.activity_watch_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWatchContactsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so breaking out leaves it at the failing view; if
        // group_contact_list is found but normal_contact_list is not, the message names
        // normal_contact_list.
        missingId: {
            id = R.id.group_contact_list;
            RecyclerView groupContactList = rootView.findViewById(id);
            if (groupContactList == null) {
                break missingId;
            }

            id = R.id.normal_contact_list;
            RecyclerView normalContactList = rootView.findViewById(id);
            if (normalContactList == null) {
                break missingId;
            }

            return new ActivityWatchContactsBinding((LinearLayout) rootView, groupContactList, normalContactList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
