/*
 * Drives five indicator items with looping scale animations that go from 1 down to 0.4 and back
 * over 1000 ms. Each animation writes its value into scales and calls invalidate on every update.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ProgressIndicatorAnimators extends BaseIndicator
{
    @Override
    public List<Animator2> createAnimators()
    {
        List<Animator2> animators = new ArrayList<Animator2>();
        // The middle item starts at once, its neighbours after 200 ms and the outer two after 400
        // ms, so the pulse spreads outward from the centre.
        long delays[] = {400, 200, 0, 200, 400};

        for(int i = 0; i < 5; i++)
        {
            final int index = i;
            PropertyAnimator scaleAnim = PropertyAnimator.ofFloat(1f, 0.4f, 1f);
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.addUpdateListener(new PropertyAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(PropertyAnimator animation)
                {
                    // scales must have at least five entries.
                    scales[index] = (float)animation.getAnimatedValue();
                    invalidate();
                }
            });
            scaleAnim.start();
            animators.add(scaleAnim);
        }
        return animators;
    }
}
