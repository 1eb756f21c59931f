// Stand-in for the NCalendar library (com.necer): only what this app calls.
package com.necer.enumeration;

/**
 * What changed the calendar: a tapped date, a swipe to another month, or a call such as
 * toNextPager().
 */
public enum DateChangeBehavior {
    CLICK,
    PAGE,
    API
}
