/*
 * A title bar inflated from a generated view binding into this RelativeLayout. It has a left area
 * (toolbarLayout, with backButton and titleView), a right area (bodyLayout, with logoView and
 * statusView), a title in subtitleView and a background in footerLayout. The show and set methods
 * switch which of these children are visible. Clicks on the left and right areas go to one
 * OnTitlebarClickListener until setBtnLeftClickListener or setBtnRightClickListener replaces those
 * handlers. Many public methods only forward to showLeftText, showLeftTextAndImage,
 * setRightTextResource or setRightTextValue.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.dradaria.care.R;

import unnamed.ToolbarPanelBinding;

public class TitlebarView extends RelativeLayout {
    private final Context context;
    /**
     * A color resource id, not a color value. 0 means the default titlebar background.
     */
    private int color = 0;
    private ToolbarPanelBinding binding;
    private OnTitlebarClickListener titleBarListener;

    public TitlebarView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        binding = ToolbarPanelBinding.inflate(LayoutInflater.from(context), this, true);
        RelativeLayout titleBarView = binding.footerLayout;
        // init runs inside the constructors before any setter can change color, so this always
        // applies the default background. setColor changes it later.
        titleBarView.setBackgroundColor(color == 0 ? context.getColor(R.color.titlebar_default_background) : context.getColor(color));
        // These method references are the only link to titleBarListener; calling
        // setBtnLeftClickListener or setBtnRightClickListener replaces them.
        binding.toolbarLayout.setOnClickListener(this::onLeftClick);
        binding.bodyLayout.setOnClickListener(this::onRightClick);
    }

    private void onLeftClick(View view) {
        if (titleBarListener != null) {
            titleBarListener.onLeftClick();
        }
    }

    private void onRightClick(View view) {
        if (titleBarListener != null) {
            titleBarListener.onRightClick();
        }
    }

    /**
     * Text-only left area: the back image is hidden and titleView shows the text in the given
     * color value.
     */
    public void showLeftText(String text, int textColor) {
        binding.toolbarLayout.setVisibility(VISIBLE);
        binding.toolbarLayout.setVisibility(VISIBLE);
        binding.backButton.setVisibility(GONE);
        binding.titleView.setVisibility(VISIBLE);
        binding.titleView.setText(text);
        binding.titleView.setTextColor(textColor);
    }

    /**
     * Like showLeftText, but the back image stays visible next to the text.
     */
    public void showLeftTextAndImage(String text, int textColor) {
        binding.toolbarLayout.setVisibility(VISIBLE);
        binding.titleView.setVisibility(VISIBLE);
        binding.backButton.setVisibility(VISIBLE);
        binding.titleView.setText(text);
        binding.titleView.setTextColor(textColor);
    }

    /**
     * Besides showing the right text, this hides the left area, the title in subtitleView and the
     * right image. textRes is a string resource id.
     */
    public void showRightText(int textRes, int textColor) {
        binding.toolbarLayout.setVisibility(GONE);
        binding.subtitleView.setVisibility(GONE);
        binding.logoView.setVisibility(GONE);
        binding.bodyLayout.setVisibility(VISIBLE);
        binding.statusView.setVisibility(VISIBLE);
        binding.statusView.setText(textRes);
        binding.statusView.setTextColor(textColor);
    }

    public void setRightTextResource(boolean show, int stringResId) {
        // Showing also makes bodyLayout visible but does not hide logoView, unlike
        // setRightTextValue. Hiding affects only statusView, so bodyLayout keeps its visibility
        // and click handler.
        if (show) {
            binding.bodyLayout.setVisibility(VISIBLE);
            binding.statusView.setVisibility(VISIBLE);
            binding.statusView.setText(stringResId);
        } else
            binding.statusView.setVisibility(GONE);
    }

    public void setRightTextValue(boolean show, String text) {
        if (show) {
            // Hides the right image so only the text shows; hiding leaves bodyLayout as it is.
            binding.logoView.setVisibility(GONE);
            binding.statusView.setVisibility(VISIBLE);
            binding.bodyLayout.setVisibility(VISIBLE);
            binding.statusView.setText(text);
        } else {
            binding.statusView.setVisibility(GONE);
        }
    }

    public void setRightTextWithColor(String text, int textColor) {
        // Changes neither bodyLayout nor logoView.
        binding.statusView.setVisibility(VISIBLE);
        binding.statusView.setText(text);
        binding.statusView.setTextColor(textColor);
    }

    /**
     * 设置左按钮点击事件
     */
    public void setBtnLeftClickListener(OnClickListener listener) {
        // Replaces the handler set in init, so titleBarListener.onLeftClick stops being called for
        // this area.
        binding.toolbarLayout.setVisibility(VISIBLE);
        binding.toolbarLayout.setOnClickListener(listener);
    }

    /**
     * 设置左按钮显示
     */
    public void setBtnLeftVisible(boolean visible) {
        if (visible) {
            binding.toolbarLayout.setVisibility(VISIBLE);
        } else {
            binding.toolbarLayout.setVisibility(GONE);
        }
    }

    public void setBtnRightClickListener(OnClickListener listener) {
        // Replaces the handler set in init, so titleBarListener.onRightClick stops being called.
        binding.bodyLayout.setOnClickListener(listener);
    }

    public void setBtnRightEnable(boolean enable) {
        // A disabled bodyLayout does not fire click events, whichever handler is set.
        binding.bodyLayout.setEnabled(enable);
    }

    public void setBtnRightVisible(boolean visible) {
        if (visible) {
            binding.bodyLayout.setVisibility(VISIBLE);
        } else {
            binding.bodyLayout.setVisibility(GONE);
        }
    }

    public void setColor(int color) {
        // Takes a color resource id; the stored value is not read again after init.
        this.color = color;
        binding.footerLayout.setBackgroundColor(context.getColor(color));
    }

    /**
     * Switches the left area to image-only; setLeftBtnTv below does the opposite.
     */
    public void setLeftBtnImage(int res) {
        binding.toolbarLayout.setVisibility(VISIBLE);
        binding.backButton.setVisibility(VISIBLE);
        binding.titleView.setVisibility(GONE);
        binding.backButton.setImageResource(res);
    }

    public void setLeftBtnTv(int res) {
        binding.toolbarLayout.setVisibility(VISIBLE);
        binding.titleView.setVisibility(VISIBLE);
        binding.backButton.setVisibility(GONE);
        binding.titleView.setText(res);
    }

    public void setLeftImgClickListener(OnClickListener listener) {
        // setOnClickListener also makes backButton clickable, so taps on it run this listener.
        binding.backButton.setOnClickListener(listener);
    }

    public void setLeftTvClickListener(OnClickListener listener) {
        binding.titleView.setOnClickListener(listener);
    }

    public void setRightBtn(boolean show) {
        if (show) {
            binding.bodyLayout.setVisibility(VISIBLE);
        } else {
            binding.bodyLayout.setVisibility(GONE);
        }
        // statusView is hidden in both branches, so a shown right area has no text.
        binding.statusView.setVisibility(GONE);
    }

    public void setRightBtnImage(int resId) {
        // Switches the right area to image-only by hiding statusView.
        binding.bodyLayout.setVisibility(VISIBLE);
        binding.logoView.setVisibility(VISIBLE);
        binding.statusView.setVisibility(GONE);
        binding.logoView.setImageResource(resId);
    }

    public void setRightTextColor(int color) {
        binding.statusView.setTextColor(color);
    }

    public void setTitle(int res) {
        binding.subtitleView.setText(res);
    }

    public void setTitleBackground(int color) {
        // Takes a color value directly, unlike setColor, which takes a resource id.
        binding.footerLayout.setBackgroundColor(color);
    }

    public void setTitleBarClickListener(OnTitlebarClickListener listener) {
        titleBarListener = listener;
    }

    public void setTitleClickEnable(boolean clickable) {
        binding.subtitleView.setClickable(clickable);
    }

    public void setTitleClickListener(OnClickListener listener) {
        // Clickability is turned on together with the listener, so an earlier
        // setTitleClickEnable(false) is undone.
        binding.subtitleView.setClickable(true);
        binding.subtitleView.setOnClickListener(listener);
    }

    public void setTitleColor(int color) {
        // color is a resource id resolved through the Context.
        binding.subtitleView.setTextColor(context.getColor(color));
    }

    public void setTitle(String title) {
        binding.subtitleView.setText(title);
    }

    public interface OnTitlebarClickListener {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * Adds no methods; any implementation can be passed to setTitleBarClickListener.
     */
    public interface TitleBarClickListener extends OnTitlebarClickListener {
    }

    /**
     * The title beside the back image, in the given colour.
     */
    public void setTitleText(String title, int textColor) {
        showLeftTextAndImage(title, textColor);
    }

    /**
     * Same effect as setTitleText: text plus back image in the left area.
     */
    public void setTitleWithColor(String title, int textColor) {
        showLeftTextAndImage(title, textColor);
    }

    /**
     * Unlike setTitle(String) and setTitle(int), this overload writes to titleView on the left,
     * not to subtitleView.
     */
    public void setTitle(String title, int textColor) {
        showLeftTextAndImage(title, textColor);
    }

    /**
     * Forwards to showLeftText, which hides the back image.
     */
    public void setLeftText(String text, int textColor) {
        showLeftText(text, textColor);
    }

    public void showRightButton(boolean show, int stringResId) {
        setRightTextResource(show, stringResId);
    }

    /**
     * Same as showRightButton; both forward to setRightTextResource with a string resource id.
     */
    public void setRightButton(boolean show, int stringResId) {
        setRightTextResource(show, stringResId);
    }

    public void setRightButton(boolean show, String text) {
        setRightTextValue(show, text);
    }

    /**
     * Same as setRightButton(boolean, String); both forward to setRightTextValue.
     */
    public void setRightText(boolean show, String text) {
        setRightTextValue(show, text);
    }
}
