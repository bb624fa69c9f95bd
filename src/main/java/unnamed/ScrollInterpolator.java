/*
 * Interpolator whose curve runs on x = 8t. Below x = 1 the curve is x − (1 − e^−x). From x = 1 on,
 * it rises as 1 − e^(1−x), scaled by 1 − e^−1 and shifted up by e^−1, which equals the first
 * branch's value at x = 1, so the two pieces join. Results are scaled so that an input of 1 maps
 * to about 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ScrollInterpolator implements Interpolator
{
   private static final float scale;

   private static final float offset;


   @Override
   public float getInterpolation(float t)
   {
      float res;

      res = scale * curve(t);

      // The offset is added only to positive values, so an input of 0 stays exactly 0.
      if (res > 0)
         res = res + offset;

      return res;
   }

   static
   {
      // The scale and offset come from curve(1), so curve must be defined before this block runs
      // at class initialization.
      scale = (float) (1.0f / curve(1));
      offset = (float) (1 - (scale * curve(1)));
   }

   private static float curve(final float t)
   {
      float res;
      float truncatedCoordinate;

      truncatedCoordinate = 8 * t;

      if (truncatedCoordinate < 1)
      {
         float aux;

         aux = 1 - (float) Math.exp(-truncatedCoordinate);

         res = truncatedCoordinate - aux;
      }
      else
      {
         float aux;

         aux = 1 - (float) Math.exp(1 - truncatedCoordinate);

         // 1 - e^-1 and e^-1
         res = (aux * 0.63212055f) + 0.36787945f;
      }
      return res;
   }
}
