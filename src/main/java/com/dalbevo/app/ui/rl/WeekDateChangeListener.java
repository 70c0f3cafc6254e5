/*
 * When the week strip moves to another week, shows that week's year and month in the navbar and
 * reloads the marked days around the given date.
 */
package com.dalbevo.app.ui.rl;

import com.dalbevo.app.ui.view.WeekViewFlipper;

class WeekDateChangeListener implements WeekViewFlipper.OnDateChangeListener {
    final RlMainFragment fragment;

    WeekDateChangeListener(RlMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateChange(int year, int month, String date) {
        fragment.navbar.setRightText(year+"年"+month+"月");
        // Turns the year and month markers into dashes and drops the day marker, the same way
        // onDateSelected does.
        date = date.replace("年","-").replace("月","-").replace("日","");
        fragment.loadDayInfo(date);
    }

}
