package unnamed;

import android.content.Intent;
import android.os.Parcelable;

/**
 * What a presenter may ask of any screen. The base activity implements all of it.
 */
public interface BaseView2 {
    default void startActivityIntent(Intent intent) {
    }

    default void startActivityWithExtra(String key, Parcelable extra, Class target) {
    }

    default void finishPage() {
    }

    default void showProgress(int visibility) {
    }

    default void hideProgress(boolean progress) {
    }

    default void hideLoading() {
    }

    default void showToast(String message) {
    }
}
