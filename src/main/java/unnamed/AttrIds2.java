package unnamed;

import cn.dradaria.care.R;

/**
 * Attribute id sets and the indices of their entries.
 */
public final class AttrIds2 {

    /**
     * Each array lists attribute ids in ascending order, and its first entry equals the number in
     * the array's name. The int constants after an array are positions within it. Keep each
     * constant equal to the position of its id: inserting an id mid-array shifts every later
     * entry, so existing constants would pick the wrong id.
     */
    public static final int[] styleable2130968704 = {
            2130968704,
            2130968705,
            2130968706
    };
    /**
     * Index 0 of every set always holds the id the set is named after.
     */
    public static final int styleable2130968704_0 = 0;
    public static final int styleable2130968704_1 = 1;
    public static final int styleable2130968704_2 = 2;

    /**
     * Eight ids, so valid indices run 0 through 7.
     */
    public static final int[] styleable2130968637 = {
            2130968637,
            2130969026,
            2130969250,
            2130969251,
            2130969608,
            2130969651,
            2130969774,
            2130969893
    };
    public static final int styleable2130968637_0 = 0;
    public static final int styleable2130968637_1 = 1;
    public static final int styleable2130968637_2 = 2;
    public static final int styleable2130968637_3 = 3;
    public static final int styleable2130968637_4 = 4;
    public static final int styleable2130968637_5 = 5;
    public static final int styleable2130968637_6 = 6;
    public static final int styleable2130968637_7 = 7;

    /**
     * Eight consecutive ids, so index k holds 2130969045 + k; for example, index 7 is 2130969052.
     */
    public static final int[] styleable2130969045 = {
            2130969045,
            2130969046,
            2130969047,
            2130969048,
            2130969049,
            2130969050,
            2130969051,
            2130969052
    };
    public static final int styleable2130969045_0 = 0;
    public static final int styleable2130969045_1 = 1;
    public static final int styleable2130969045_2 = 2;
    public static final int styleable2130969045_3 = 3;
    public static final int styleable2130969045_4 = 4;
    public static final int styleable2130969045_5 = 5;
    public static final int styleable2130969045_6 = 6;
    public static final int styleable2130969045_7 = 7;

    public static final int[] styleable2130968695 = {
            2130968695,
            2130968696,
            2130969149,
            2130969616,
            2130969913,
            2130969915,
            2130969916
    };
    /**
     * Constants exist for positions 0, 1 and 3 through 6 of the seven entries.
     */
    public static final int styleable2130968695_0 = 0;
    public static final int styleable2130968695_1 = 1;
    public static final int styleable2130968695_3 = 3;
    public static final int styleable2130968695_4 = 4;
    public static final int styleable2130968695_5 = 5;
    public static final int styleable2130968695_6 = 6;

    public static final int[] styleable2130969115 = {
            2130969115,
            2130969116,
            2130969117,
            2130969118,
            2130969119,
            2130969120,
            2130969121,
            2130969136,
            2130969232,
            2130969336
    };
    /**
     * Ten ids, with constants for positions 0 through 7. Positions 8 and 9 have no constant.
     */
    public static final int styleable2130969115_0 = 0;
    public static final int styleable2130969115_1 = 1;
    public static final int styleable2130969115_2 = 2;
    public static final int styleable2130969115_3 = 3;
    public static final int styleable2130969115_4 = 4;
    public static final int styleable2130969115_5 = 5;
    public static final int styleable2130969115_6 = 6;
    public static final int styleable2130969115_7 = 7;

    /**
     * Three ids, indices 0 through 2.
     */
    public static final int[] styleable2130969244 = {
            2130969244,
            2130970013,
            2130970014
    };
    public static final int styleable2130969244_0 = 0;
    public static final int styleable2130969244_1 = 1;
    public static final int styleable2130969244_2 = 2;

    public static final int[] styleable2130968804 = {
            2130968804,
            2130968997,
            2130969004,
            2130969013,
            2130969025,
            2130969240,
            2130969241,
            2130969243,
            2130969631,
            2130969898,
            2130970009,
            2130970010,
            2130970011,
            2130970012
    };
    /**
     * Fourteen ids, indices 0 through 13.
     */
    public static final int styleable2130968804_0 = 0;
    public static final int styleable2130968804_1 = 1;
    public static final int styleable2130968804_2 = 2;
    public static final int styleable2130968804_3 = 3;
    public static final int styleable2130968804_4 = 4;
    public static final int styleable2130968804_5 = 5;
    public static final int styleable2130968804_6 = 6;
    public static final int styleable2130968804_7 = 7;
    public static final int styleable2130968804_8 = 8;
    public static final int styleable2130968804_9 = 9;
    public static final int styleable2130968804_10 = 10;
    public static final int styleable2130968804_11 = 11;
    public static final int styleable2130968804_12 = 12;
    public static final int styleable2130968804_13 = 13;

    public static final int[] styleable2130968650 = {
            2130968650
    };
    /**
     * A single-entry set; 0 is its only valid index.
     */
    public static final int styleable2130968650_0 = 0;

    public static final int[] styleable2130968699 = {
            2130968699,
            2130968700,
            2130968703,
            2130968794,
            2130969208,
            2130969538,
            2130969539,
            2130969540
    };
    public static final int styleable2130968699_0 = 0;
    public static final int styleable2130968699_1 = 1;
    public static final int styleable2130968699_2 = 2;
    public static final int styleable2130968699_3 = 3;
    public static final int styleable2130968699_4 = 4;
    public static final int styleable2130968699_5 = 5;
    public static final int styleable2130968699_6 = 6;
    public static final int styleable2130968699_7 = 7;

    /**
     * Twenty-nine consecutive ids, so index k holds 2130969508 + k; for example, index 28 is
     * 2130969536.
     */
    public static final int[] styleable2130969508 = {
            2130969508,
            2130969509,
            2130969510,
            2130969511,
            2130969512,
            2130969513,
            2130969514,
            2130969515,
            2130969516,
            2130969517,
            2130969518,
            2130969519,
            2130969520,
            2130969521,
            2130969522,
            2130969523,
            2130969524,
            2130969525,
            2130969526,
            2130969527,
            2130969528,
            2130969529,
            2130969530,
            2130969531,
            2130969532,
            2130969533,
            2130969534,
            2130969535,
            2130969536
    };
    public static final int styleable2130969508_0 = 0;
    public static final int styleable2130969508_1 = 1;
    public static final int styleable2130969508_2 = 2;
    public static final int styleable2130969508_3 = 3;
    public static final int styleable2130969508_4 = 4;
    public static final int styleable2130969508_5 = 5;
    public static final int styleable2130969508_6 = 6;
    public static final int styleable2130969508_7 = 7;
    public static final int styleable2130969508_8 = 8;
    public static final int styleable2130969508_9 = 9;
    public static final int styleable2130969508_10 = 10;
    public static final int styleable2130969508_11 = 11;
    public static final int styleable2130969508_12 = 12;
    public static final int styleable2130969508_13 = 13;
    public static final int styleable2130969508_14 = 14;
    public static final int styleable2130969508_15 = 15;
    public static final int styleable2130969508_16 = 16;
    public static final int styleable2130969508_17 = 17;
    public static final int styleable2130969508_18 = 18;
    public static final int styleable2130969508_19 = 19;
    public static final int styleable2130969508_20 = 20;
    public static final int styleable2130969508_21 = 21;
    public static final int styleable2130969508_22 = 22;
    public static final int styleable2130969508_23 = 23;
    public static final int styleable2130969508_24 = 24;
    public static final int styleable2130969508_25 = 25;
    public static final int styleable2130969508_26 = 26;
    public static final int styleable2130969508_27 = 27;
    public static final int styleable2130969508_28 = 28;

    public static final int[] styleable2130969210 = {
            2130969210,
            2130969849
    };
    /**
     * Two ids, indices 0 and 1.
     */
    public static final int styleable2130969210_0 = 0;
    public static final int styleable2130969210_1 = 1;

    public static final int[] styleable2130968698 = {
            2130968698,
            2130968817,
            2130969206,
            2130969454,
            2130969549,
            2130969672
    };
    /**
     * Six ids, indices 0 through 5.
     */
    public static final int styleable2130968698_0 = 0;
    public static final int styleable2130968698_1 = 1;
    public static final int styleable2130968698_2 = 2;
    public static final int styleable2130968698_3 = 3;
    public static final int styleable2130968698_4 = 4;
    public static final int styleable2130968698_5 = 5;

    public static final int[] styleable2130968893 = {
            2130968893,
            2130969330,
            2130969632
    };
    /**
     * Three ids, indices 0 through 2.
     */
    public static final int styleable2130968893_0 = 0;
    public static final int styleable2130968893_1 = 1;
    public static final int styleable2130968893_2 = 2;

    /**
     * Attribute sets of the custom views and the positions of their entries, by name.
     */
    public static final int[] loginButton = R.styleable.LoginButton;
    public static final int loginButtonColor = R.styleable.LoginButton_loginButtonColor;
    public static final int[] FILLET_BUTTON = R.styleable.FilletButton;
    public static final int TEXT_SIZE = R.styleable.FilletButton_fb_textSize;
    public static final int TEXT_COLOR = R.styleable.FilletButton_fb_textColor;
    public static final int NORMAL_COLOR = R.styleable.FilletButton_fb_normalColor;
    public static final int PRESSED_COLOR = R.styleable.FilletButton_fb_pressedColor;
    public static final int TEXT = R.styleable.FilletButton_fb_text;
    public static final int RADIUS = R.styleable.FilletButton_fb_radius;
    public static final int[] EditTextLayout = R.styleable.EditTextLayout;
    public static final int EditTextLayout_hint = R.styleable.EditTextLayout_etl_hint;
    public static final int EditTextLayout_text = R.styleable.EditTextLayout_etl_text;
    public static final int EditTextLayout_left_icon = R.styleable.EditTextLayout_etl_left_icon;
    public static final int EditTextLayout_input_enabled = R.styleable.EditTextLayout_etl_input_enabled;
    public static final int EditTextLayout_has_focus_hint = R.styleable.EditTextLayout_etl_has_focus_hint;
    public static final int EditTextLayout_icon_visible = R.styleable.EditTextLayout_etl_icon_visible;
    public static final int EditTextLayout_text_color = R.styleable.EditTextLayout_etl_text_color;
    public static final int EditTextLayout_hint_color = R.styleable.EditTextLayout_etl_hint_color;
    public static final int[] styleableKeyValueView = R.styleable.KeyValueView;
    public static final int styleableKey = R.styleable.KeyValueView_kv_key;
    public static final int styleableValue = R.styleable.KeyValueView_kv_value;
    public static final int styleableDrawable = R.styleable.KeyValueView_kv_drawable;
    public static final int styleableDrawableVisibility = R.styleable.KeyValueView_kv_drawableVisibility;
    public static final int styleableTextHint = R.styleable.KeyValueView_kv_textHint;
    public static final int styleableDrawablePadding = R.styleable.KeyValueView_kv_drawablePadding;
    public static final int styleableKeyColor = R.styleable.KeyValueView_kv_keyColor;
    public static final int styleableValueColor = R.styleable.KeyValueView_kv_valueColor;
    public static final int styleableClickable = R.styleable.KeyValueView_kv_clickable;
    public static final int styleableEnabled = R.styleable.KeyValueView_kv_enabled;
    public static final int styleableKeySize = R.styleable.KeyValueView_kv_keySize;
    public static final int styleableValueSize = R.styleable.KeyValueView_kv_valueSize;
    public static final int styleableValueHintColor = R.styleable.KeyValueView_kv_valueHintColor;
    public static final int styleableHint = R.styleable.KeyValueView_kv_hint;
    public static final int[] itemValueView = R.styleable.ItemValueView;
    public static final int itemValueViewKeyText = R.styleable.ItemValueView_ivv_keyText;
    public static final int itemValueViewValueText = R.styleable.ItemValueView_ivv_valueText;
    public static final int itemValueViewValueHint = R.styleable.ItemValueView_ivv_valueHint;
    public static final int[] numInputRectView = R.styleable.NumInputRectView;
    public static final int numInputRectViewNumberLength = R.styleable.NumInputRectView_nir_numberLength;
    public static final int numInputRectViewBorderWidth = R.styleable.NumInputRectView_nir_borderWidth;
    public static final int numInputRectViewBorderRadius = R.styleable.NumInputRectView_nir_borderRadius;
    public static final int numInputRectViewBorderColor = R.styleable.NumInputRectView_nir_borderColor;
    public static final int numInputRectViewCircleStrokeWidth = R.styleable.NumInputRectView_nir_circleStrokeWidth;
    public static final int numInputRectViewShowText = R.styleable.NumInputRectView_nir_showText;
    public static final int numInputRectViewNumberSize = R.styleable.NumInputRectView_nir_numberSize;
    public static final int numInputRectViewNumberColor = R.styleable.NumInputRectView_nir_numberColor;
    public static final int[] SettingItemView = R.styleable.SettingItemView;
    public static final int SettingItemView_checked = R.styleable.SettingItemView_siv_checked;
    public static final int SettingItemView_text = R.styleable.SettingItemView_siv_text;
    public static final int[] SlideSwitch = R.styleable.SlideSwitch;
    public static final int SlideSwitch_thumb_color = R.styleable.SlideSwitch_ss_thumb_color;
    public static final int SlideSwitch_on_color = R.styleable.SlideSwitch_ss_on_color;
    public static final int SlideSwitch_off_color = R.styleable.SlideSwitch_ss_off_color;
    public static final int SlideSwitch_shape = R.styleable.SlideSwitch_ss_shape;
    public static final int SlideSwitch_mode = R.styleable.SlideSwitch_ss_mode;
    public static final int SlideSwitch_is_open = R.styleable.SlideSwitch_ss_is_open;
}
