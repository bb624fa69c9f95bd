/*
 * Static MotionEvent helpers: the masked action, and a check that every bit of the given source
 * mask is set.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventUtils {
   @Deprecated
   public static int getActionMasked(MotionEvent event) {
      return event.getActionMasked();
   }

   public static boolean hasSource(MotionEvent event, int source) {
      return (event.getSource() & source) == source;
   }
}
