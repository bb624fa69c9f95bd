/*
 * Loading indicator that draws eight dots evenly around a circle, each pulsing in size and
 * opacity. a() builds two animators per dot, and their listeners write into the shared scales and
 * alphas arrays at that dot's index. draw reads both arrays for every dot, so each array must keep
 * eight entries.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class CircleIndicatorController2 extends BaseIndicatorController {
    float[] scales = new float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f};
    int[] alphas = new int[]{255, 255, 255, 255, 255, 255, 255, 255};

    final class Point2 {
        public float x;
        public float y;

        public Point2(float x, float y) {
            this.x = x;
            this.y = y;
        }

    }

    //创建动画。
    @Override
    public List<Animator> a() {
        List<Animator> animators = new ArrayList<>();
        // Nine delays are listed, but only the first eight are read, one per dot, to stagger the
        // pulses.
        int[] delays = new int[]{0, 120, 240, 360, 480,600,720,780,840};
        for (int i = 0; i < 8; i++) {
            final int index = i;
            // Scale runs from 1 to 0.4 and back; the alpha animator below runs from 255 to 77 and
            // back.
            ValueAnimator scaled = ValueAnimator.ofFloat(1f, 0.4f, 1f);
            scaled.J(1000);
            scaled.N(-1);
            scaled.P(delays[i]);
            scaled.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scales[index]= (float) animation.getAnimatedValue();
                    g();
                }
            });
            scaled.g();

            ValueAnimator alphaAnimator = ValueAnimator.ofInt(255,77,255);
            alphaAnimator.J(1000);
            alphaAnimator.N(-1);
            alphaAnimator.P(delays[i]);
            alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    alphas[index]= (int) animation.getAnimatedValue();
                    g();
                }
            });
            alphaAnimator.g();

            animators.add(scaled);
            animators.add(alphaAnimator);
        }
        return animators;
    }


    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Dot radius is a tenth of e(), and the orbit is half of e() minus that radius, so
        // full-size dots end at the edge. With 100 this gives radius 10 and orbit 40.
        float circleRadius = e() / 10;
        for (int i = 0; i < 8; i++) {
            // save and restore stop each dot's translate and scale from affecting the next dot.
            canvas.save();
            Point2 point = calculateCirclePoint(e(), c(),
                    e() / 2 - circleRadius, Math.PI / 4 * i);
            canvas.translate(point.x, point.y);
            canvas.scale(scales[i], scales[i]);
            paint.setAlpha(alphas[i]);
            canvas.drawCircle(0, 0, circleRadius, paint);
            canvas.restore();
        }

    }

    Point2 calculateCirclePoint(int width, int height, float radius, double angle) {
        // Angle 0 points right of centre, and because screen y points down, steps of π/4 go
        // clockwise. Width and height are halved with integer division.
        float pointX = (float) (width / 2 + radius * Math.cos(angle));
        float pointY = (float) (height / 2 + radius * Math.sin(angle));
        return new Point2(pointX, pointY);
    }


}
