/*
 * Draws three dots in a row that bob one after another. a() starts three endlessly repeating
 * animators whose values are written into scales, and each update also calls g(). b() draws each
 * dot shifted vertically by its scales entry.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class DotsIndicatorController extends BaseIndicatorController {
    float [] scales = new float[3];

    @Override
    public List<Animator2> a() {
        List <Animator2> animators = new ArrayList<>();
        // Sets aside 8 units for the two 4-unit gaps and splits the rest over three diameters;
        // with e() of 68 the radius is 10.
        float maxRadius = (e() - 8f) / 6;
        int [] delays = {70, 140, 210};
        for (int i = 0; i < 3; i++){
            final int index = i;

            // Each value starts at c()/2, moves by one diameter to c()/2 - 2 * maxRadius, and
            // returns.
            PropertyAnimator scaleAnim = PropertyAnimator.ofFloats(c() / 2, c() / 2 - 2 * maxRadius, c() / 2);

            scaleAnim.setDuration(600);
            scaleAnim.setRepeatCount(-1);
            // Delays of 70, 140 and 210 ms make the dots move in turn rather than together.
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.addUpdateListener(new PropertyAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(PropertyAnimator animation) {
                    scales[index] = (float) animation.getAnimatedValue();
                    g();
                }
            });
            scaleAnim.start();
            animators.add(scaleAnim);

        }
        return animators;
    }

    @Override
    public void b(Canvas canvas, Paint paint) {

        float maxRadius = (e() - 8f) / 6;

        // With e() of 68 and radius 10, startX is 10 and the three dots sit at 10, 34 and 58, 24
        // apart.
        float startX = e() / 2 - (2 * maxRadius + 4);
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = startX + 2 * maxRadius * i + 4 * i;
            // A dot's scales entry stays 0 until its animator first updates.
            canvas.translate(translateX, scales[i]);

            canvas.drawCircle(0, 0, maxRadius, paint);

            canvas.restore();
        }
    }
}
