/*
 * Adapts a View's ViewOverlay to OverlayHandle, adding and removing drawables drawn over that
 * view. The overlay is fetched once, at construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

class ViewOverlayWrapper implements OverlayHandle {

  private final ViewOverlay overlay;

  ViewOverlayWrapper(View view) {
    overlay = view.getOverlay();
  }

  @Override
  public void addDrawable(Drawable drawable) {
    overlay.add(drawable);
  }

  @Override
  public void removeDrawable(Drawable drawable) {
    overlay.remove(drawable);
  }
}
