package unnamed;

import android.view.View;

/**
 * A "load more" footer driven by its list while the user pulls.
 */
public interface LoadingCallback {
    View getView();

    void onPulling(float fraction, float maxHeight, float height);

    void showLoadMore(float fraction, float maxHeight, float height);

    void startLoading(float maxHeight, float height);

    void onFinish();

    void reset();
}
