// Stand-in for AVLoadingIndicatorView 1.x (not served): the base of a loading-indicator drawing,
// with its target view, size, redraw and the animations it runs.
package com.wang.avi.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

public abstract class BaseIndicatorController {
    public enum AnimStatus { START, END, CANCEL }

    private View target;
    private List<Animator> animators;

    public void setTarget(View target) {
        this.target = target;
    }

    public View getTarget() {
        return target;
    }

    public int getWidth() {
        return target == null ? 0 : target.getWidth();
    }

    public int getHeight() {
        return target == null ? 0 : target.getHeight();
    }

    public void postInvalidate() {
        if (target != null) {
            target.postInvalidate();
        }
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract List<Animator> createAnimation();

    public void initAnimation() {
        animators = createAnimation();
    }

    public void setAnimationStatus(AnimStatus status) {
        if (animators == null) {
            return;
        }
        for (Animator animator : animators) {
            if (status == AnimStatus.START && !animator.isRunning()) {
                animator.start();
            } else if (status == AnimStatus.END) {
                animator.end();
            } else if (status == AnimStatus.CANCEL) {
                animator.cancel();
            }
        }
    }
}
