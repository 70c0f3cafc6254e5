/*
 * Turns a tap on a week-grid cell into a day-click callback. It finds the cell's column in its row
 * and the row's position in the calendar layout, then reports both with that column's date key.
 */
package com.dalbevo.app.ui.view;

import android.view.View;
import android.view.ViewGroup;

class DayCellClickListener implements View.OnClickListener {
	final WeekViewFlipper flipper;

	DayCellClickListener(WeekViewFlipper view) {
		flipper = view;
	}

	@Override
	public void onClick(View sender) {
		ViewGroup rowGroup = (ViewGroup) sender.getParent();
		int dayIndex = 0;
		for (int i = 0; i < rowGroup.getChildCount(); i++) {
			if (sender.equals(rowGroup.getChildAt(i))) {
				dayIndex = i;
				break;
			}
		}

		ViewGroup calendarLayout = (ViewGroup) rowGroup.getParent();
		int rowIndex = 0;
		for (int j = 0; j < calendarLayout.getChildCount(); j++) {
			if (rowGroup.equals(calendarLayout.getChildAt(j))) {
				rowIndex = j;
				break;
			}
		}

		if (flipper.dayClickListener != null) {
			// dateKeys holds the week last rendered; the flipper builds a single row per page, so
			// rowIndex comes out 0.
			flipper.dayClickListener.onDayClick(rowIndex, dayIndex, flipper.dateKeys[dayIndex]);
		}
	}
}
