/*
 * Lets implementers receive an activity result through onResult. The default onActivityResult
 * forwards each result to onResult unchanged.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.activity.result.ActivityResultCallback;

public interface ResultCallback<O> extends ActivityResultCallback<O> {

    void onResult(@SuppressLint("UnknownNullness") O data);

    @Override
    default void onActivityResult(O result) {
        onResult(result);
    }
}
