/*
 * Turns seven TextViews into Monday-to-Sunday toggles whose checked state lives in each view's tag
 * as a Boolean, and converts that state to and from Chinese day labels. bindViews must run first;
 * initDay or applySelection then sets each tag before getSelectedText reads it, since an untagged
 * view makes the Boolean unboxing throw. The static methods convert between labels and
 * seven-character bit strings that start with Sunday.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import cn.dradaria.care.R;

public class WeekdayPicker {

    Context context;
    TextView mondayView;
    TextView tuesdayView;
    TextView wednesdayView;
    TextView thursdayView;
    TextView fridayView;
    TextView saturdayView;
    TextView sundayView;

    public String selectedText;
    /**
     * getSelectedText compares against this to collapse a full week to 每天; it has no trailing
     * space because Sunday is appended without one.
     */
    String allDaysText ="周一 周二 周三 周四 周五 周六 周日";
    public WeekdayPicker(Context context){
        this.context = context;
    }

    /**
     * bits needs at least seven characters, index 0 being Sunday; the output lists Monday first
     * with a space after each day but Sunday, so "0101000" gives "周一 周三 " and "0000000" gives an
     * empty string.
     */
    public static String bitsToLabel(String bits) {
        // Whole-week, weekend and weekday patterns are checked first; weekend is "1000001" because
        // Sunday is index 0 and Saturday index 6.
        if ("1111111".equals(bits)) return "每天";
        if ("1000001".equals(bits)) return "周末";
        if ("0111110".equals(bits)) return "周一至周五";

        String label = "";
        if (bits.charAt(1) == '1') label += "周一 ";
        if (bits.charAt(2) == '1') label += "周二 ";
        if (bits.charAt(3) == '1') label += "周三 ";
        if (bits.charAt(4) == '1') label += "周四 ";
        if (bits.charAt(5) == '1') label += "周五 ";
        if (bits.charAt(6) == '1') label += "周六 ";
        if (bits.charAt(0) == '1') label += "周日";
        return label;
    }


    private void setAllChecked(boolean checked) {
        initDay(mondayView,checked);
        initDay(tuesdayView,checked);
        initDay(wednesdayView,checked);
        initDay(thursdayView,checked);
        initDay(fridayView,checked);
        initDay(saturdayView,checked);
        initDay(sundayView,checked);
    }

    /**
     * Inverse of bitsToLabel: each day found anywhere in the label sets its bit, so "周一 周三 " gives
     * "0101000".
     */
    public static String labelToBits(String label) {
        if ("每天".equals(label)) return "1111111";
        if ("周末".equals(label)) return "1000001";
        if ("周一至周五".equals(label)) return "0111110";

        String bits = "";
        // 下标0是周日，1是周一，以此类推
        bits += label.contains("周日") ? "1" : "0";
        bits += label.contains("周一") ? "1" : "0";
        bits += label.contains("周二") ? "1" : "0";
        bits += label.contains("周三") ? "1" : "0";
        bits += label.contains("周四") ? "1" : "0";
        bits += label.contains("周五") ? "1" : "0";
        bits += label.contains("周六") ? "1" : "0";
        return bits;
    }

    //获取选择的星期
    public String getSelectedText() {
        // Rebuilt from scratch on each call and also kept in the public field.
        selectedText = "";
        boolean mondayChecked = (Boolean) mondayView.getTag();
        boolean tuesdayChecked = (Boolean) tuesdayView.getTag();
        boolean wednesdayChecked = (Boolean) wednesdayView.getTag();
        boolean thursdayChecked = (Boolean) thursdayView.getTag();
        boolean fridayChecked = (Boolean) fridayView.getTag();
        boolean saturdayChecked = (Boolean) saturdayView.getTag();
        boolean sundayChecked = (Boolean) sundayView.getTag();

        if (mondayChecked) selectedText += "周一 ";
        if (tuesdayChecked) selectedText += "周二 ";
        if (wednesdayChecked) selectedText += "周三 ";
        if (thursdayChecked) selectedText += "周四 ";
        if (fridayChecked) selectedText += "周五 ";
        if (saturdayChecked) selectedText += "周六 ";
        if (sundayChecked) selectedText += "周日";

        // The weekday literal keeps Friday's trailing space and the weekend one has none, matching
        // how days are appended above.
        if (selectedText.equals(allDaysText)) selectedText = "每天";
        if (selectedText.equals("周一 周二 周三 周四 周五 ")) selectedText = "周一至周五";
        if (selectedText.equals("周六 周日")) selectedText = "周末";

        return selectedText;
    }
    //设置选择星期
    public void applySelection(String selectedText){
        // Special labels are tested in order, so text containing 每天 counts as every day even if it
        // holds other words.
        boolean everyDay = selectedText.contains("每天");
        boolean weekend = selectedText.contains("周末");
        boolean weekDay = selectedText.contains("周一至周五");
        if (everyDay){
            initDay(mondayView,true);
            initDay(tuesdayView,true);
            initDay(wednesdayView,true);
            initDay(thursdayView,true);
            initDay(fridayView,true);
            initDay(saturdayView,true);
            initDay(sundayView,true);

        } else if (weekend) {
            setAllChecked(false);
            initDay(saturdayView,true);
            initDay(sundayView,true);
        } else if (weekDay) {
            setAllChecked(true);
            initDay(saturdayView,false);
            initDay(sundayView,false);
        }else {
            // Matches single characters, so "周一 周三" checks only Monday and Wednesday; any day not
            // mentioned is unchecked.
            initDay(mondayView,selectedText.contains("一"));
            initDay(tuesdayView,selectedText.contains("二"));
            initDay(wednesdayView,selectedText.contains("三"));
            initDay(thursdayView,selectedText.contains("四"));
            initDay(fridayView,selectedText.contains("五"));
            initDay(saturdayView,selectedText.contains("六"));
            initDay(sundayView,selectedText.contains("日"));
        }
    }

    /**
     * Sets tag, background and text color, then installs a click listener that replaces any
     * earlier one; Context.getDrawable needs API 21, and that lint warning is suppressed.
     */
    @SuppressLint("NewApi")
    public void initDay(TextView dayView, boolean isChecked) {
        dayView.setTag(isChecked);
        dayView.setBackground( isChecked ? context.getDrawable(R.drawable.checkedbackground) : context.getDrawable(R.drawable.uncheckedbackground));
        dayView.setTextColor(isChecked ? Color.WHITE : context.getResources().getColor(R.color.weekday_unchecked_text));
        //点击事件
        dayView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // Reads the tag at click time rather than the isChecked argument, so each click
                // flips the current state.
                boolean clicked = (Boolean) dayView.getTag();//选中 true
                if (clicked) {
                    dayView.setBackground(context.getDrawable(R.drawable.uncheckedbackground));
                    dayView.setTextColor(context.getResources().getColor(R.color.weekday_unchecked_text));
                    dayView.setTag(false);
                } else {
                    dayView.setBackground(context.getDrawable(R.drawable.checkedbackground));
                    dayView.setTextColor(Color.WHITE);
                    dayView.setTag(true);
                }
            }
        });
    }

    /**
     * Expects at least seven views from Monday to Sunday, unlike the bit strings, which start with
     * Sunday; fewer throw ArrayIndexOutOfBoundsException.
     */
    public void bindViews(TextView ...views) {
        mondayView = views[0];
        tuesdayView = views[1];
        wednesdayView = views[2];
        thursdayView = views[3];
        fridayView = views[4];
        saturdayView = views[5];
        sundayView = views[6];

    }
}
