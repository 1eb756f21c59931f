// Stand-in for the NCalendar library (com.necer): only what this app calls.
package com.necer.calendar;

public interface ICalendar {
    /**
     * Draws the calendar again (after the painter's data changed).
     */
    void notifyCalendar();
}
