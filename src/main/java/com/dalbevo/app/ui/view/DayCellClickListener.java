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
		// The cell's position among its row siblings is its column, which indexes dateKeys.
		ViewGroup rowGroup = (ViewGroup) sender.getParent();
		int weekIndex = 0;
		for (int i = 0; i < rowGroup.getChildCount(); i++) {
			if (sender.equals(rowGroup.getChildAt(i))) {
				weekIndex = i;
				break;
			}
		}

		ViewGroup pageLayout = (ViewGroup) rowGroup.getParent();
		// The row's position in the week container is always 0, since each page holds a single
		// row.
		int pageIndex = 0;
		for (int j = 0; j < pageLayout.getChildCount(); j++) {
			if (rowGroup.equals(pageLayout.getChildAt(j))) {
				pageIndex = j;
				break;
			}
		}

		if (flipper.dayClickListener != null) {
			// dateKeys reflects the last render, which is the page currently shown.
			flipper.dayClickListener.onDayClick(pageIndex, weekIndex, flipper.dateKeys[weekIndex]);
		}
	}
}
