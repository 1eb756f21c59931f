// Stand-in for the NCalendar library (com.necer): only what this app calls.
package com.necer.utils;

import java.util.ArrayList;
import java.util.List;

public class CalendarUtil {

    /**
     * Public holidays as yyyy-MM-dd. The stand-in ships no holiday table: empty.
     */
    public static List<String> getHolidayList() {
        return new ArrayList<>();
    }

    /**
     * Weekend days that are working days, as yyyy-MM-dd. The stand-in ships no table: empty.
     */
    public static List<String> getWorkdayList() {
        return new ArrayList<>();
    }
}
