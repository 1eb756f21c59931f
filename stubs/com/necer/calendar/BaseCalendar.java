// Stand-in for the NCalendar library (com.necer): only what this app calls.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * A month grid of real dates (weeks start on Sunday, with the neighbouring months' days filling
 * the first and last week). Swiping or toLastPager/toNextPager shows another month; tapping a day
 * of the shown month checks it per the CheckModel. Every cell is drawn through the painter.
 */
public abstract class BaseCalendar extends View implements ICalendar {
    private static final LocalDate MIN_DATE = new LocalDate(1901, 1, 1);
    private static final LocalDate MAX_DATE = new LocalDate(2099, 12, 31);

    private LocalDate pageMonth = new LocalDate().withDayOfMonth(1);
    private final List<LocalDate> checkedDates = new ArrayList<>();
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_UNCHECKED;
    private CalendarPainter calendarPainter;
    private OnCalendarMultipleChangedListener onCalendarMultipleChangedListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCalendarPainter(CalendarPainter calendarPainter) {
        this.calendarPainter = calendarPainter;
        invalidate();
    }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
    }

    public void setOnCalendarMultipleChangedListener(OnCalendarMultipleChangedListener listener) {
        onCalendarMultipleChangedListener = listener;
    }

    public void toLastPager() {
        toPager(-1, DateChangeBehavior.API);
    }

    public void toNextPager() {
        toPager(1, DateChangeBehavior.API);
    }

    @Override
    public void notifyCalendar() {
        invalidate();
    }

    private void toPager(int months, DateChangeBehavior behavior) {
        LocalDate month = pageMonth.plusMonths(months);
        if (month.isBefore(MIN_DATE.withDayOfMonth(1)) || month.isAfter(MAX_DATE)) {
            return;
        }
        pageMonth = month;
        invalidate();
        notifyChanged(behavior);
    }

    private void notifyChanged(DateChangeBehavior behavior) {
        if (onCalendarMultipleChangedListener == null) {
            return;
        }
        List<LocalDate> inPage = new ArrayList<>();
        for (LocalDate date : checkedDates) {
            if (isInPageMonth(date)) {
                inPage.add(date);
            }
        }
        onCalendarMultipleChangedListener.onCalendarChange(this, pageMonth.getYear(), pageMonth.getMonthOfYear(),
                inPage, new ArrayList<>(checkedDates), behavior);
    }

    private boolean isInPageMonth(LocalDate date) {
        return date.getYear() == pageMonth.getYear() && date.getMonthOfYear() == pageMonth.getMonthOfYear();
    }

    /**
     * The shown month's weeks, 7 dates each, from the Sunday on or before its first day.
     */
    private List<LocalDate> pageDates() {
        int lead = pageMonth.getDayOfWeek() % 7;
        int weeks = (lead + pageMonth.dayOfMonth().getMaximumValue() + 6) / 7;
        LocalDate start = pageMonth.minusDays(lead);
        List<LocalDate> dates = new ArrayList<>();
        for (int i = 0; i < weeks * 7; i++) {
            dates.add(start.plusDays(i));
        }
        return dates;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width * 6 / 7, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<LocalDate> dates = pageDates();
        int weeks = dates.size() / 7;
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) weeks;
        LocalDate today = new LocalDate();
        for (int i = 0; i < dates.size(); i++) {
            LocalDate date = dates.get(i);
            RectF rect = new RectF(cellWidth * (i % 7), cellHeight * (i / 7),
                    cellWidth * (i % 7 + 1), cellHeight * (i / 7 + 1));
            // With no painter set, this stub draws only the bare day number in black or light
            // grey, whereas the NCalendar library falls back to its own built-in painter.
            if (calendarPainter == null) {
                textPaint.setColor(isInPageMonth(date) ? Color.BLACK : Color.LTGRAY);
                canvas.drawText(String.valueOf(date.getDayOfMonth()), rect.centerX(), rect.centerY(), textPaint);
            } else if (date.isBefore(MIN_DATE) || date.isAfter(MAX_DATE)) {
                calendarPainter.onDrawDisableDate(canvas, rect, date);
            } else if (!isInPageMonth(date)) {
                calendarPainter.onDrawLastOrNextMonth(canvas, rect, date, checkedDates);
            } else if (date.equals(today)) {
                calendarPainter.onDrawToday(canvas, rect, date, checkedDates);
            } else {
                calendarPainter.onDrawCurrentMonthOrWeek(canvas, rect, date, checkedDates);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > getWidth() / 5f && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    // This stub switches month at once when the finger lifts and plays no page
                    // animation, whereas the library's calendar extends ViewPager and pages
                    // between months.
                    toPager(dx < 0 ? 1 : -1, DateChangeBehavior.PAGE);
                } else {
                    performClick();
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void onTap(float x, float y) {
        List<LocalDate> dates = pageDates();
        int column = Math.min(6, (int) (x / (getWidth() / 7f)));
        int row = Math.min(dates.size() / 7 - 1, (int) (y / (getHeight() / (float) (dates.size() / 7))));
        LocalDate date = dates.get(Math.max(0, row) * 7 + Math.max(0, column));
        if (!isInPageMonth(date)) {
            return;
        }
        if (checkModel == CheckModel.MULTIPLE) {
            if (!checkedDates.remove(date)) {
                checkedDates.add(date);
            }
        } else {
            checkedDates.clear();
            checkedDates.add(date);
        }
        invalidate();
        notifyChanged(DateChangeBehavior.CLICK);
    }
}
