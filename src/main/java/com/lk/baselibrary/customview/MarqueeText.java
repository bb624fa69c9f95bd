/*
 * A TextView that always reports itself as focused and ignores focus changes. TextView runs
 * marquee scrolling only while the view counts as focused or selected, so the marquee can keep
 * scrolling without real focus.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeText extends TextView {

    public MarqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 通过这个方法作用来判断是否走马灯显示
     *
     * @return true
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    // Focus changes are ignored so the marquee keeps running
    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
    }

    /**
     * Window focus changes are ignored as well, so the view does not react when its window loses
     * focus.
     */
    @Override
    public void onWindowFocusChanged(boolean focused) {
    }
}
