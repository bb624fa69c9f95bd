/*
 * Draws a rectangle spanning one fifth to four fifths of e() and c(), and animates it through four
 * flips, one axis at a time, over a 2500 ms cycle.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class FlipIndicatorController extends BaseIndicatorController {
    @Override
    public List<Animator2> a() {
        List<Animator2> animators = new ArrayList<>();
        // Read the two keyframe lists in step: X turns 0→180 while Y stays 0, then Y turns to 180,
        // then X returns to 0, and Y returns last.
        KeyframeAnimator rotationX = KeyframeAnimator.ofKeyframes("rotationX", 0.0f, 180.0f, 180.0f, 0.0f, 0.0f);

        KeyframeAnimator rotationY = KeyframeAnimator.ofKeyframes("rotationY", 0.0f, 0.0f, 180.0f, 180.0f, 0.0f);

        c11 set = c11.create(d(), rotationY, rotationX);
        set.setInterpolator(new LinearInterpolator());
        set.setRepeatCount(-1);
        set.setDuration(2500L);
        set.start();
        animators.add(set);
        return animators;
    }

    @Override
    public void b(Canvas canvas, Paint paint) {
        canvas.drawRect(new RectF(e() / 5, c() / 5, e() * 4 / 5, c() * 4 / 5), paint);
    }
}
