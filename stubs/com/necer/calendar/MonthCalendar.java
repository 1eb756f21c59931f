// Stand-in for the NCalendar library (com.necer): only what this app calls.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The month view of the calendar (see BaseCalendar).
 */
public class MonthCalendar extends BaseCalendar {

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
