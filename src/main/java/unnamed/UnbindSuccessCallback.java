/*
 * Callback that is handed an UnbindSuccessActivity instance to act on.
 */
package unnamed;

import cn.dradaria.care.activities.unbind_success.UnbindSuccessActivity;

public interface UnbindSuccessCallback {
    void handle(UnbindSuccessActivity activity);
}
