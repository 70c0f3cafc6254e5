/*
 * The constructor bounds and seeds a DatePicker and builds the dialog once; show displays it, and
 * OK turns the picker's date into text.
 */
package com.dalbevo.app.picker.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * A date dialog limited to minYear..maxYear. month is 1 for January; OK gives the listener the
 * date as "2024年3月5日" (month and day not padded).
 */
public class YearRangeDatePickerDialog implements DialogInterface.OnClickListener {
	private final DatePicker picker;
	private final AlertDialog dialog;
	private final DateSelectListener listener;

	public YearRangeDatePickerDialog(String title, Context context, int minYear, int maxYear, int year,
			int month, int day, DateSelectListener listener) {
		this.listener = listener;
		picker = new DatePicker(context);
		Calendar min = Calendar.getInstance();
		// clear() zeroes the time of day, so each bound is midnight on its day rather than
		// carrying the current clock time.
		min.clear();
		min.set(minYear, Calendar.JANUARY, 1);
		Calendar max = Calendar.getInstance();
		max.clear();
		max.set(maxYear, Calendar.DECEMBER, 31);
		picker.setMinDate(min.getTimeInMillis());
		picker.setMaxDate(max.getTimeInMillis());
		// The picker counts months from 0, so month 3 goes in as 2; no change listener is set,
		// since the date is read only on OK.
		picker.init(year, month - 1, day, null);
		dialog = new AlertDialog.Builder(context)
				.setTitle(title)
				.setView(picker)
				.setPositiveButton("确定", this)
				.setNegativeButton("取消", null)
				.create();
	}

	public void show() {
		dialog.show();
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		// Adds 1 back to the 0-based month, so picker month 2 is written as 3.
		listener.onDateSelected(picker.getYear() + "年" + (picker.getMonth() + 1) + "月"
				+ picker.getDayOfMonth() + "日");
	}
}
