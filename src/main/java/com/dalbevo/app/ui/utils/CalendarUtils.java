package com.dalbevo.app.ui.utils;

import java.util.Calendar;

/**
 * Month facts for the week strip. Months count 1 (January) to 12, and 0 stands for the December
 * before January; weekdays count 0 (Sunday) to 6 (Saturday), the strip's columns.
 */
public class CalendarUtils {

    public boolean isLeapYear(int year) {
        // Gregorian rule: 2024 and 2000 are leap years, 1900 and 2023 are not.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * Month 0 (the December before) gives 31, as does January.
     */
    public int getDaysInMonth(boolean leapYear, int month) {
        switch (month) {
            case 2:
                return leapYear ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    public int getFirstWeekdayOfMonth(int year, int month) {
        return getWeekdayOfDate(year, month, 1);
    }

    public int getWeekdayOfDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months start at 0, hence month - 1; month 0 gives -1, which the default lenient
        // Calendar reads as December of the year before.
        calendar.set(year, month - 1, day);
        // DAY_OF_WEEK runs 1 (Sunday) to 7, so this returns 0 to 6.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
