package unnamed;

import android.view.MotionEvent;

public final class MotionEventActions {
    public static int getActionMasked(MotionEvent event) {
        return event.getActionMasked();
    }
}
