/*
 * Handles a tap on a day in the week strip. It highlights the day and, only when the day differs
 * from the last tapped one, updates the navbar month and loads that day's entries.
 */
package com.dalbevo.app.ui.rl;

import com.dalbevo.app.R;
import com.dalbevo.app.ui.view.WeekViewFlipper;

import java.text.ParseException;

class WeekDayClickListener implements WeekViewFlipper.OnDayClickListener {
    final RlMainFragment fragment;

    WeekDayClickListener(RlMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDayClick(int rowIndex, int dayIndex, String date) {
        fragment.selectedDate = date;
        fragment.weekCalendar.clearDayBackgrounds();
        fragment.weekCalendar.putDayBackground(date, R.drawable.calendar_date_focused_blue);

        // The highlight is redrawn on every tap, but the reload runs only for a new date.
        if (fragment.lastSelectedDate == null || !fragment.lastSelectedDate.equals(date)) {
            fragment.lastSelectedDate = date;

            try {
                // This parse only checks that the text fits dayFormat. A ParseException skips
                // everything below, although lastSelectedDate has already been updated.
                fragment.dayFormat.parse(fragment.lastSelectedDate);
                fragment.displayYear = Integer.parseInt(date.substring(0, date.indexOf("-")));
                // Month is the text between the first and last dash. In yyyy-MM-dd the dashes sit
                // at indexes 4 and 7, so characters 5 and 6 are read.
                fragment.displayMonth = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
                date = fragment.dayFormat.format(fragment.dayFormat.parse(date));
                // pickedDate keeps only the yyyy-MM part of the reformatted date.
                fragment.pickedDate = date.substring(0, date.lastIndexOf("-"));
                fragment.navbar.setRightText(fragment.displayYear + "年"
                        + fragment.displayMonth + "月");
                fragment.loadDayDetail(date);
                
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
