package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Watches the window's visible frame and reports when the soft keyboard opens or closes. Shown
 * reports the height left above the keyboard, hidden reports MATCH_PARENT, so a caller can size
 * its list with the value.
 */
public final class KeyboardHeightHelper {
    public interface KeyboardHeightListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int barHeight);
    }

    private KeyboardHeightHelper() {
    }

    public static void register(Activity activity, KeyboardHeightListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                root.getWindowVisibleDisplayFrame(frame);
                int hidden = root.getHeight() - frame.bottom;
                // A keyboard covers more than a quarter of the window; bars alone cover less.
                boolean nowShown = hidden > root.getHeight() / 4;
                if (nowShown != shown) {
                    shown = nowShown;
                    if (shown) {
                        listener.onKeyboardShown(frame.height());
                    } else {
                        listener.onKeyboardHidden(ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                }
            }
        });
    }

    public static void observe(Activity activity, KeyboardHeightListener listener) {
        register(activity, listener);
    }
}
