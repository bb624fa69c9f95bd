/*
 * Declares onScrollingStarted and onScrollingFinished, each receiving the WheelView concerned.
 */
package unnamed;

import com.lk.baselibrary.customview.wheel.WheelView;

public interface WheelListener {
    void onScrollingStarted(WheelView wheel);
    void onScrollingFinished(WheelView wheel);

}
