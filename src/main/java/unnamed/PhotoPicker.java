package unnamed;

import android.app.Activity;

/**
 * Opens the photo picker for the chat screens, which read the picked paths under
 * "SELECTED_PHOTOS" with request code 233. The chat screens build it under three names (create,
 * getInstance, builder) with their own setter names; all hand on to the PhotoPicker library.
 * Cropping is not offered by the picker, so enableCrop is kept but has no effect.
 */
public final class PhotoPicker {
    private final me.iwf.photopicker.PhotoPicker.PhotoPickerBuilder builder =
            me.iwf.photopicker.PhotoPicker.builder();

    private PhotoPicker() {
    }

    public static PhotoPicker create() {
        return new PhotoPicker();
    }

    public static PhotoPicker getInstance() {
        return new PhotoPicker();
    }

    public static PhotoPicker builder() {
        return new PhotoPicker();
    }

    public PhotoPicker setMaxCount(int count) {
        builder.setPhotoCount(count);
        return this;
    }

    public PhotoPicker count(int count) {
        return setMaxCount(count);
    }

    public PhotoPicker showCamera(boolean show) {
        builder.setShowCamera(show);
        return this;
    }

    public PhotoPicker setCameraEnabled(boolean enabled) {
        return showCamera(enabled);
    }

    public PhotoPicker setPreviewEnabled(boolean enabled) {
        builder.setPreviewEnabled(enabled);
        return this;
    }

    public PhotoPicker enableCrop(boolean enabled) {
        return this;
    }

    public void start(Activity activity) {
        builder.start(activity);
    }
}
