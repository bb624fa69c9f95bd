/*
 * Binds a profile row layout. bind finds sixteen child views under the root in a fixed order and
 * throws naming the first one absent, and the constructor keeps the root and eleven of those
 * views. Seven of the kept views are also published under a second field name, so each pair holds
 * the same object, and profileItemName appears only as nameText. Both inflate overloads end in
 * bind, and the root must be a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lk.baselibrary.customview.CircleImageView;

public final class ProfileItemBinding {

    private final ConstraintLayout rootView;

    /**
     * The same view object as infoLayout, so a change made through either field shows through the
     * other.
     */
    public final ConstraintLayout itemLayout;

    public final TextView appText;

    /**
     * The same Button as actionButton.
     */
    public final Button profileLogout;

    public final ImageView avatarImage;

    public final ConstraintLayout statusLayout;

    /**
     * The same TextView as timeText.
     */
    public final TextView appTime;

    /**
     * The same FrameLayout as frameContainer.
     */
    public final FrameLayout avatarIcon;

    /**
     * The same view as avatarView, typed here as CircleImageView and there only as ImageView.
     */
    public final CircleImageView avatarImageLeft;

    /**
     * The same view as container.
     */
    public final ConstraintLayout appLayout;

    /**
     * The same view as statusIcon.
     */
    public final ImageView avatarImageRight;

    // The contact screen's names for the same views.
    public final ImageView avatarView;

    public final FrameLayout frameContainer;

    public final TextView timeText;

    /**
     * The only field holding the profileItemName view; it has no other name.
     */
    public final TextView nameText;

    public final ConstraintLayout infoLayout;

    public final ConstraintLayout container;

    public final Button actionButton;

    public final ImageView statusIcon;

    /**
     * Receives all sixteen looked-up views; appIcon, itemName, profileIcon, itemStatus and
     * listContent are checked for presence by bind but not stored.
     */
    private ProfileItemBinding(
               ConstraintLayout rootView,
               ConstraintLayout itemLayout,
               ImageView appIcon,
               TextView itemName,
               TextView appText,
               Button profileLogout,
               ImageView avatarImage,
               ConstraintLayout statusLayout,
               ImageView profileIcon,
               TextView itemStatus,
               TextView appTime,
               LinearLayout listContent,
               FrameLayout avatarIcon,
               CircleImageView avatarImageLeft,
               ConstraintLayout appLayout,
               ImageView avatarImageRight,
               TextView profileItemName) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.appText = appText;
        this.profileLogout = profileLogout;
        this.avatarImage = avatarImage;
        this.statusLayout = statusLayout;
        this.appTime = appTime;
        this.avatarIcon = avatarIcon;
        this.avatarImageLeft = avatarImageLeft;
        this.appLayout = appLayout;
        this.avatarImageRight = avatarImageRight;
        // From here each alias is assigned the same reference as an earlier field rather than
        // coming from a separate lookup.
        this.avatarView = avatarImageLeft;
        this.frameContainer = avatarIcon;
        this.timeText = appTime;
        this.nameText = profileItemName;
        this.infoLayout = itemLayout;
        this.container = appLayout;
        this.actionButton = profileLogout;
        this.statusIcon = avatarImageRight;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProfileItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static ProfileItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below instead of by the inflater, so attachToParent true with
        // a null parent fails at addView.
        View root = inflater.inflate(2131492937, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required child view and fails with its resource name when one is missing
    public static ProfileItemBinding bind( View rootView) {
        // Updated before each lookup so that, after a break, it names the view that was missing.
        int id;
        // Breaking out of this labeled block skips the return and falls into the error path; only
        // a full run of all sixteen lookups returns a binding.
        missingId: {
            id = 2131296340;
            ConstraintLayout itemLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = 2131296341;
            ImageView appIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = 2131296342;
            TextView itemName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = 2131296344;
            TextView appText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (appText == null) {
                break missingId;
            }

            id = 2131296759;
            Button profileLogout = (Button) ViewFinder.findChildViewById(rootView, id);
            if (profileLogout == null) {
                break missingId;
            }

            id = 2131297119;
            ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131297546;
            ConstraintLayout statusLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = 2131297549;
            ImageView profileIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (profileIcon == null) {
                break missingId;
            }

            id = 2131297550;
            TextView itemStatus = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (itemStatus == null) {
                break missingId;
            }

            id = 2131297553;
            TextView appTime = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (appTime == null) {
                break missingId;
            }

            id = 2131297614;
            LinearLayout listContent = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (listContent == null) {
                break missingId;
            }

            id = 2131297666;
            FrameLayout avatarIcon = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (avatarIcon == null) {
                break missingId;
            }

            id = 2131297667;
            CircleImageView avatarImageLeft = (CircleImageView) ViewFinder.findChildViewById(rootView, id);
            if (avatarImageLeft == null) {
                break missingId;
            }

            id = 2131298530;
            ConstraintLayout appLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (appLayout == null) {
                break missingId;
            }

            id = 2131298531;
            ImageView avatarImageRight = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (avatarImageRight == null) {
                break missingId;
            }

            id = 2131298532;
            TextView profileItemName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (profileItemName == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout root is not a
            // ConstraintLayout, even when all children were found.
            return new ProfileItemBinding((ConstraintLayout) rootView, itemLayout, appIcon, itemName, appText,
                    profileLogout, avatarImage, statusLayout, profileIcon, itemStatus, appTime,
                    listContent, avatarIcon, avatarImageLeft, appLayout, avatarImageRight,
                    profileItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the first missing view, not the numeric
        // ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
