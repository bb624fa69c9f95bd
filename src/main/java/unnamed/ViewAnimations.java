/*
 * Builds an alpha fade for one view through chained calls and plays it with an ObjectAnimator when
 * start is called. The settings wait in fields until start, so alpha and duration may be called in
 * any order.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * A small fluent wrapper over a view's alpha animation.
 */
public final class ViewAnimations {
    private final View view;
    /**
     * Both alphas default to 1, so start without alpha() plays a 300 ms animation that changes
     * nothing visible.
     */
    private float fromAlpha = 1f;
    private float toAlpha = 1f;
    private long durationMillis = 300;

    private ViewAnimations(View view) {
        this.view = view;
    }

    public static ViewAnimations animate(View view) {
        return new ViewAnimations(view);
    }

    public ViewAnimations alpha(float from, float to) {
        this.fromAlpha = from;
        this.toAlpha = to;
        return this;
    }

    public ViewAnimations duration(long durationMillis) {
        this.durationMillis = durationMillis;
        return this;
    }

    public void start() {
        if (view == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, fromAlpha, toAlpha);
        animator.setDuration(durationMillis);
        animator.start();
    }
}
