package com.dalbevo.app.picker.widget;

/**
 * Receives the date picked in YearRangeDatePickerDialog, as text such as "2024年3月5日".
 */
public interface DateSelectListener {
	/**
	 * Called only when OK is pressed, never on cancel.
	 */
	void onDateSelected(String date);
}
