/*
 * Shows a month calendar in a popup as wide as the screen, with previous and next arrows and a
 * year-month caption; date picks go straight to the listener handed to the CalendarView. Each
 * arrow click moves the CalendarView by one month and refreshes the caption from it. It then shows
 * or hides the next arrow by comparing the displayed year and month with a Date taken when the
 * popup was built. Any touch that reaches the content root closes the popup.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dradaria.care.R;

import java.util.Date;

import unnamed.ScreenUtil;

public class CalendarPopupWindow extends PopupWindow implements View.OnClickListener, View.OnTouchListener {

    private final CalendarView calendarView;
    /**
     * Captured once in the constructor, so a popup kept across a month boundary keeps comparing
     * against the month it was created in.
     */
    Date today;
    TextView yearMonthText;
    ImageView prevButton;
    ImageView nextButton;

    public CalendarPopupWindow(Context context, CalendarView.OnDateSelectListener listener) {
        // The content is inflated with no parent. Its width is the full screen width reported by
        // ScreenUtil, and its height wraps the content.
        super(LayoutInflater.from(context).inflate(R.layout.calendar_popup_layout, null), ScreenUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置popupwindow的动画
        setAnimationStyle(R.style.PopupAnimation);
        //让popupwindow获取焦点
        setFocusable(true);
        // Together with setFocusable(true), this lets a tap outside the popup dismiss it through
        // the standard PopupWindow behaviour.
        setOutsideTouchable(true);
        // Touches on the content root that child views do not consume reach onTouch below, which
        // dismisses the popup.
        getContentView().setOnTouchListener(this);
        today = new Date();

        yearMonthText = getContentView().findViewById(R.id.tvYearMonth);
        prevButton = getContentView().findViewById(R.id.ivPrevMonth);
        nextButton = getContentView().findViewById(R.id.ivNextMonth);
        calendarView = getContentView().findViewById(R.id.calendarView);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        calendarView.setOnItemClickListener(listener);
        // Only the caption is set here. The next arrow keeps its layout state until the first
        // arrow click runs the checks in onClick.
        yearMonthText.setText(calendarView.getYearAndmonth());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivPrevMonth) {
            calendarView.previousMonth();
            yearMonthText.setText(calendarView.getYearAndmonth());
            // Date.getYear() counts years from 1900, so 1900 is added before comparing with the
            // calendar's year. Date.getMonth() starts at 0 for January, and getmonth() is compared
            // with it unchanged.
            if (calendarView.getYear() < today.getYear() + 1900) {
                nextButton.setVisibility(View.VISIBLE);
                nextButton.setEnabled(true);
            } else if (calendarView.getYear() == today.getYear() + 1900) {
                if (calendarView.getmonth() < today.getMonth()) {
                    nextButton.setVisibility(View.VISIBLE);
                    nextButton.setEnabled(true);
                } else {
                    nextButton.setVisibility(View.INVISIBLE);
                    nextButton.setEnabled(false);
                }

            } else {
                nextButton.setVisibility(View.INVISIBLE);
                nextButton.setEnabled(false);
            }
        } else if (id == R.id.ivNextMonth) {
            calendarView.nextMonth();
            yearMonthText.setText(calendarView.getYearAndmonth());
            // After moving forward, a later year hides the arrow. In the same year, it is hidden
            // once getmonth() is at or past today's getMonth(); an earlier year shows it.
            if (calendarView.getYear() > today.getYear() + 1900) {
                nextButton.setVisibility(View.INVISIBLE);
                nextButton.setEnabled(false);
            } else if (calendarView.getYear() == today.getYear() + 1900) {
                if (calendarView.getmonth() >= today.getMonth()) {
                    nextButton.setVisibility(View.INVISIBLE);
                    nextButton.setEnabled(false);
                } else {
                    nextButton.setVisibility(View.VISIBLE);
                    nextButton.setEnabled(true);
                }

            } else {
                nextButton.setVisibility(View.VISIBLE);
                nextButton.setEnabled(true);
            }
        }
    }

    /**
     * 触摸监听，用于关闭popup
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true even when the popup is already dismissed, so the touch is always consumed.
        if (isShowing()) {
            dismiss();
        }
        return true;
    }
}
