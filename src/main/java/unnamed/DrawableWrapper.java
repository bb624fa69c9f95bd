/*
 * Wraps one Drawable and forwards nearly every drawing, sizing, state, tint and hotspot call to
 * it, so the wrapper can stand wherever a Drawable is expected while the wrapped one does the
 * work. The wrapper also registers itself as the wrapped drawable's callback and passes that
 * drawable's invalidate and schedule requests upward as its own, so the host holding the wrapper
 * redraws and runs animations. Tint, hotspot and auto-mirror calls go through DrawableCompat
 * instead of the Drawable methods. setWrappedDrawable can swap the wrapped drawable at any time,
 * moving the callback registration from the old drawable to the new one.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
   /**
    * The drawable that every forwarded call acts on; it is changed only through setWrappedDrawable
    * so that its callback keeps pointing at this wrapper.
    */
   private Drawable wrappedDrawable;

   /**
    * Goes through setWrappedDrawable instead of assigning the field, so the first drawable also
    * gets this wrapper as its callback.
    */
   public DrawableWrapper(Drawable drawable) {
      this.setWrappedDrawable(drawable);
   }

   public void draw(Canvas canvas) {
      this.wrappedDrawable.draw(canvas);
   }

   public int getChangingConfigurations() {
      return this.wrappedDrawable.getChangingConfigurations();
   }

   public Drawable getCurrent() {
      return this.wrappedDrawable.getCurrent();
   }

   public int getIntrinsicHeight() {
      return this.wrappedDrawable.getIntrinsicHeight();
   }

   public int getIntrinsicWidth() {
      return this.wrappedDrawable.getIntrinsicWidth();
   }

   public int getMinimumHeight() {
      return this.wrappedDrawable.getMinimumHeight();
   }

   public int getMinimumWidth() {
      return this.wrappedDrawable.getMinimumWidth();
   }

   public int getOpacity() {
      return this.wrappedDrawable.getOpacity();
   }

   public boolean getPadding(Rect padding) {
      return this.wrappedDrawable.getPadding(padding);
   }

   public int[] getState() {
      return this.wrappedDrawable.getState();
   }

   public Region getTransparentRegion() {
      return this.wrappedDrawable.getTransparentRegion();
   }

   public Drawable getWrappedDrawable() {
      return this.wrappedDrawable;
   }

   /**
    * The child's invalidation is raised again as the wrapper's own so the host that draws the
    * wrapper repaints; the drawable argument is not used.
    */
   public void invalidateDrawable(Drawable drawable) {
      this.invalidateSelf();
   }

   public boolean isAutoMirrored() {
      return DrawableCompat.isAutoMirrored(this.wrappedDrawable);
   }

   public boolean isStateful() {
      return this.wrappedDrawable.isStateful();
   }

   public void jumpToCurrentState() {
      this.wrappedDrawable.jumpToCurrentState();
   }

   /**
    * Keeps the wrapped drawable's bounds equal to the wrapper's, so draw renders the child into
    * the same rectangle the host assigned.
    */
   protected void onBoundsChange(Rect bounds) {
      this.wrappedDrawable.setBounds(bounds);
   }

   protected boolean onLevelChange(int level) {
      return this.wrappedDrawable.setLevel(level);
   }

   /**
    * Scheduling requests from the child are passed on through scheduleSelf, so they reach the
    * wrapper's own callback; unscheduleDrawable does the same through unscheduleSelf.
    */
   public void scheduleDrawable(Drawable drawable, Runnable what, long when) {
      this.scheduleSelf(what, when);
   }

   public void setAlpha(int alpha) {
      this.wrappedDrawable.setAlpha(alpha);
   }

   public void setAutoMirrored(boolean mirrored) {
      DrawableCompat.setAutoMirrored(this.wrappedDrawable, mirrored);
   }

   public void setChangingConfigurations(int configs) {
      this.wrappedDrawable.setChangingConfigurations(configs);
   }

   public void setColorFilter(ColorFilter filter) {
      this.wrappedDrawable.setColorFilter(filter);
   }

   public void setDither(boolean dither) {
      this.wrappedDrawable.setDither(dither);
   }

   public void setFilterBitmap(boolean filter) {
      this.wrappedDrawable.setFilterBitmap(filter);
   }

   public void setHotspot(float x, float y) {
      DrawableCompat.setHotspot(this.wrappedDrawable, x, y);
   }

   public void setHotspotBounds(int left, int top, int right, int bottom) {
      DrawableCompat.setHotspotBounds(this.wrappedDrawable, left, top, right, bottom);
   }

   public boolean setState(int[] stateSet) {
      return this.wrappedDrawable.setState(stateSet);
   }

   public void setTint(int tintColor) {
      DrawableCompat.setTint(this.wrappedDrawable, tintColor);
   }

   public void setTintList(ColorStateList tint) {
      DrawableCompat.setTintList(this.wrappedDrawable, tint);
   }

   public void setTintMode(PorterDuff.Mode tintMode) {
      DrawableCompat.setTintMode(this.wrappedDrawable, tintMode);
   }

   /**
    * Returns true when the wrapper's own visibility changed, or otherwise when the wrapped
    * drawable reports that its visibility changed.
    */
   public boolean setVisible(boolean visible, boolean restart) {
      boolean changed;
      if (!super.setVisible(visible, restart) && !this.wrappedDrawable.setVisible(visible, restart)) {
         changed = false;
      } else {
         changed = true;
      }

      return changed;
   }

   public void setWrappedDrawable(Drawable drawable) {
      // Clearing the old drawable's callback stops it from invalidating or scheduling through this
      // wrapper once it has been replaced.
      Drawable previous = this.wrappedDrawable;
      if (previous != null) {
         previous.setCallback(null);
      }

      this.wrappedDrawable = drawable;
      if (drawable != null) {
         drawable.setCallback(this);
      }

   }

   public void unscheduleDrawable(Drawable drawable, Runnable what) {
      this.unscheduleSelf(what);
   }
}
