package unnamed;

import cn.dradaria.care.activities.review_application.ReviewApplicationActivity;

/**
 * Injects the presenter and services of ReviewApplicationActivity.
 */
public interface ReviewApplicationInjector {
    void inject(ReviewApplicationActivity instance);
}
