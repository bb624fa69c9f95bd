/*
 * Draws a stroked 270-degree arc centred on the canvas and animates it with two 750 ms animators,
 * one for scale and one for rotation. Each animator update writes scale or rotateAngle and calls
 * g(). draw reads both fields to transform the canvas before drawing the arc. a() starts both
 * animators and returns them in a list.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class ArcRotateIndicator extends BaseIndicatorController {
    // rotate angle
    float rotateAngle;
    // scale
    float scale = 1.0f;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // A STROKE style with width 3 makes drawArc paint only the curve, and useCenter false
        // keeps it open, with a 90-degree gap after the sweep from -45 to 225 degrees.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        // right & bottom represent the mid x / y value of circle
        float right = this.e() / 2;
        float bottom = this.c() / 2;
        // translate && rotate && scale
        canvas.translate(right, bottom);
        // Scale and rotate come after the translate, so both act about the canvas centre, which is
        // the origin of the rectangle built below.
        canvas.scale(scale, scale);
        canvas.rotate(rotateAngle);
        // calculates left & top & right & bottom to draw a circle
        right += 0;
        bottom += 0;
        // The rectangle is centred on the origin and inset by 12. For example, with e() 100 and
        // c() 80, the halves are 50 and 40, and the rectangle becomes (-38, -28, 38, 28).
        float left = -right + 12;
        float top = -bottom + 12;
        right -= 12;
        bottom -= 12;
        // add an arc with marginLeft & marginTop & marginRight & marginBottom
        canvas.drawArc(new RectF(left, top, right, bottom), -45, 270, false, paint);
    }

    @Override
    public List<Animator2> a() {
        List<Animator2> animationList = new ArrayList<>();
        // The keyframes start and end at 1f, so each repeat starts where the last one ended,
        // dipping to 0.5 in between.
        PropertyAnimator scaleIn = PropertyAnimator.ofFloat(1f, 0.6f, 0.5f, 1f);
        scaleIn.setDuration(750L);
        scaleIn.setRepeatCount(-1);
        scaleIn.addUpdateListener(new PropertyAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(PropertyAnimator animation) {
                // Stores the value that the next draw reads, then calls g().
                scale = (float) animation.getAnimatedValue();
                g();
            }
        });
        scaleIn.start();

        // 360 and 0 degrees give the same orientation, so each cycle is one full turn with no
        // visible jump at the repeat.
        PropertyAnimator rotateIn = PropertyAnimator.ofFloat(0f, 180f, 360f);
        rotateIn.setDuration(750L);
        rotateIn.setRepeatCount(-1);
        rotateIn.addUpdateListener(new PropertyAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(PropertyAnimator animation) {
                rotateAngle = (float) animation.getAnimatedValue();
                g();
            }
        });
        rotateIn.start();


        animationList.add(scaleIn);
        animationList.add(rotateIn);

        return animationList;
    }

}
