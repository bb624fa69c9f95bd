/*
 * An EditText that shows a clear icon at its right edge while it holds text, and empties itself
 * when that icon is tapped. The view registers itself as both focus and text listener, and both
 * decide visibility through setClearIconVisible. onTouchEvent treats a non-null right compound
 * drawable as "icon shown", so taps clear only while the icon is visible.
 */
package cn.dradaria.care.activities.import_contact;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.dradaria.care.R;

public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable clearIconDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the usual platform EditText look for views inflated from
        // XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Slot 2 is the right drawable, so one set in XML is reused; otherwise the bundled icon is
        // loaded.
        clearIconDrawable = getCompoundDrawables()[2];
        if (clearIconDrawable == null) {
            clearIconDrawable = getResources().getDrawable(R.mipmap.btn_edittext_clean);
        }
        // setCompoundDrawables draws a drawable with the bounds it already has, so they are set to
        // the intrinsic size here.
        clearIconDrawable.setBounds(0, 0, clearIconDrawable.getIntrinsicWidth(), clearIconDrawable.getIntrinsicHeight());

        setClearIconVisible(false);

        // A later setOnFocusChangeListener call elsewhere would replace this one and stop the
        // focus-based hiding.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit area lies strictly between the icon's left and right edges. With width
                // 400, right padding 20 and a 40-wide icon, taps with x between 340 and 380 clear
                // the text, and onTextChanged then hides the icon.
                boolean touchable = event.getX() > (getWidth() - getPaddingRight() - clearIconDrawable.getIntrinsicWidth())
                        && event.getX() < (getWidth() - getPaddingRight());
                if (touchable) {
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable rightIcons = visible ? clearIconDrawable : null;
        // The left, top and bottom drawables are passed back unchanged, so only the right slot
        // changes.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightIcons, getCompoundDrawables()[3]);
    }
}
