/*
 * Inflates activity_cloud_album_status with no parent and keeps its LinearLayout root. The
 * constructor resolves a title TextView, a detail TextView, a loading view and an action Button
 * through ViewFinder.findRequiredView, so every field is assigned before inflate returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * Views of activity_cloud_album_status: a title, a detail text, a loading view and one action.
 */
public final class ActivityCloudAlbumStatusBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvDetail;
    public final View loadingView;
    public final Button btnAction;

    private ActivityCloudAlbumStatusBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvTitle = ViewFinder.findRequiredView(rootView, R.id.tv_title);
        tvDetail = ViewFinder.findRequiredView(rootView, R.id.tv_detail);
        loadingView = ViewFinder.findRequiredView(rootView, R.id.loading_view);
        btnAction = ViewFinder.findRequiredView(rootView, R.id.btn_action);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCloudAlbumStatusBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout params are not resolved against any container. The
        // cast requires a LinearLayout root.
        return new ActivityCloudAlbumStatusBinding((LinearLayout) inflater.inflate(R.layout.activity_cloud_album_status, null, false));
    }
}
