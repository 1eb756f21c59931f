// Stand-in for the NCalendar library (com.necer): only what this app calls.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Draws one day cell; checkedDateList holds the checked dates.
 */
public interface CalendarPainter {
    void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList);

    void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList);

    void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList);

    /**
     * A date outside the calendar's range (1901-01-01 .. 2099-12-31).
     */
    void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate);
}
