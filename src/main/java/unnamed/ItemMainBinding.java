/*
 * Binds an item layout whose root is a ConstraintLayout and exposes its title, message, name and
 * time text, its confirm and cancel buttons, its avatar and its containers as final fields.
 * inflate creates the view tree without attaching it, adds it to a parent only on request, and
 * hands it to bind. bind looks up each required child in a fixed order through
 * ViewFinder.findChildViewById and constructs the binding only after every lookup returns a view.
 * The first missing view aborts binding with a NullPointerException that names its resource.
 */
package unnamed;

import cn.dradaria.care.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lk.baselibrary.customview.CircleImageView;

public final class ItemMainBinding {
    /**
     * The view given to bind, cast to ConstraintLayout and returned unchanged by getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Every public field is non-null once built, because the only constructor is private and bind
     * calls it only after checking each lookup.
     */
    public final Button cancelButton;
    public final Button confirmButton;
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout contentLayout;
    public final CircleImageView avatarImage;
    public final TextView messageView;
    public final TextView nameView;
    public final TextView timeView;
    public final TextView titleView;
    public final FrameLayout frameLayout;

    /**
     * Parameters are positional in bind's lookup order, so adding, removing or reordering a lookup
     * means changing this signature and the call in bind together.
     */
    private ItemMainBinding(ConstraintLayout rootView, TextView textView, Button button, TextView textView2, ConstraintLayout constraintLayout, TextView textView3, TextView textView4, Button button2, TextView textView5, ConstraintLayout constraintLayout2, TextView textView6, TextView textView7, TextView textView8, LinearLayout linearLayout, FrameLayout frameLayout, CircleImageView circleImageView, TextView textView9, TextView textView10, ConstraintLayout constraintLayout3, TextView textView11, TextView textView12) {
        this.rootView = rootView;
        this.titleView = textView;
        this.confirmButton = button;
        // The numbered names follow lookup order, not field order: button2 is the
        // R.id.cancelButton view, textView5 the R.id.messageView view, and textView9 and
        // textView10 the name and time views.
        this.cancelButton = button2;
        this.messageView = textView5;
        this.contentLayout = constraintLayout2;
        this.frameLayout = frameLayout;
        this.avatarImage = circleImageView;
        this.nameView = textView9;
        this.timeView = textView10;
        this.containerLayout = constraintLayout3;
    }

    /**
     * Returns the root view exactly as it was passed to bind.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemMainBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root is inflated without layout params from a parent and is
        // not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static ItemMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false and the view is added afterwards, so inflate returns the
        // item root rather than the parent. A true attachToParent requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131493010, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemMainBinding bind(View view) {
        // i always holds the id of the lookup in progress, so a failed check reports that view.
        // For example, a layout lacking confirmButton leaves i at R.id.confirmButton, and every
        // later lookup is skipped.
        int i = R.id.titleView;
        // Each cast assumes the id belongs to a view of that class. A view of another class under
        // the same id throws ClassCastException instead of the missing-view error.
        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.titleView);
        if (textView != null) {
            i = R.id.confirmButton;
            // This order only decides which missing view is reported first when several are
            // absent.
            Button button = (Button) ViewFinder.findChildViewById(view, R.id.confirmButton);
            if (button != null) {
                i = R.id.account_layout;
                // Every looked-up id is required, including ids with no matching public field; a
                // layout without any of them cannot be bound.
                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.account_layout);
                if (textView2 != null) {
                    i = R.id.content_layout_account;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.content_layout_account);
                    if (constraintLayout != null) {
                        i = R.id.content_layout_account0;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.content_layout_account0);
                        if (textView3 != null) {
                            i = R.id.content_layout_account00;
                            TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.content_layout_account00);
                            if (textView4 != null) {
                                i = R.id.cancelButton;
                                Button button2 = (Button) ViewFinder.findChildViewById(view, R.id.cancelButton);
                                if (button2 != null) {
                                    i = R.id.messageView;
                                    TextView textView5 = (TextView) ViewFinder.findChildViewById(view, R.id.messageView);
                                    if (textView5 != null) {
                                        i = R.id.contentLayout;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.contentLayout);
                                        if (constraintLayout2 != null) {
                                            i = R.id.content_layout_orders1;
                                            TextView textView6 = (TextView) ViewFinder.findChildViewById(view, R.id.content_layout_orders1);
                                            if (textView6 != null) {
                                                i = R.id.content_layout_orders2;
                                                TextView textView7 = (TextView) ViewFinder.findChildViewById(view, R.id.content_layout_orders2);
                                                if (textView7 != null) {
                                                    i = R.id.just_text;
                                                    TextView textView8 = (TextView) ViewFinder.findChildViewById(view, R.id.just_text);
                                                    if (textView8 != null) {
                                                        i = R.id.linear_layout_account;
                                                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linear_layout_account);
                                                        if (linearLayout != null) {
                                                            i = R.id.frameLayout;
                                                            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frameLayout);
                                                            if (frameLayout != null) {
                                                                i = R.id.avatarImage;
                                                                // The avatar view must be a CircleImageView or a
                                                                // subclass of it for this cast to hold.
                                                                CircleImageView circleImageView = (CircleImageView) ViewFinder.findChildViewById(view, R.id.avatarImage);
                                                                if (circleImageView != null) {
                                                                    i = R.id.nameView;
                                                                    TextView textView9 = (TextView) ViewFinder.findChildViewById(view, R.id.nameView);
                                                                    if (textView9 != null) {
                                                                        i = R.id.timeView;
                                                                        TextView textView10 = (TextView) ViewFinder.findChildViewById(view, R.id.timeView);
                                                                        if (textView10 != null) {
                                                                            i = R.id.containerLayout;
                                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.containerLayout);
                                                                            if (constraintLayout3 != null) {
                                                                                i = R.id.wallet_layout;
                                                                                TextView textView11 = (TextView) ViewFinder.findChildViewById(view, R.id.wallet_layout);
                                                                                if (textView11 != null) {
                                                                                    i = R.id.wallte_layout0;
                                                                                    TextView textView12 = (TextView) ViewFinder.findChildViewById(view, R.id.wallte_layout0);
                                                                                    if (textView12 != null) {
                                                                                        // Reached only when all lookups succeeded; the root
                                                                                        // cast requires the bound view itself to be a
                                                                                        // ConstraintLayout.
                                                                                        return new ItemMainBinding((ConstraintLayout) view, textView, button, textView2, constraintLayout, textView3, textView4, button2, textView5, constraintLayout2, textView6, textView7, textView8, linearLayout, frameLayout, circleImageView, textView9, textView10, constraintLayout3, textView11, textView12);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. getResourceName turns i into the resource's full name for
        // the message, such as the name of R.id.cancelButton when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
