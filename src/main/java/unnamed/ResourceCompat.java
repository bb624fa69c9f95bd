/*
 * Static wrappers that resolve a color state list through ContextCompat and a drawable through
 * AppCompat's ResourceManagerInternal. Because that class is restricted to AppCompat, lint's
 * restricted-API check is suppressed on this class.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

@SuppressLint("RestrictedAPI")
public final class ResourceCompat {
  public static ColorStateList getColorStateList(Context context, int color) {
    return ContextCompat.getColorStateList(context, color);
  }

  public static Drawable getDrawable(Context context, int drawable) {
    return androidx.appcompat.widget.ResourceManagerInternal.get().getDrawable(context, drawable);
  }
}
