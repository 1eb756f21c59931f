// Stand-in for the NCalendar library (com.necer): only what this app calls.
package com.necer.enumeration;

/**
 * How tapping a date checks it: SINGLE_DEFAULT_UNCHECKED keeps only the tapped date checked
 * (nothing is checked at first); MULTIPLE toggles the tapped date in the checked set.
 */
public enum CheckModel {
    SINGLE_DEFAULT_UNCHECKED,
    MULTIPLE
}
