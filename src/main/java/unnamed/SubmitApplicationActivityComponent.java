package unnamed;

import cn.dradaria.care.activities.submit_application.SubmitApplicationActivity;

/**
 * Injects the presenter and services of SubmitApplicationActivity.
 */
public interface SubmitApplicationActivityComponent {
    void inject(SubmitApplicationActivity activity);
}
