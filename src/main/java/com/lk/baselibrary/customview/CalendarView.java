/*
 * Draws a one-month calendar grid: a row of weekday names and then six rows of seven day cells (42
 * in all), padded with days from the previous and next months. The user can tap a single day that
 * is not after today and not before an optional limit, and the view reports that day. onMeasure
 * fixes the size, and onLayout passes it to DrawStyle.computeLayout, which derives the cell
 * geometry and paints. onDraw then rebuilds dayNumbers through updateDayNumbers before it draws
 * the selection and the day numbers. ACTION_DOWN maps the touch to a cell and stores pendingDate;
 * ACTION_UP commits it as both ends of the selection and notifies the listener. Most methods
 * borrow the one shared calendar field as scratch, so each one resets it with setTime first.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.dradaria.care.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import unnamed.ScreenUtil;

/**
 * The view registers itself as its own touch listener in init, so touches arrive through onTouch
 * rather than onTouchEvent.
 */
public class CalendarView extends View implements View.OnTouchListener {

    /**
     * The reported Date keeps the time of day of the moment the view was built, because every cell
     * date is derived from displayDate.
     */
    public interface OnDateSelectListener {
        void onDateSelected(Date date);
    }

    /**
     * Inner (non-static) class, because its field initializers call the enclosing view's
     * getResources(). It can only be created once the view exists, as init does.
     */
    private class  DrawStyle {
        public float density;
        public int width;
        public int height;
        public float top;
        public float headerHeight;
        public float cellWidth;
        public float cellHeight;
        public float strokeWidth;
        public Paint gridPaint;
        public Paint monthPaint;
        public Paint weekPaint;
        public Paint dayPaint;
        public Paint fillPaint;
        public Paint selectedPaint;
        public Path gridPath;

        public int backgroundColor = Color.parseColor("#FFFFFF");
        private final int textColor = Color.parseColor("#333333");
        private final int darkColor = Color.parseColor("#2d2d2d");
        private final int lineColor = Color.parseColor("#CCCCCC");
        public int selectedTextColor = Color.parseColor("#000000");
        public int pendingColor = getResources().getColor(R.color.calendar_pending);
        public int rangeColor = getResources().getColor(R.color.calendar_range);
        public String[] weekNames = new String[]{"日", "一", "二", "三", "四", "五", "六"};
        public String[] monthNames = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};

        /**
         * Needs width and height from onMeasure first. Example with height 700: cellHeight is
         * first 100, headerHeight is 130 * 0.7 = 91, and the six day rows then share the remaining
         * 609 px, giving 101.5 each.
         */
        public void computeLayout() {

            weekNames = getWeeks();
            monthNames=getMonths();
            float h = height;

            cellHeight = h / 7f;
            headerHeight = cellHeight + 0.3f * cellHeight;
            headerHeight = (float) (headerHeight * 0.7);
            top = 0;
            cellHeight = (h - top - headerHeight) / 6f;

            cellWidth = width / 7f;
            // Half a density-independent pixel, floored at 1 px. At density 1.5 this gives 0.75,
            // which is raised to 1.
            strokeWidth = 0.5f * density;


            if(strokeWidth<1) strokeWidth=1;

            gridPaint = new Paint();
            gridPaint.setColor(lineColor);
            gridPaint.setStyle(Paint.Style.STROKE);
            gridPaint.setStrokeWidth(strokeWidth);

            monthPaint = new Paint();
            monthPaint.setColor(textColor);
            monthPaint.setAntiAlias(true);
            monthPaint.setTextSize(cellHeight * .4f);
            monthPaint.setTypeface(Typeface.DEFAULT_BOLD);

            weekPaint = new Paint();
            weekPaint.setColor(textColor);
            weekPaint.setAntiAlias(true);
            weekPaint.setTextSize(headerHeight * .5f);
            weekPaint.setTypeface(Typeface.DEFAULT_BOLD);

            dayPaint = new Paint();
            dayPaint.setColor(textColor);
            dayPaint.setAntiAlias(true);
            dayPaint.setTextSize(cellHeight * .4f);
            dayPaint.setTypeface(Typeface.DEFAULT_BOLD);

            // The path starts at the origin, so the first rLineTo draws the top edge. The next
            // line marks the bottom of the header.
            gridPath = new Path();
            gridPath.rLineTo(width, 0);
            gridPath.moveTo(0, top + headerHeight);
            gridPath.rLineTo(width, 0);

            // Each pass adds one horizontal line between day rows and one vertical line between
            // columns. The vertical lines run through the header as well.
            for (int i = 1; i < 6; i++) {
                gridPath.moveTo(0, top + headerHeight + (float) i * cellHeight);
                gridPath.rLineTo(width, 0);
                gridPath.moveTo((float) i * cellWidth, top);
                gridPath.rLineTo(0, height - top);
            }

            // The loop stops at 5, so the sixth column divider is added here. The outer left,
            // right and bottom edges get no line.
            gridPath.moveTo((float) 6 * cellWidth, top);
            gridPath.rLineTo(0, height - top);

            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            fillPaint.setColor(darkColor);

            // Its colour is reset for every cell by drawCellBackground, so the colour set here
            // only lasts until the first cell is painted.
            selectedPaint = new Paint();
            selectedPaint.setAntiAlias(true);
            selectedPaint.setStyle(Paint.Style.FILL);
            // 设置选定颜色
            selectedPaint.setColor(rangeColor);
        }
    }

    /**
     * Scratch calendar shared by nearly every method. Callers always setTime before reading it,
     * because the previous user leaves it on an arbitrary day.
     */
    private Calendar calendar;
    private DrawStyle style;
    /**
     * Index of the first cell after the displayed month. Cells from here to 41 belong to the next
     * month.
     */
    private int monthEndIndex;

    /**
     * Day-of-month shown in each of the 6 x 7 cells, filled row by row with Sunday in column 0.
     */
    private final int[] dayNumbers = new int[42];
    /**
     * Index of day 1 of the displayed month, always between 1 and 7, so the first row holds at
     * least one day of the previous month.
     */
    private int firstDayOffset;
    /**
     * Fixed when the view is built. It is not refreshed, so "today" stays the construction day for
     * the life of the view.
     */
    private Date todayDate;
    private Date selectedStartDate;
    private Date selectedEndDate;
    /**
     * Only its year and month drive the grid. Its day and time are whatever month arithmetic left
     * from todayDate.
     */
    private Date displayDate;
    private OnDateSelectListener listener;

    /**
     * Cell date under a finger that is still down. It is committed on ACTION_UP and discarded on
     * ACTION_CANCEL.
     */
    private Date pendingDate;
    private int touchedIndex;
    /**
     * First and last dates visible in the grid, recomputed by updateDayNumbers and used by
     * drawSelection to skip ranges that lie wholly outside it.
     */
    private Date gridStartDate;
    private Date gridEndDate;
    private Calendar limitCalendar;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    /**
     * Calendar.add clamps the day to the new month's length (the 31st becomes the 30th, for
     * example). This is harmless because only the year and month of displayDate are used. Returns
     * the new header label.
     */
    public String previousMonth() {
        this.calendar.setTime(this.displayDate);
        this.calendar.add(Calendar.MONTH, -1);
        this.displayDate = this.calendar.getTime();
        this.invalidate();
        return getYearAndmonth();
    }

    public String nextMonth() {
        this.calendar.setTime(this.displayDate);
        this.calendar.add(Calendar.MONTH, 1);
        this.displayDate = this.calendar.getTime();
        this.invalidate();
        return getYearAndmonth();
    }

    public Date getSelectedEndDate() {
        return this.selectedEndDate;
    }

    public Date getSelectedStartDate() {
        return selectedStartDate;
    }

    public int getYear() {
        this.calendar.setTime(this.displayDate);
        return this.calendar.get(Calendar.YEAR);
    }

    /**
     * Refreshes monthNames for the current locale, then formats the label by country. CN appends
     * the year character, DE, FR, IT, RU and CZ use "month year", and any other country gets "In
     * month year". The month index is zero-based, matching the array.
     */
    public String getYearAndmonth() {
        this.calendar.setTime(this.displayDate);
        int year = this.calendar.get(Calendar.YEAR);
        int month = this.calendar.get(Calendar.MONTH);
        String country = getResources().getConfiguration().locale.getCountry();

        style.monthNames=getMonths();

        if(country.equals("CN")){
            return style.monthNames[month] + " "+year+"年";
        }else if(country.equals("DE")||country.equals("FR")||country.equals("IT")||country.equals("RU")||country.equals("CZ")){
            return style.monthNames[month] + " "+year;
        }else {
            return "In " + style.monthNames[month]+" "+year;
        }

    }

    /**
     * Zero-based, as Calendar.MONTH is.
     */
    public int getmonth() {
        this.calendar.setTime(this.displayDate);
        return calendar.get(Calendar.MONTH);

    }
    /**
     * Example: if the 1st falls on a Wednesday, DAY_OF_WEEK is 4 and the offset becomes 3, so
     * cells 0 to 2 show the last three days of the previous month. For a 30-day month,
     * monthEndIndex is 33 and cells 33 to 41 show days 1 to 9 of the next month.
     */
    private void updateDayNumbers() {
        this.calendar.setTime(this.displayDate);
        this.calendar.set(Calendar.DATE, 1);
        int firstDayOfWeek = this.calendar.get(Calendar.DAY_OF_WEEK);
        // Sunday (1) becomes 8 and then 7, so a month starting on Sunday begins on the second row
        // rather than at cell 0.
        if (firstDayOfWeek == Calendar.SUNDAY) {
            firstDayOfWeek += 7;
        }
        --firstDayOfWeek;

        firstDayOffset = firstDayOfWeek;
        dayNumbers[firstDayOfWeek] = 1;

        if (firstDayOfWeek > 0) {
            // Day 0 rolls back to the last day of the previous month, which gives the number the
            // backward fill counts down from.
            this.calendar.set(Calendar.DATE, 0);
            int date = this.calendar.get(Calendar.DATE);
            for (int i = firstDayOfWeek - 1; i >= 0; --i) {
                dayNumbers[i] = date--;
            }
            // Leaves the calendar on the date in cell 0, which becomes gridStartDate.
            this.calendar.set(Calendar.DATE, dayNumbers[0]);
        }
        gridStartDate = this.calendar.getTime();

        // Next month with day 0 is the last day of the displayed month, so DATE gives the month's
        // length.
        this.calendar.setTime(this.displayDate);
        this.calendar.add(Calendar.MONTH, 1);
        this.calendar.set(Calendar.DATE, 0);
        int days = this.calendar.get(Calendar.DATE);
        for (int i = 1; i < days; ++i) {
            dayNumbers[firstDayOfWeek + i] = i + 1;
        }

        // At most 7 + 31 = 38, so at least four next-month cells always follow.
        monthEndIndex = firstDayOfWeek + days;
        for (int i = monthEndIndex; i < 42; ++i) {
            dayNumbers[i] = i - monthEndIndex + 1;
        }

        if (monthEndIndex < 42) {
            this.calendar.add(Calendar.DATE, 1);
        }

        // After the step to the next month, setting the day from cell 41 gives the last visible
        // date.
        this.calendar.set(Calendar.DATE, dayNumbers[41]);
        gridEndDate = this.calendar.getTime();
    }

    /**
     * Converts the cell index to 1-based row and column and fills the cell, inset by the stroke
     * width on the left and top so the grid lines stay visible.
     */
    private void drawCellBackground(Canvas canvas, int idx, int color) {
        int column = getColumn(idx);
        int row = getRow(idx);

        style.selectedPaint.setColor(color);
        float left = (float) (column - 1) * style.cellWidth
                + style.strokeWidth;

        float top = style.top + style.headerHeight
                + (float) (row - 1)
                * style.cellHeight + style.strokeWidth;

        canvas.drawRect(left, top, left + style.cellWidth - style.strokeWidth, top + style.cellHeight - style.strokeWidth, style.selectedPaint);
    }

    /**
     * Centres the text horizontally and puts the baseline three quarters of the way down the cell.
     */
    private void drawCellText(Canvas canvas, int idx, String text, int color) {
        int column = getColumn(idx);
        int row = getRow(idx);

        style.dayPaint.setColor(color);
        float top = style.top + style.headerHeight + (float) (row - 1) * style.cellHeight;
        float left = style.cellWidth * (float) (column - 1);

        final float textLeft = left + (style.cellWidth - style.dayPaint.measureText(text)) / 2;
        canvas.drawText(
                text,
                textLeft,
                top + style.cellHeight * 3 / 4,
                style.dayPaint

        );
    }

    /**
     * Chooses twelve month labels by the locale's country code, falling back to English
     * abbreviations. The order follows Calendar.MONTH.
     */
    private String[] getMonths() {
        String[] months;
        String country = getResources().getConfiguration().locale.getCountry();

        if(country.equals("CN")){
            months = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
        }else if(country.equals("DE")){
            months = new String[]{"1. Monat", "2. Monat", "3. Monat", "4. Monat", "5. Monat", "6. Monat",
                    "7. Monat","8. Monat","9. Monat","10. Monat","11. Monat","12. Monat"};
        }else if(country.equals("FR")){
            months = new String[]{"Janvier", "Février ", "Mars", "Avril", "Mai", "Juin",
                    "Juillet","Août","Septembre","Octobre","Novembre","Décembre"};
        }else if(country.equals("IT")){
            months = new String[]{"1 mese", "2 mese", "3 mese", "4 mese", "5 mese", "6 mese",
                    "7 mese","8 mese","9 mese","10 mese","11 mese","12 mese"};
        }else if(country.equals("RU")){
            months = new String[]{"Январь", "Февраль", "Март", "Апрель", "Май", "Июнь",
                    "Июль","Август","Сентябрь","Октябрь","Ноябрь","Декабрь"};
        }else if(country.equals("CZ")){
            months = new String[]{"Leden", " Únor", " Březen", " Duben ", "Květen ", "Červen ",
                    "Črvnec ","Srpen ","Září ","Říjen ","Listop ","Prosin"};
        }else {
            months = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        }
        return months;
    }

    /**
     * Labels start with Sunday to match column 0 of the grid built in updateDayNumbers.
     */
    private String[] getWeeks() {
        String[] weeks;
        String country = getResources().getConfiguration().locale.getCountry();

        if(country.equals("CN")){
            weeks = new String[]{"日", "一", "二", "三", "四", "五", "六"};
        }else if(country.equals("DE")){
            weeks = new String[]{"So.", "Mo.", "Di.", "Mi.", "Do.", "Fr.", "Sa."};
        }else if(country.equals("FR")){
            weeks = new String[]{"DIM", "LUN", "MAR", "MER", "JEU", "VEN", "SAM"};
        }else if(country.equals("IT")){
            weeks = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        }else if(country.equals("RU")){
            weeks = new String[]{"Вс", "Пн", "Вт", "Ср", "Чт", "Пт", "Сб"};
        }else if(country.equals("CZ")){
            weeks = new String[]{"Ne", " Po", " Út", " St", " Čt", " Pá", " So "};
        }else {
            weeks = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        }
        return weeks;
    }

    /**
     * The pending cell is painted first. Range cells painted afterwards lie on top of it.
     */
    private void drawSelection(Canvas canvas) {

        if (pendingDate != null) {
            drawCellBackground(canvas, touchedIndex, style.pendingColor);
        }

        // Selection lies wholly before or after the visible grid, so nothing is highlighted.
        if (selectedEndDate.before(gridStartDate) || selectedStartDate.after(gridEndDate)) {
            return;
        }

        int indices[] = {-1, -1};

        // Scans the three segments of the grid in order, setting the scratch calendar to the month
        // each segment belongs to, and stops once the end date is found.
        this.calendar.setTime(this.displayDate);
        this.calendar.add(Calendar.MONTH, -1);
        this.findSelectionRange(0, firstDayOffset, this.calendar, indices);
        if (indices[1] == -1) {
            this.calendar.setTime(this.displayDate);
            this.findSelectionRange(firstDayOffset, monthEndIndex, this.calendar, indices);
        }
        if (indices[1] == -1) {
            this.calendar.setTime(this.displayDate);
            this.calendar.add(Calendar.MONTH, 1);
            this.findSelectionRange(monthEndIndex, 42, this.calendar, indices);
        }

        // An unfound start means the range began before cell 0, and an unfound end means it runs
        // past cell 41, so the highlight is clamped to the grid.
        if (indices[0] == -1) {
            indices[0] = 0;
        }
        if (indices[1] == -1) {
            indices[1] = 41;
        }

        for (int i = indices[0]; i <= indices[1]; i++) {

            drawCellBackground(canvas, i, style.rangeColor);
        }
    }

    /**
     * Matches by exact millisecond equality. This works because the selected dates and the cell
     * dates are all built from displayDate and share its time of day. A date with any other time
     * would never match.
     */
    private void findSelectionRange(int start, int end, Calendar cal, int[] indices) {
        for (int i = start; i < end; i++) {
            cal.set(Calendar.DATE, dayNumbers[i]);
            Date date = cal.getTime();
            if (date.compareTo(selectedStartDate) == 0) {
                indices[0] = i;
            }
            if (date.compareTo(selectedEndDate) == 0) {
                indices[1] = i;
                break;
            }
        }
    }

    /**
     * One-based. For example, index 16 gives column 3, and getRow gives row 3.
     */
    private int getColumn(int idx) {
        return (idx % 7) + 1;
    }

    private int getRow(int idx) {
        return (idx / 7) + 1;
    }

    /**
     * Start and end of the selection and the displayed month all begin at the construction
     * instant, which is how they share one time of day.
     */
    private void init() {
        todayDate = new Date();
        selectedStartDate = todayDate;
        selectedEndDate = todayDate;
        displayDate = todayDate;

        calendar = GregorianCalendar.getInstance();
        calendar.setTime(displayDate);
        style = new DrawStyle();
        style.density = getResources().getDisplayMetrics().density;
        this.setBackgroundColor(style.backgroundColor);

        this.setOnTouchListener(this);
    }

    /**
     * Returns true when the cell date is later than 00:00 of tomorrow, with the seconds left
     * unzeroed. Since cell dates carry the construction time of day, every day from tomorrow on is
     * rejected.
     */
    private boolean isAfterToday(int idx) {
        Calendar rightNow = GregorianCalendar.getInstance();
        Calendar cellCal = GregorianCalendar.getInstance();
        cellCal.setTime(displayDate);

        if (isPreviousMonth(idx)) {
            cellCal.add(Calendar.MONTH, -1);
        } else if (isNextMonth(idx)) {
            cellCal.add(Calendar.MONTH, 1);
        }

        // Lenient setting of the day within the month chosen above reproduces the cell's actual
        // date.
        cellCal.set(Calendar.DATE, dayNumbers[idx]);

        rightNow.set(Calendar.HOUR_OF_DAY, 0);
        rightNow.set(Calendar.MINUTE, 0);
        rightNow.add(Calendar.DATE, 1);    // 加一天
        if (cellCal.compareTo(rightNow) > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the cell falls before the limit's day start. It returns false when no
     * limit has been set.
     */
    private boolean isAfterLimit(int idx) {
        if (limitCalendar != null) {
            Calendar cellCal = GregorianCalendar.getInstance();
            cellCal.setTime(displayDate);

            if (isPreviousMonth(idx)) {
                cellCal.add(Calendar.MONTH, -1);
            } else if (isNextMonth(idx)) {
                cellCal.add(Calendar.MONTH, 1);
            }

            cellCal.set(Calendar.DATE, dayNumbers[idx]);

            // These set calls change the stored Calendar object, which is the instance handed to
            // setLimitCalendar.
            limitCalendar.set(Calendar.HOUR_OF_DAY, 0);
            limitCalendar.set(Calendar.MINUTE, 0);
            if (limitCalendar.getTimeInMillis() > cellCal.getTimeInMillis()) {
                return true;
            }
        }
        return false;
    }

    private boolean isPreviousMonth(int idx) {
        return idx < firstDayOffset;
    }

    private boolean isNextMonth(int idx) {
        return idx >= monthEndIndex;
    }

    /**
     * Taps on the header select nothing but still trigger a redraw.
     */
    private void selectAt(float x, float y) {

        if (y <= style.top + style.headerHeight) {
            // Month/week header
        }
        else{
            // Example with cellWidth 100, headerHeight 91 and cellHeight 101.5: a tap at (250,
            // 300) gives column 3 and row 1 + floor(209 / 101.5) = 3, so the index is 16.
            final int col = (int) (1 + Math.floor(x / style.cellWidth));
            int row = 1 + (int) Math.floor((y - (style.top + style.headerHeight)) / style.cellHeight);
            touchedIndex = (7 * (row - 1)) + (col - 1);

            // A blocked cell leaves pendingDate null and skips the redraw, so ACTION_UP then
            // commits nothing.
            if (isAfterLimit(touchedIndex) || isAfterToday(touchedIndex)) {
                return;
            }

            this.calendar.setTime(this.displayDate);
            if (isPreviousMonth(touchedIndex)) {
                this.calendar.add(Calendar.MONTH, -1);
            } else if (isNextMonth(touchedIndex)) {
                this.calendar.add(Calendar.MONTH, 1);
            }

            this.calendar.set(Calendar.DATE, dayNumbers[touchedIndex]);
            pendingDate = this.calendar.getTime();
        }
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(style.gridPath, style.gridPaint);
        float textBottom = style.top + style.headerHeight * 3 / 4;
        for (int i = 0; i < style.weekNames.length; ++i) {
            float textLeft = i * style.cellWidth + (style.cellWidth -style.weekPaint.measureText(style.weekNames[i])) / 2;
            canvas.drawText(
                    style.weekNames[i],
                    textLeft,
                    textBottom,
                    style.weekPaint
            );
        }

        // Must run before drawSelection and the day loop, which read dayNumbers, firstDayOffset,
        // monthEndIndex and the grid bounds that it sets.
        updateDayNumbers();
        drawSelection(canvas);

        this.calendar.setTime(this.displayDate);
        // The year and zero-based month are concatenated as text. Equal strings mean that today
        // falls in the displayed month.
        String yearMonth1 = "" + this.calendar.get(Calendar.YEAR) + this.calendar.get(Calendar.MONTH);
        this.calendar.setTime(todayDate);
        String yearMonth2 = "" + this.calendar.get(Calendar.YEAR) + this.calendar.get(Calendar.MONTH);
        int todayIdx = -1;
        if (yearMonth1.equals(yearMonth2)) {
            int date = this.calendar.get(Calendar.DATE);
            // For example, an offset of 3 and the 15th of the month give cell 17.
            todayIdx = firstDayOffset + date - 1;
        }

        // Days outside the month and days that cannot be selected are drawn in the grid-line grey.
        // Today is drawn in selectedTextColor whatever its other state.
        for (int i = 0; i < 42; i++) {
            int color = style.textColor;
            if (isPreviousMonth(i)
                    || isNextMonth(i)
                    || (isAfterLimit(i) || isAfterToday(i))) {
                color = style.lineColor;
            }

            if (todayIdx != -1
                    && i == todayIdx) {
                color = style.selectedTextColor;
            }

            drawCellText(canvas, i, "" + dayNumbers[i], color);
        }

        super.onDraw(canvas);
    }

    /**
     * Recomputes the geometry only when the bounds change. It relies on onMeasure having already
     * set style.width and style.height.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        if (changed) {
            style.computeLayout();
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Ignores the parent's constraints. The width is the screen width less 28 dp and the height is
     * two fifths of the screen height, and super.onMeasure with EXACTLY specs resolves the
     * measured size to those values.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        style.width = getResources().getDisplayMetrics().widthPixels-
                ScreenUtil.dpToPx(getContext(),28);
        style.height =  getResources().getDisplayMetrics().heightPixels*2/5;

        int finalWidth = MeasureSpec.makeMeasureSpec(style.width,
                MeasureSpec.EXACTLY);
        int finalHeight = MeasureSpec.makeMeasureSpec(style.height,
                MeasureSpec.EXACTLY);

        this.setMeasuredDimension(finalWidth, finalHeight);

        super.onMeasure(finalWidth, finalHeight);
    }

    /**
     * Returns true so that the view keeps receiving the ACTION_UP after an ACTION_DOWN.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.selectAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // Commits a one-day selection. The listener is called without a null check, so
                // setOnItemClickListener must have been called before the first completed tap.
                if (pendingDate != null) {
                    selectedStartDate = selectedEndDate = pendingDate;
                    listener.onDateSelected(selectedEndDate);
                    pendingDate = null;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pendingDate = null;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Kept by reference, and isAfterLimit later zeroes its hour and minute in place.
     */
    public void setLimitCalendar(Calendar limitCalendar) {
        this.limitCalendar = limitCalendar;
    }

    public void setOnItemClickListener(OnDateSelectListener dateSelectListener) {
        this.listener = dateSelectListener;
    }
}
