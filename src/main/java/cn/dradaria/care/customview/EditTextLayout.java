/*
 * Compound input field that inflates an EditText with a left icon and a clear button, configured
 * from XML attributes. readAttributes reads every etl_ attribute, then builds the views and
 * applies the hint, text, icon, colors and enabled state. The focus behaviour is chosen once, in
 * initViews, from etl_has_focus_hint. The public setters return this for chaining.
 */
package cn.dradaria.care.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dradaria.care.R;

public class EditTextLayout extends LinearLayout {

    private EditText editText;
    private ImageView leftIcon;
    private ImageView clearButton;

    // 文本输入框没有焦点时提示标签
    private String hint;
    // 获得焦点时是否隐藏提示文本并显示清除按钮，默认是
    private Boolean hasFocusHint;
    private boolean iconVisible;
    /**
     * When unset, the clear button simply empties the text field.
     */
    private OnClearListener clearListener;

    // 初始化布局文件
    private void initViews() {
        // Inflated with this layout as parent, so the children attach here and can be found by id.
        LayoutInflater.from(getContext()).inflate(R.layout.edit_text_layout, this);
        editText = findViewById(R.id.edit_text);
        leftIcon = findViewById(R.id.left_icon);
        clearButton = findViewById(R.id.clear_button);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clearListener != null) {
                    clearListener.onClear();
                } else {
                    editText.setText("");
                }
            }
        });
        // 设置文本框获取焦点回调
        if (hasFocusHint) {
            // Gaining focus hides the hint and shows the clear button. Losing focus restores the
            // hint most recently passed to setHint and hides the button with INVISIBLE, which
            // keeps its space.
            editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // 当文本有焦点时显示删除图标，没有焦点时不显示
                    clearButton.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
                    // 当改变文本有焦点和失去焦点的提示标签可见性
                    editText.setHint(hasFocus ? "" : hint);
                }
            });
        } else {
            // 不设置文本获得焦点事件，直接控制左侧图标可见性
            leftIcon.setVisibility(iconVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Both constructors take attributes, so the view is built from XML or with an explicit
     * AttributeSet.
     */
    public EditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public EditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    // 从attr中解析输入框内的提示文本、左侧图标
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EditTextLayout);
        hint = array.getString(R.styleable.EditTextLayout_etl_hint);
        String inputText = array.getString(R.styleable.EditTextLayout_etl_text);
        Drawable iconDrawable = array.getDrawable(R.styleable.EditTextLayout_etl_left_icon);
        // Input is enabled by default; etl_has_focus_hint defaults to true and etl_icon_visible to
        // false.
        Boolean inputEnabled = array.getBoolean(R.styleable.EditTextLayout_etl_input_enabled, true);
        hasFocusHint = array.getBoolean(R.styleable.EditTextLayout_etl_has_focus_hint, true);
        iconVisible = array.getBoolean(R.styleable.EditTextLayout_etl_icon_visible, false);
        // 获取指定id颜色，没有会有缺省值
        int textColor = array.getColor(R.styleable.EditTextLayout_etl_text_color, Color.BLACK);
        int hintColor = array.getColor(R.styleable.EditTextLayout_etl_hint_color, Color.GRAY);

        // Recycled once the values are copied out, before the views are built.
        array.recycle();

        // Must come after the attributes are read, because initViews branches on hasFocusHint and
        // iconVisible.
        initViews();
        setHint(hint);
        // An absent etl_text gives null, which TextView shows as empty.
        setText(inputText);
        setLeftIcon(iconDrawable);
        setTextColor(textColor);
        setHintColor(hintColor);
        setInputEnabled(inputEnabled);
    }

    private void setHintColor(int color) {
        editText.setHintTextColor(color);
    }

    private void setTextColor(int color) {
        editText.setTextColor(color);
    }

    public EditTextLayout setHint(String hint) {
        // Stored as well, so the focus listener can put this hint back when focus is lost.
        this.hint = hint;
        editText.setHint(hint);
        return this;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public EditTextLayout setLeftIcon(Drawable drawable) {
        // A null drawable keeps whatever icon the layout already has.
        if (drawable != null) {
            leftIcon.setImageDrawable(drawable);
        }
        return this;
    }

    public EditTextLayout setInputEnabled(boolean enabled) {
        // A non-focusable field cannot take typing, and its focus listener never shows the clear
        // button.
        editText.setFocusable(enabled);
        return this;
    }

    public EditTextLayout setText(String text) {
        editText.setText(text);
        return this;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        // The EditText handles its own clicks, so they are forwarded with this layout reported as
        // the clicked view. A null listener still installs a handler that does nothing.
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(EditTextLayout.this);
                }
            }
        });
    }

    public interface OnClearListener {
        public void onClear();
    }
}
