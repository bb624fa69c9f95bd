/*
 * Forwards a flag to ObjectAnimator.setAutoCancel for one animator.
 */
package unnamed;

import android.animation.ObjectAnimator;

public class AnimatorUtils {

    public static void setAutoCancel(ObjectAnimator objectAnimator, boolean autoCancel) {
        objectAnimator.setAutoCancel(autoCancel);
    }

}
