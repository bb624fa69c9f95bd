package unnamed;

/**
 * The love-reward screen as its presenter drives it.
 */
public interface LoveRewardView extends BaseView2 {
    void showCount(int count);

    void showRewardSuccess();
}
