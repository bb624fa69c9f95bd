/*
 * Shows a two-item chooser, camera then gallery, with a cancel button, and reports the choice to a
 * listener as a 1-based number.
 */
package cn.dradaria.care.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import cn.dradaria.care.R;

/**
 * Asks where a picture comes from: 1 the camera, 2 the gallery.
 */
public class SelectPhotoDialog {
    private final Context context;
    private final OnOptionSelectedListener listener;

    public SelectPhotoDialog(Context context, OnOptionSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** layoutRes is the screen the dialog opens over. */
    public void show(int layoutRes) {
        // The dialog's which is 0-based, so camera (0) arrives as 1 and gallery (1) as 2; the
        // cancel button has no listener and reports nothing.
        new AlertDialog.Builder(context)
                .setItems(new CharSequence[]{context.getString(R.string.select_photo_camera), context.getString(R.string.select_photo_gallery)},
                        (dialog, which) -> listener.onOptionSelected(which + 1))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(int itemPosition);
    }
}
