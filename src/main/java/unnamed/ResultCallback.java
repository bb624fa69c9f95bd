package unnamed;

import android.annotation.SuppressLint;

/**
 * Single-method callback delivering one result of type O. Whether data may be null is left
 * unspecified.
 */
public interface ResultCallback<O> {

    void onResult(@SuppressLint("UnknownNullness") O data);
}
