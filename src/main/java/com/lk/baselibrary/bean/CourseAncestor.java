package com.lk.baselibrary.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Where a course is drawn on the timetable: row is the weekday (1 Monday .. 7 Sunday), col the
 * first lesson (1 .. 8) and rowNum the number of lessons; the weeks it shows in, its colour and
 * text, and whether it is shown at all.
 */
public class CourseAncestor implements Serializable {
    private int row;
    private int col;
    private int rowNum = 1;
    private int color;
    private String text;
    private boolean displayable = true;
    private final ArrayList<Integer> showIndexes = new ArrayList<>();

    public CourseAncestor() {
    }

    public CourseAncestor(int row, int col, int rowNum) {
        this.row = row;
        this.col = col;
        this.rowNum = rowNum;
    }

    /** A fresh course is shown and has no weeks until they are added. */
    public void init() {
        displayable = true;
        showIndexes.clear();
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public int getRowNum() {
        return rowNum;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isDisplayable() {
        return displayable;
    }

    public void setDisplayable(boolean displayable) {
        this.displayable = displayable;
    }

    public List<Integer> getShowIndexes() {
        return showIndexes;
    }

    public void addIndex(int week) {
        showIndexes.add(week);
    }

    /** Whether the course is drawn in the given week of the term. */
    public boolean shownInWeek(int week) {
        return displayable && showIndexes.contains(week);
    }
}
