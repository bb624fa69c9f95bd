/*
 * Holds typed references to the child views of the item_info layout. inflate inflates that layout
 * and hands the result to bind. bind looks up each required child by ID and builds the binding
 * only if all seven are found; otherwise it throws, naming the first missing ID. The root view
 * must be a RelativeLayout.
 */
package unnamed;

import cn.dradaria.care.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBinding {
    private final RelativeLayout rootView;

    public final TextView titleView;

    public final TextView timeView;

    public final ImageView avatarView;

    public final ProgressBar progressBar;

    public final RoundedImageView celuanBg;

    public final TextView nameView;

    public final ImageView failedView;

    /**
     * Parameter and field names differ: content goes to titleView, guardCheck to avatarView,
     * guardProgress to progressBar, guardWarn to failedView and name to nameView.
     */
    private ItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
            @NonNull TextView time, @NonNull ImageView guardCheck,
            @NonNull ProgressBar guardProgress, @NonNull ImageView guardWarn,
            @NonNull RoundedImageView celuanBg, @NonNull TextView name) {
        this.rootView = rootView;
        this.titleView = content;
        this.timeView = time;
        this.avatarView = guardCheck;
        this.progressBar = guardProgress;
        this.celuanBg = celuanBg;
        this.nameView = name;
        this.failedView = guardWarn;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false makes the inflater return the item view itself rather
        // than root. The view is then added by hand, which requires a non-null root when
        // attachToRoot is true.
        View view = inflater.inflate(R.layout.item_info, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemBinding bind(@NonNull View view) {
        int id;
        // id is updated before each lookup, so a null result falls through to the throw with the
        // ID that failed. Example: if content and time exist but guard_check does not, id holds
        // R.id.guard_check and the message names that resource.
        missingId:
        {
            id = R.id.content;
            TextView content = (TextView) ViewFinder.findChildViewById(view, R.id.content);
            if (content != null) {
                id = R.id.time;
                TextView time = (TextView) ViewFinder.findChildViewById(view, R.id.time);
                if (time != null) {
                    id = R.id.guard_check;
                    ImageView guardCheck = (ImageView) ViewFinder.findChildViewById(view, R.id.guard_check);
                    if (guardCheck != null) {
                        id = R.id.guard_progress;
                        ProgressBar guardProgress = (ProgressBar) ViewFinder.findChildViewById(view, R.id.guard_progress);
                        if (guardProgress != null) {
                            id = R.id.guard_warn;
                            ImageView guardWarn = (ImageView) ViewFinder.findChildViewById(view, R.id.guard_warn);
                            if (guardWarn != null) {
                                id = R.id.celuan_bg;
                                RoundedImageView celuanBg = (RoundedImageView) ViewFinder.findChildViewById(view, R.id.celuan_bg);
                                if (celuanBg != null) {
                                    id = R.id.tv_name;
                                    TextView name = (TextView) ViewFinder.findChildViewById(view, R.id.tv_name);
                                    if (name != null) {
                                        // The cast throws ClassCastException if the layout's root
                                        // is not a RelativeLayout.
                                        return new ItemBinding((RelativeLayout) view, content, time, guardCheck, guardProgress, guardWarn, celuanBg, name);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
