/*
 * Inflates activity_cloud_album with no parent and keeps its LinearLayout root plus the btn_apply
 * view, found through ViewFinder.findRequiredView in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.dradaria.care.R;

/**
 * Views of activity_cloud_album: the apply button.
 */
public final class ActivityCloudAlbumBinding {
    private final LinearLayout rootView;
    public final View btnApply;

    private ActivityCloudAlbumBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnApply = ViewFinder.findRequiredView(rootView, R.id.btn_apply);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCloudAlbumBinding inflate(LayoutInflater inflater) {
        // This is the only factory; the caller attaches getRoot() itself.
        return new ActivityCloudAlbumBinding((LinearLayout) inflater.inflate(R.layout.activity_cloud_album, null, false));
    }
}
