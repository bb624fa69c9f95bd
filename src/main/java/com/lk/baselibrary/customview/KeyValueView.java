/*
 * A labelled row: a key TextView beside a value that is shown either in a read-only TextView
 * (valueView) or in an EditText (etValue), with an optional right-hand icon. Both constructors
 * fill the fields and then call initView, which inflates the layout and pushes every field into
 * the child views. Most setters act only on whichever value view is VISIBLE when they run, so the
 * order of calls decides which view they reach. Some setters throw a RuntimeException when the
 * needed value view is not visible. Clicks on the value container, valueView or etValue all go to
 * one OnValueClickListener.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

import unnamed.DensityUtils;
import unnamed.KeyboardUtils;

/**
 * 公共的组合TextView控件
 */
public class KeyValueView extends LinearLayout implements View.OnClickListener {

    private TextView keyView;
    private LinearLayout valueContainer;
    private TextView valueView;
    private EditText etValue;
    private String key, value;
    private Drawable drawable;
    /**
     * Holds View visibility constants, but setDrawableVisibility gives them its own meanings: GONE
     * keeps a same-size placeholder and INVISIBLE removes the icon.
     */
    private int drawableVisibility = VISIBLE;
    /**
     * Field initializers run after the LinearLayout constructor, so getContext() is already set
     * here. The default padding is 10dp converted to pixels.
     */
    private int drawablePadding = DensityUtils.dpToPx(getContext(), 10);
    private int keyColor = Color.BLACK;
    private int valueColor = Color.GRAY;
    private boolean clickable = true;
    private boolean enabled = true;
    private OnValueClickListener valueClickListener;
    /**
     * A value of -1 means no size was given. Sizes are read as plain integers and applied in sp,
     * so a value of 16 becomes 16sp.
     */
    private int keySize = -1;
    private int valueSize = -1;
    private int valueHintColor = Color.GRAY;
    private View customView;
    /**
     * textHint becomes the hint of valueView and hint the hint of etValue; both are applied only
     * inside initView.
     */
    private String textHint = null;
    private String hint = null;

    /**
     * This constructor reads no XML attributes, so every field keeps its initializer default
     * before initView runs.
     */
    public KeyValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public KeyValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes must be read into the fields before initView, because initView copies the
        // fields into the child views. The TypedArray is recycled first because nothing reads it
        // afterwards.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyValueView);
        key = a.getString(R.styleable.KeyValueView_kv_key);
        value = a.getString(R.styleable.KeyValueView_kv_value);
        drawable = a.getDrawable(R.styleable.KeyValueView_kv_drawable);
        drawableVisibility = a.getInt(R.styleable.KeyValueView_kv_drawableVisibility, drawableVisibility);
        textHint = a.getString(R.styleable.KeyValueView_kv_textHint);
        drawablePadding = a.getDimensionPixelSize(R.styleable.KeyValueView_kv_drawablePadding, drawablePadding);
        keyColor = a.getColor(R.styleable.KeyValueView_kv_keyColor, keyColor);
        valueColor = a.getColor(R.styleable.KeyValueView_kv_valueColor, valueColor);
        clickable = a.getBoolean(R.styleable.KeyValueView_kv_clickable, clickable);
        enabled = a.getBoolean(R.styleable.KeyValueView_kv_enabled, enabled);
        keySize = a.getInt(R.styleable.KeyValueView_kv_keySize, -1);
        valueSize = a.getInt(R.styleable.KeyValueView_kv_valueSize, -1);
        valueHintColor = a.getColor(R.styleable.KeyValueView_kv_valueHintColor, valueHintColor);
        hint = a.getString(R.styleable.KeyValueView_kv_hint);
        a.recycle();
        initView(context);
    }

    public View getCustomView() {
        return customView;
    }

    public EditText getEtView() {
        return etValue;
    }

    public TextView getTvView() {
        return valueView;
    }

    /**
     * Checks valueView first, so if both views are visible the TextView's text wins. When neither
     * is visible and customView is absent or hidden, it returns an empty string.
     */
    public String getValue() {
        if (valueView.getVisibility() == VISIBLE) {
            return valueView.getText().toString();
        } else if (etValue.getVisibility() == VISIBLE) {
            return etValue.getText().toString();
        } else if (customView != null && customView.getVisibility() == VISIBLE) {
            // A visible customView has no text this method can read, so it throws instead of
            // returning a value.
            throw new RuntimeException("customView is visible !");
        } else {
            return "";
        }
    }

    public int getValueHintColor() {
        return valueHintColor;
    }

    @Override
    public void onClick(View v) {
        if (valueClickListener != null) {
            valueClickListener.onValueClick(this);
        }
    }

    /**
     * Overrides View.setClickable to change only the value container. The row's own clickable flag
     * is left as it is.
     */
    @Override
    public void setClickable(boolean clickable) {
        valueContainer.setClickable(clickable);
    }

    public void setDrawablePadding(int padding) {
        if (valueView.getVisibility() == VISIBLE) {
            valueView.setCompoundDrawablePadding(padding);
        }
        if (etValue.getVisibility() == VISIBLE) {
            etValue.setCompoundDrawablePadding(padding);
        }
    }

    public void setDrawableVisibility(int visibility) {
        if (valueView.getVisibility() == VISIBLE || etValue.getVisibility() == VISIBLE) {
            if (visibility == GONE) {
                // Replaces the icon with a bitmap of the same minimum size, so the space stays
                // reserved. Bitmap.createBitmap rejects a width or height of 0, so an icon with no
                // intrinsic size fails here.
                Bitmap bitmap = Bitmap.createBitmap(drawable.getMinimumWidth(), drawable.getMinimumHeight(), Bitmap.Config.ALPHA_8);
                setValueRightDrawable(new BitmapDrawable(getContext().getResources(), bitmap));
            } else if (visibility == VISIBLE) {
                setValueRightDrawable(drawable);
            } else if (visibility == INVISIBLE) {
                // The cast chooses the Drawable overload; passing null clears the right drawable
                // on the visible value views.
                setValueRightDrawable((Drawable) null);
            }
        } else {
            throw new RuntimeException("tvValue is not visible!");
        }
    }

    /**
     * 设置etView可点击等
     */
    public void setEtValueClickable(boolean isClickable) {
        // Does nothing while etValue is hidden. Enabling it turns off the container's clicks so
        // taps reach the EditText. Passing false does not turn container clicks back on.
        if (etValue.getVisibility() == VISIBLE) {
            etValue.setClickable(isClickable);
            etValue.setEnabled(isClickable);
            if (isClickable) {
                setClickable(false);
            }
        }
    }

    /**
     * 设置etView焦点
     */
    public void setEtValueFocus(boolean isFocus) {
        // Acts only when the requested state differs from the current focus. For example, if
        // etValue is focused and isFocus is false, then false == !true holds and the branch runs.
        if (isFocus == !etValue.isFocused()) {
            etValue.setFocusable(isFocus);
            etValue.setFocusableInTouchMode(isFocus);
            setEtValueClickable(isFocus);
            etValue.requestFocus();
            etValue.findFocus();
        }
    }

    /**
     * 设置etValue是否可见
     */
    public void setEtValueVisible(int visibility) {
        etValue.setVisibility(visibility);
        // A visible EditText disables container clicks so the container does not take its taps.
        if (visibility == VISIBLE) {
            setClickable(false);
        }
    }

    /**
     * Always switches the row into edit mode: etValue visible and valueView GONE, even when hint
     * is null.
     */
    public void setHint(String hint) {
        etValue.setHint(hint);
        etValue.setVisibility(VISIBLE);
        valueView.setVisibility(GONE);
    }

    public void setKey(String key) {
        keyView.setText(key);
    }

    public void setKeyColor(int color) {
        keyView.setTextColor(color);
    }

    public void setKeySize(int size) {
        keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 添加文本监听
     */
    public void setOnTextChangedListener(TextWatcher watcher) {
        etValue.addTextChangedListener(watcher);
    }

    public void setOnValueClickListener(OnValueClickListener valueClickListener) {
        this.valueClickListener = valueClickListener;
    }

    public void setTextHint(String textHint) {
        // Only stores the value. It reaches valueView only inside initView, so a call after
        // construction changes nothing on screen.
        this.textHint = textHint;
    }

    public void setTvValueVisible(int visibility) {
        valueView.setVisibility(visibility);
    }

    /**
     * Unlike setValue(int), both value views are updated when both are visible.
     */
    public void setValue(String value) {
        if (valueView.getVisibility() == VISIBLE) {
            valueView.setText(value);
        }
        if (etValue.getVisibility() == VISIBLE) {
            etValue.setText(value);
        }
    }

    public void setValueColor(int color) {
        valueView.setTextColor(color);
        etValue.setTextColor(color);
    }

    public void setValueHintColor(int valueHintColor) {
        this.valueHintColor = valueHintColor;
        etValue.setHintTextColor(valueHintColor);
        valueView.setHintTextColor(valueHintColor);
    }

    public void setValueRightDrawable(Bitmap bitmap) {
        // Only the TextView can take a bitmap icon. The new icon replaces the stored drawable, so
        // a later setDrawableVisibility(VISIBLE) shows this bitmap.
        if (valueView.getVisibility() == VISIBLE) {
            this.drawable = new BitmapDrawable(getContext().getResources(), bitmap);
            // Passing 0 for both specs means unspecified with size 0, so the row is measured at
            // its wrap-content height to size the icon.
            measure(0, 0);
            if (getMeasuredHeight() - drawablePadding * 2 < drawable.getMinimumHeight()) {
                drawable.setBounds(0, 0, getMeasuredHeight() - drawablePadding, getMeasuredHeight() - drawablePadding);
            } else {
                Drawable mDrawable = this.drawable;
                mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
            }
            valueView.setCompoundDrawables(null, null, this.drawable, null);
        } else {
            throw new RuntimeException("tvValue is not visible!");
        }
    }

    public void setValueSize(int size) {
        // Only the first visible view is resized. valueView takes priority over etValue.
        if (valueView.getVisibility() == VISIBLE) {
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        } else if (etValue.getVisibility() == VISIBLE) {
            etValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /**
     * Called from both constructors after the fields are set. The order of the steps below matters
     * because each setter acts on the views that are visible at that moment.
     */
    public void initView(Context context) {
        View view = View.inflate(context, R.layout.key_value_layout, this);
        keyView = view.findViewById(R.id.tvKey);
        valueView = view.findViewById(R.id.tvValue);
        etValue = view.findViewById(R.id.etValue);
        valueContainer = view.findViewById(R.id.llValue);
        RelativeLayout relativeLayout = findViewById(R.id.rlValue);
        etValue.setHintTextColor(valueHintColor);
        valueView.setHintTextColor(valueHintColor);

        // Falls back to the default clear icon when none was set in XML, so setDrawableVisibility
        // always has an icon to size.
        if (drawable == null) {
            drawable = KeyboardUtils.getDrawable(getContext(), R.drawable.defaultclearicon);
        }

        keyView.setText(key);
        valueView.setText(value);
        // The first size call reaches whichever view the layout makes visible. setHint below then
        // makes etValue visible, and the second call further down reaches etValue.
        if (keySize != -1) {
            setKeySize(keySize);
        }
        if (valueSize != -1) {
            setValueSize(valueSize);
        }
        setKeyColor(keyColor);
        setValueColor(valueColor);
        // Runs while visibility still comes from the layout XML. It throws if the layout shows
        // neither value view.
        setDrawableVisibility(drawableVisibility);
        setDrawablePadding(drawablePadding);
        setValueHintColor(valueHintColor);
        setHint(hint);
        setTextHint(textHint);
        if (valueSize != -1) {
            setValueSize(valueSize);
        }

        valueContainer.setOnClickListener(this);
        etValue.setOnClickListener(this);
        valueView.setOnClickListener(this);

        // The textHint block below runs after this one, and both of its branches set etValue
        // INVISIBLE and valueView VISIBLE. Those are the visibilities in effect when initView
        // returns.
        if (hint == null || hint.equals("")) {
            etValue.setVisibility(INVISIBLE);
            valueView.setVisibility(VISIBLE);
        } else {
            etValue.setVisibility(VISIBLE);
            valueView.setVisibility(INVISIBLE);
            etValue.setHint(hint);
        }

        if (textHint == null || textHint.equals("")) {
            etValue.setVisibility(INVISIBLE);
            valueView.setVisibility(VISIBLE);
        } else {
            etValue.setVisibility(INVISIBLE);
            valueView.setVisibility(VISIBLE);
            valueView.setHint(textHint);
        }

        setClickable(clickable);
        // etValue starts non-focusable, so it does not take typing until setEtValueFocus(true)
        // makes it focusable again. The enabled attribute applies only to etValue.
        etValue.setFocusable(false);
        etValue.setFocusableInTouchMode(false);
        etValue.setEnabled(enabled);
    }

    /**
     * The int is a string resource id, passed to TextView.setText(int).
     */
    public void setKey(int key) {
        keyView.setText(key);
    }

    /**
     * The int is a string resource id. Only the first visible view is updated, with valueView
     * taking priority.
     */
    public void setValue(int value) {
        if (valueView.getVisibility() == VISIBLE) {
            valueView.setText(value);
        } else if (etValue.getVisibility() == VISIBLE) {
            etValue.setText(value);
        }
    }

    public void setValueRightDrawable(Drawable drawable) {
        if (valueView.getVisibility() == VISIBLE || etValue.getVisibility() == VISIBLE) {
            if (drawable != null) {
                measure(0, 0);
                // If the measured height minus twice the padding is smaller than the icon, the
                // icon becomes a square of height minus padding. For example, with height 60 and
                // padding 10, 60 - 20 = 40; a 48px icon gets 50x50 bounds, while a 32px icon keeps
                // its own size.
                if (getMeasuredHeight() - drawablePadding * 2 < drawable.getMinimumHeight()) {
                    drawable.setBounds(0, 0, getMeasuredHeight() - drawablePadding, getMeasuredHeight() - drawablePadding);
                } else {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
            }
            if (valueView.getVisibility() == VISIBLE) {
                valueView.setCompoundDrawables(null, null, drawable, null);
            }
            // The same drawable object is set on both views when both are visible, so they share
            // its bounds.
            if (etValue.getVisibility() == VISIBLE) {
                etValue.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            throw new RuntimeException("tvValue or etValue is not visible!");
        }
    }

    /**
     * Receives the whole KeyValueView, so one listener can serve several rows and tell them apart.
     */
    public interface OnValueClickListener {
        void onValueClick(KeyValueView keyValueView);
    }
}
