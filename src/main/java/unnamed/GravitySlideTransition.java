/*
 * Computes a start delay for each view in a slide transition, staggered by the view's distance
 * from the scene edge opposite the gravity side. getStartDelay picks the appearing or disappearing
 * values and measures the scene root's on-screen bounds and the epicenter. calculateSlideDistance
 * adds the distance along the gravity to the sideways offset from the center. That sum is divided
 * by the root's width or height, and the transition duration is scaled by the resulting fraction.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public class GravitySlideTransition extends androidx.transition.VisibilityPropagation {
    /**
     * The scaled duration is divided by this factor, so a view at the full side distance waits a
     * third of the duration.
     */
    private float mDistanceFactor = 3.0f;
    private int mGravity = Gravity.BOTTOM;

    /**
     * startX and startY carry the view's position, and endLeft to endBottom carry the scene
     * bounds. Any gravity other than the four sides, once START and END are resolved, yields
     * distance 0.
     */
    private int calculateSlideDistance(View view, int startX, int startY, int centerX, int centerY, int endLeft, int endTop, int endRight, int endBottom) {
        int gravity = this.mGravity;

        // resolve relative gravity against the view's layout direction
        if (gravity == Gravity.START) {
            gravity = androidx.core.view.ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL ? Gravity.RIGHT : Gravity.LEFT;
        } else if (gravity == Gravity.END) {
            gravity = androidx.core.view.ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL ? Gravity.LEFT : Gravity.RIGHT;
        }

        int distance = 0;
        switch (gravity) {
            case Gravity.LEFT:
                distance = endRight - startX + Math.abs(centerY - startY);
                break;
            case Gravity.RIGHT:
                distance = startX - endLeft + Math.abs(centerY - startY);
                break;
            case Gravity.TOP:
                distance = endBottom - startY + Math.abs(centerX - startX);
                break;
            case Gravity.BOTTOM:
                distance = startY - endTop + Math.abs(centerX - startX);
                break;
        }
        return distance;
    }

    /**
     * Switches on mGravity without resolving it, so START and END count as horizontal. Any other
     * value, TOP and BOTTOM included, uses the height.
     */
    private int getSlideSize(ViewGroup sceneRoot) {
        int size;
        switch (mGravity) {
            case Gravity.LEFT:
            case Gravity.RIGHT:
            case Gravity.START:
            case Gravity.END:
                size = sceneRoot.getWidth();
                break;
            default:
                size = sceneRoot.getHeight();
                break;
        }
        return size;
    }

    @Override
    public long getStartDelay(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null && endValues == null) {
            return 0;
        }

        int direction = 1;
        int viewX;
        int viewY;

        Rect epiCenter = transition.getEpicenter();

        TransitionValues view = startValues;
        // A view that is visible at the start, or that has no end values, is leaving: its start
        // values are measured and the delay is negated.
        if (endValues == null || getViewVisibility(startValues) == View.VISIBLE) {
            direction = -1;
        } else {
            view = endValues;
        }

        viewX = getViewX(view);
        viewY = getViewY(view);

        final int startX;
        final int startY;

        int[] loc = new int[2];
        sceneRoot.getLocationOnScreen(loc);
        startX = loc[0] + Math.round(sceneRoot.getTranslationX());
        startY = loc[1] + Math.round(sceneRoot.getTranslationY());

        final int endLeft = startX;
        final int endTop = startY;
        final int endRight = endLeft + sceneRoot.getWidth();
        final int endBottom = endTop + sceneRoot.getHeight();

        final int centerX;
        final int centerY;
        if (epiCenter != null) {
            centerX = epiCenter.centerX();
            centerY = epiCenter.centerY();
        } else {
            centerX = (endLeft + endRight) / 2;
            centerY = (endTop + endBottom) / 2;
        }

        float distance = calculateSlideDistance(sceneRoot, viewX, viewY, centerX, centerY, endLeft, endTop, endRight, endBottom);
        float sideSize = getSlideSize(sceneRoot);
        final float distanceFraction = distance / sideSize;
        final long duration = transition.getDuration();
        // Example: BOTTOM gravity, root top 0 and height 1000, view at y 800 on the center x. The
        // distance is 800 and the fraction 0.8, so an unset (negative) duration gives 300 * 1 / 3
        // * 0.8 = 80 ms, or -80 for a leaving view.
        long delay = Math.round(((duration < 0 ? 300 : duration) * direction) / mDistanceFactor * distanceFraction);

        return delay;
    }

    public void setGravity(int gravity) {
        this.mGravity = gravity;
    }
}
