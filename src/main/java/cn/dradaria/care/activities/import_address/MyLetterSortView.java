package cn.dradaria.care.activities.import_address;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The country list's A–Z index bar: the contact list's bar, with the listener this screen uses.
 */
public class MyLetterSortView extends cn.dradaria.care.activities.import_contact.MyLetterSortView {

    public MyLetterSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        super.setOnTouchingLetterChangedListener(listener::onTouchingLetterChanged);
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
