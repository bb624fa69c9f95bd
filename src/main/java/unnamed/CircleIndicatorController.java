/*
 * Draws a loading indicator: a filled circle with two opposing 90° arcs around it. a() starts
 * three repeating 1000 ms animators that write circleScale, innerScale and rotation and call g()
 * on each update. b() reads the current values of those fields to draw each frame.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class CircleIndicatorController extends BaseIndicatorController {

    /**
     * Scale of the filled circle, written by the first animator and read in b.
     */
    float circleScale;

    /**
     * Scale applied to the arc ring, written by the second animator.
     */
    float innerScale;

    /**
     * Rotation of the arc ring in degrees, written by the third animator.
     */
    float rotation;

    @Override
    public List<Animator2> a() {
        ArrayList<Animator2> animators = new ArrayList<>();

        // Shrinks to 30% and back within each 1000 ms cycle. Each animator is started here, before
        // the list is returned.
        PropertyAnimator scaleCircleAnim = PropertyAnimator.ofFloat(1f, .3f, 1f);
        scaleCircleAnim.setDuration(1000);
        scaleCircleAnim.setRepeatCount(-1);
        scaleCircleAnim.addUpdateListener(new PropertyAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(PropertyAnimator animation) {
                circleScale = (float) animation.getAnimatedValue();
                g();
            }
        });
        scaleCircleAnim.start();
        animators.add(scaleCircleAnim);

        // The ring shrinks only to 60%, so it pulses less than the filled circle.
        PropertyAnimator scaleInnerCircleAnim = PropertyAnimator.ofFloat(1f, .6f, 1f);
        scaleInnerCircleAnim.setDuration(1000);
        scaleInnerCircleAnim.setRepeatCount(-1);
        scaleInnerCircleAnim.addUpdateListener(new PropertyAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(PropertyAnimator animation) {
                innerScale = (float) animation.getAnimatedValue();
                g();
            }
        });
        scaleInnerCircleAnim.start();
        animators.add(scaleInnerCircleAnim);

        // Goes 0 → 180 → 360 in each cycle, one full turn that ends where it began.
        PropertyAnimator rotateCircle = PropertyAnimator.ofFloat(0f, 180, 360);
        rotateCircle.setDuration(1000);
        rotateCircle.setRepeatCount(-1);
        rotateCircle.addUpdateListener(new PropertyAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(PropertyAnimator animation) {
                rotation = (float) animation.getAnimatedValue();
                g();
            }
        });
        rotateCircle.start();
        animators.add(rotateCircle);

        return animators;
    }

    @Override
    public void b(Canvas canvas, Paint paint) {
        // The inset of 4 is tripled below, pulling the arc rectangle 12 units in from each side.
        float circleSpace = 4;
        float radius = e() / 2;
        float circleCenter = c() / 2;

        // The save/restore pair keeps the circle's scale from applying to the arcs drawn next.
        canvas.save();
        canvas.translate(radius, circleCenter);
        canvas.scale(circleScale, circleScale);
        paint.setStyle(Paint.Style.FILL);
        // The circle radius is a fifth of e(). For example, e() = 100 gives radius 50 and a circle
        // radius of 20 before scaling.
        canvas.drawCircle(0, 0, radius / 2.5f, paint);
        canvas.restore();

        canvas.translate(radius, circleCenter);
        canvas.scale(innerScale, innerScale);
        canvas.rotate(rotation);
        // The rectangle is centred on the translated origin. With e() = c() = 100, it spans -38 to
        // 38 on both axes.
        RectF rectF = new RectF(-radius + circleSpace*3, -circleCenter + circleSpace*3,
                radius - circleSpace*3, circleCenter - circleSpace*3);
        paint.setStrokeWidth(3f);
        paint.setStyle(Paint.Style.STROKE);
        // Two 90° sweeps starting at 225° and 45° face each other and leave two 90° gaps.
        float[] angles = {225f, 45f};
        for (int i = 0; i < 2; i++) {
            canvas.drawArc(rectF, angles[i], 90f, false, paint);
        }
    }
}
