/*
 * Inflates activity_watch_dial with no parent and lets the constructor fill the preview image, the
 * RecyclerView of faces and the action button through ViewFinder.findRequiredView. Only
 * inflate(LayoutInflater) creates an instance, and the layout root must be a LinearLayout, or the
 * cast throws ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

/**
 * Views of activity_watch_dial: a preview of a face, the faces grid and the create/delete button.
 */
public final class ActivityWatchDialBinding {
    private final LinearLayout rootView;
    public final ImageView ivPreview;
    public final RecyclerView rvWatchDial;
    public final Button btnAction;

    private ActivityWatchDialBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivPreview = ViewFinder.findRequiredView(rootView, R.id.iv_preview);
        rvWatchDial = ViewFinder.findRequiredView(rootView, R.id.rv_watch_dial);
        btnAction = ViewFinder.findRequiredView(rootView, R.id.btn_action);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWatchDialBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's own layout parameters from the XML are not applied.
        return new ActivityWatchDialBinding((LinearLayout) inflater.inflate(R.layout.activity_watch_dial, null, false));
    }
}
