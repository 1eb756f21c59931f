// Stand-in for the NCalendar library (com.necer): only what this app calls.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

import java.util.List;

public interface OnCalendarMultipleChangedListener {
    /**
     * @param year                  shown year
     * @param month                 shown month, 1..12
     * @param currPagerCheckedList  checked dates within the shown month
     * @param totalCheckedList      all checked dates
     */
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, List<LocalDate> currPagerCheckedList,
                          List<LocalDate> totalCheckedList, DateChangeBehavior dateChangeBehavior);
}
