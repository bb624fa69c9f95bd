/*
 * Binds layout add_watch_friend, whose one required child is the tip text view. Both inflate
 * overloads end in bind, which checks for that view and throws with its ID's name if it is absent,
 * so a returned binding always holds a non-null friendTip.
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
 * View binding of layout add_watch_friend.
 */
public final class AddWatchFriendBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView friendTip;

    private AddWatchFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView friendTip) {
        this.rootView = rootView;
        this.friendTip = friendTip;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddWatchFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddWatchFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is kept false here and the root is added by hand afterward. With
        // attachToParent true, a null parent throws at addView.
        View root = inflater.inflate(R.layout.add_watch_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddWatchFriendBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a missing view skip the constructor and jump to the shared error
        // path with id still set.
        missingId: {
            id = R.id.add_watch_friend_tip;
            TextView friendTip = rootView.findViewById(id);
            if (friendTip == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a root of another type throws ClassCastException.
            return new AddWatchFriendBinding((LinearLayout) rootView, friendTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
