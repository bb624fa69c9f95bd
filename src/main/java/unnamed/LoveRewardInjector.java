package unnamed;

import cn.dradaria.care.activities.love_reward.LoveRewardActivity;

/**
 * Fills the love-reward screen's presenter.
 */
public interface LoveRewardInjector {
    void inject(LoveRewardActivity activity);
}
