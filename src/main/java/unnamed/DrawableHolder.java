/*
 * Declares a read and write Drawable property for classes that hold one.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
    void setDrawable(Drawable drawable);
    Drawable getDrawable();
}
