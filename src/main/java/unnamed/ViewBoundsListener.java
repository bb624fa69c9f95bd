/*
 * Callbacks for a target: readiness check, bounds in pixels, and a placeholder drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ViewBoundsListener {

    public boolean isReady();
    public void setBounds(int left, int top, int right, int bottom);
    public void setPlaceholder(Drawable placeholder);
}
