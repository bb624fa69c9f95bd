/*
 * Looks up the views of one layout by id and holds them in typed fields. The inflate methods
 * inflate the layout and pass its root to bind. bind finds each required child in a fixed order
 * and throws at the first one that is absent, naming that id. Only some of the views that bind
 * finds are kept as fields; the rest are only checked for presence. getRoot returns the root cast
 * to a constraint layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

public final class SecurityGuardBinding {
    public final AppCompatEditText addressEdit;
    public final RecyclerView addrList;
    public final ConstraintLayout container;
    public final AppCompatImageButton clearButton;
    public final RecyclerView imageList;
    public final RecyclerView listView;
    /**
     * This is the root passed to bind, where it is cast to ConstraintLayout, so the layout's root
     * must be one.
     */
    private final ConstraintLayout rootView;
    public final TextView statusText;
    public final AppCompatImageButton undoButton;
    public final AppCompatImageButton moreButton;

    /**
     * Receives every view bind found, in lookup order, but stores only the ones exposed as fields.
     */
    private SecurityGuardBinding(
            ConstraintLayout rootView,
            ConstraintLayout edit,
            ConstraintLayout container,
            ConstraintLayout container_bar,
            AppCompatEditText addressEdit,
            AppCompatImageButton clearButton,
            AppCompatImageButton undoButton,
            AppCompatImageButton moreButton,
            ImageView mapType,
            RecyclerView listView,
            RecyclerView imageList,
            RecyclerView addrList,
            TextView attention,
            TextView clickTv,
            TextView nameText,
            TextView statusText
    ) {
        this.rootView = rootView;
        this.container = container;
        this.addressEdit = addressEdit;
        this.clearButton = clearButton;
        this.listView = listView;
        this.imageList = imageList;
        this.addrList = addrList;
        this.statusText = statusText;
        this.undoButton = undoButton;
        this.moreButton = moreButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SecurityGuardBinding bind(View rootView) {
        // id is reassigned before each lookup, so the error after the block can report the exact
        // resource that failed. For example, a missing undo_button leaves id at R.id.undo_button.
        int id = R.id.edit;
        // leaving this block early means the view with the current id is missing
        missing:
        {
            // Each lookup casts to the expected widget type. A view with the right id but a
            // different class therefore fails with ClassCastException instead of the missing-view
            // error.
            ConstraintLayout edit = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
            if (edit == null) {
                break missing;
            }

            id = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
            if (container == null) {
                break missing;
            }

            id = R.id.container_bar;
            ConstraintLayout container_bar = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
            if (container_bar == null) {
                break missing;
            }

            id = R.id.address_edit;
            AppCompatEditText addressEdit = (AppCompatEditText) ViewFinder.findChildView(rootView, id);
            if (addressEdit == null) {
                break missing;
            }

            id = R.id.clear_button;
            AppCompatImageButton clearButton = (AppCompatImageButton) ViewFinder.findChildView(rootView, id);
            if (clearButton == null) {
                break missing;
            }

            id = R.id.undo_button;
            AppCompatImageButton undoButton = (AppCompatImageButton) ViewFinder.findChildView(rootView, id);
            if (undoButton == null) {
                break missing;
            }
            id = R.id.more_button;
            AppCompatImageButton moreButton = (AppCompatImageButton) ViewFinder.findChildView(rootView, id);
            if (moreButton == null) {
                break missing;
            }

            id = R.id.map_type;
            ImageView mapType = (ImageView) ViewFinder.findChildView(rootView, id);
            if (mapType == null) {
                break missing;
            }

            id = R.id.list_view;
            RecyclerView listView = (RecyclerView) ViewFinder.findChildView(rootView, id);
            if (listView == null) {
                break missing;
            }

            id = R.id.image_list;
            RecyclerView imageList = (RecyclerView) ViewFinder.findChildView(rootView, id);
            if (imageList == null) {
                break missing;
            }

            id = R.id.addr_list;
            RecyclerView addrList = (RecyclerView) ViewFinder.findChildView(rootView, id);
            if (addrList == null) {
                break missing;
            }

            id = R.id.attention;
            TextView attention = (TextView) ViewFinder.findChildView(rootView, id);
            if (attention == null) {
                break missing;
            }

            id = R.id.click_tv;
            TextView clickTv = (TextView) ViewFinder.findChildView(rootView, id);
            if (clickTv == null) {
                break missing;
            }

            id = R.id.name_text;
            TextView nameText = (TextView) ViewFinder.findChildView(rootView, id);
            if (nameText == null) {
                break missing;
            }

            id = R.id.status_text;
            TextView statusText = (TextView) ViewFinder.findChildView(rootView, id);
            if (statusText == null) {
                break missing;
            }

            // Reached only when all fifteen lookups succeeded; the root itself is cast here, not
            // checked.
            return new SecurityGuardBinding(
                    (ConstraintLayout) rootView,
                    edit,
                    container,
                    container_bar,
                    addressEdit,
                    clearButton,
                    undoButton,
                    moreButton,
                    mapType,
                    listView,
                    imageList,
                    addrList,
                    attention,
                    clickTv,
                    nameText,
                    statusText);
        }
        // Reached only through a break, with id still set to the first view that was not found;
        // getResourceName turns it into a readable name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SecurityGuardBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static SecurityGuardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment forced off, so the parent only supplies layout params.
        // Attaching is done by hand afterwards, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.security_guard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not the parent, so lookups stay inside this layout.
        return SecurityGuardBinding.bind(root);
    }

}
