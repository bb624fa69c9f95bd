// Stand-in for the PhotoPicker library (me.iwf.photopicker, not served by any registry): the
// builder that opens the picker for a result. Only the members the app calls.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private final Intent intent = new Intent();

        public PhotoPickerBuilder setPhotoCount(int count) {
            intent.putExtra(EXTRA_MAX_COUNT, count);
            return this;
        }

        /**
         * PhotoPickerActivity here reads neither this flag nor the preview one; in the library
         * this one puts a camera tile first in the photo grid.
         */
        public PhotoPickerBuilder setShowCamera(boolean show) {
            intent.putExtra(EXTRA_SHOW_CAMERA, show);
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean enabled) {
            intent.putExtra(EXTRA_PREVIEW_ENABLED, enabled);
            return this;
        }

        public void start(Activity activity) {
            start(activity, REQUEST_CODE);
        }

        public void start(Activity activity, int requestCode) {
            intent.setClass(activity, PhotoPickerActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
