/*
 * Inflates crop_activity without a parent and looks up its five views once through
 * ViewFinder.findRequiredView, so the crop screen can reach them as fields. getRoot returns the
 * root, cast to FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.watch_dial.CropMaskView;

/**
 * Views of crop_activity: the picture, the face-shaped mask over it, the layer taking the drags,
 * and the cancel and confirm buttons.
 */
public final class CropActivityBinding {
    private final FrameLayout rootView;
    public final ImageView ivImage;
    public final CropMaskView cropView;
    public final View touchView;
    public final View ivBack;
    public final View btnSave;

    private CropActivityBinding(FrameLayout rootView) {
        this.rootView = rootView;
        ivImage = ViewFinder.findRequiredView(rootView, R.id.iv_image);
        cropView = ViewFinder.findRequiredView(rootView, R.id.crop_view);
        touchView = ViewFinder.findRequiredView(rootView, R.id.touch_view);
        ivBack = ViewFinder.findRequiredView(rootView, R.id.iv_back);
        btnSave = ViewFinder.findRequiredView(rootView, R.id.btn_save);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static CropActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent. The cast
        // throws ClassCastException if the layout's root is not a FrameLayout.
        return new CropActivityBinding((FrameLayout) inflater.inflate(R.layout.crop_activity, null, false));
    }
}
