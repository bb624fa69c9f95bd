/*
 * Calls setOval(true) at the end of each of the three constructors, after the superclass has read
 * any layout attributes, so the view starts as an oval whichever constructor inflation or code
 * uses.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * An image shown in a circle, for avatars.
 */
public class CircleImageView extends RoundedImageView {
    public CircleImageView(Context context) {
        super(context);
        setOval(true);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOval(true);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOval(true);
    }
}
