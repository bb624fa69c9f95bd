/*
 * Keeps a list of courses and turns it into child views. Adding, clearing or changing the week
 * rebuilds every child through updateView, while onMeasure and onLayout place each child from the
 * CourseAncestor in its tag. Empty cells are added before course cells, so a course cell draws
 * above the empty cell under it and gets its touches. Measure and layout share cellHeight, so both
 * use the same grid.
 */
package cn.dradaria.care.customview.course;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lk.baselibrary.bean.CourseAncestor;

import java.util.ArrayList;
import java.util.List;

/**
 * The week timetable: 7 weekday columns by 8 lessons. Each course of the current week is a
 * coloured cell spanning its lessons; tapping it reports the courses in that cell, a long press
 * asks to delete them, and tapping an empty cell reports that cell.
 */
public class CourseView extends ViewGroup {
    private static final int DAYS = 7;
    /**
     * Together with DAYS, this fixes the grid at 7 by 8, so updateView always builds 56 empty
     * cells.
     */
    private static final int LESSONS = 8;

    public interface OnItemClickListener {
        void onEmptyClick(CourseAncestor target, View view);

        void onCourseClick(List<CourseAncestor> targets, View courseItem);

        void onCourseDelete(List<CourseAncestor> target, View view);
    }

    /**
     * All courses of every week; only those whose shownInWeek(currentWeek) is true get views.
     */
    private final List<CourseAncestor> courses = new ArrayList<>();
    private OnItemClickListener listener;
    private float cellRatio = 1f;
    private int marginHorizontal;
    private int marginVertical;
    private int currentWeek = 1;

    public CourseView(Context context) {
        this(context, null);
    }

    public CourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Builds the 56 empty cells at once, so the grid is tappable before any course is added.
        updateView();
    }

    /** Height of a lesson as a multiple of a day's width, at most 55dp as in the lesson column. */
    public CourseView setCellRatio(float ratio) {
        cellRatio = ratio;
        requestLayout();
        return this;
    }

    public CourseView setCellMargins(int horizontal, int vertical) {
        marginHorizontal = horizontal;
        marginVertical = vertical;
        requestLayout();
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setCurrentWeek(int week) {
        currentWeek = week;
        updateView();
    }

    public void clearCourses() {
        courses.clear();
        updateView();
    }

    public void addCourse(CourseAncestor course) {
        courses.add(course);
        updateView();
    }

    /** Rebuilds the cells from the courses shown in the current week. */
    public void updateView() {
        removeAllViews();
        for (int day = 1; day <= DAYS; day++) {
            for (int lesson = 1; lesson <= LESSONS; lesson++) {
                final CourseAncestor empty = new CourseAncestor(day, lesson, 1);
                View cell = new View(getContext());
                cell.setTag(empty);
                cell.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onEmptyClick(empty, v);
                    }
                });
                addView(cell);
            }
        }
        // A course that shares its row and column with others still gets its own view. Such views
        // stack at the same place, and the last one added is on top.
        for (CourseAncestor course : courses) {
            if (!course.shownInWeek(currentWeek)) {
                continue;
            }
            // Each course view carries the full list of this week's courses at its row and column,
            // itself included, so a tap on the top view reports all of them.
            final List<CourseAncestor> inCell = new ArrayList<>();
            for (CourseAncestor other : courses) {
                if (other.shownInWeek(currentWeek) && other.getRow() == course.getRow() && other.getCol() == course.getCol()) {
                    inCell.add(other);
                }
            }
            TextView item = new TextView(getContext());
            item.setTag(course);
            item.setText(course.getText());
            item.setTextSize(11);
            item.setTextColor(0xFFFFFFFF);
            item.setGravity(Gravity.CENTER);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(8f);
            background.setColor(course.getColor() == 0 ? 0xFF2F80ED : course.getColor());
            item.setBackground(background);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCourseClick(inCell, v);
                }
            });
            item.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onCourseDelete(inCell, v);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
            addView(item);
        }
    }

    private int cellHeight(int cellWidth) {
        // Caps the lesson height in pixels. With density 2 the cap is 110px, so a 100px column at
        // ratio 1.2 gives 110 rather than 120.
        int max = (int) (55 * getResources().getDisplayMetrics().density);
        return Math.min(max, (int) (cellWidth * cellRatio));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Uses integer division: a width of 703px gives 100px columns and leaves 3px unused at the
        // right.
        int cellWidth = width / DAYS;
        int cellHeight = cellHeight(cellWidth);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CourseAncestor cell = (CourseAncestor) child.getTag();
            // The height spans getRowNum lessons, at least one, minus the top and bottom margins.
            // With 110px lessons, rowNum 2 and margin 4, this is 212; a negative result is clamped
            // to 0 below.
            int h = cellHeight * Math.max(1, cell.getRowNum()) - 2 * marginVertical;
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth - 2 * marginHorizontal, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY));
        }
        // The view always claims the full width and eight lessons of height, whatever the height
        // spec asks.
        setMeasuredDimension(width, cellHeight * LESSONS);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / DAYS;
        int cellHeight = cellHeight(cellWidth);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CourseAncestor cell = (CourseAncestor) child.getTag();
            // Horizontal position comes from getRow and vertical position from getCol, both
            // counted from 1; the margins shift the child inside its cell.
            int left = (cell.getRow() - 1) * cellWidth + marginHorizontal;
            int top = (cell.getCol() - 1) * cellHeight + marginVertical;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
