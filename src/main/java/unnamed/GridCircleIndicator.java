/*
 * Animates a 3x3 grid of dots whose opacities pulse independently. a() builds nine repeating
 * animators, each writing its current value into one slot of alphas, and b() draws each dot with
 * the alpha stored for it. The alphas array is the only state the animators and the drawing share.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class GridCircleIndicator extends BaseIndicatorController {
    /**
     * Row-major, with one entry per dot at index row*3+column; every dot stays fully opaque until
     * its animator first updates.
     */
    int[] alphas = {255, 255, 255, 255, 255, 255, 255, 255, 255};


    @Override
    public List<Animator2> a() {
        List<Animator2> animators = new ArrayList();
        // Different durations and delays, two of them negative, keep the nine pulses out of step.
        int[] durations = {960, 930, 1190, 1130, 1340, 940, 1200, 820, 1190};
        int[] delays = {360, 400, 680, 410, 710, -150, -120, 10, 320};
        for (int i = 0; i < 9; i++) {
            final int index = i;
            PropertyAnimator dotAnim = PropertyAnimator.ofRgb(255, 168, 255);
            dotAnim.setDuration(durations[i]);
            dotAnim.setRepeatCount(-1);
            dotAnim.setStartDelay(delays[i]);

            dotAnim.addUpdateListener(new PropertyAnimator.AnimatorUpdateListener() {


                @Override
                public void onAnimationUpdate(PropertyAnimator animation) {
                    alphas[index] = (int) animation.getAnimatedValue();
                    g();
                }
            });
            dotAnim.end();
            animators.add(dotAnim);
        }
        return animators;
    }


    @Override
    public void b(Canvas canvas, Paint paint) {
        // Example with e() returning 100: radius = 14 and x1 = 50 - 32 = 18, giving centers at 18,
        // 50 and 82, so the dots span 4 to 96 with 4-pixel gaps and the grid is centered on e()/2.
        float radius = (e() - 16) / 6f;
        float x1 = e() / 2 - (radius * 2 + 4);
        float y1 = e() / 2 - (radius * 2 + 4);

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                canvas.save();
                float circleX = x1 + (radius * 2) * j + j*4;
                float circleY = y1 + (radius * 2) * i +  i*4;
                canvas.translate(circleX, circleY);
                paint.setAlpha(alphas[i * 3 + j]);
                canvas.drawCircle(0, 0, radius, paint);
                canvas.restore();
            }
        }

    }
}
