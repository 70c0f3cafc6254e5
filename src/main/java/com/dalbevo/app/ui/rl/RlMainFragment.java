/*
 * Runs the calendar screen: a week strip that marks days with entries, a list of the selected
 * day's entries, and a date picker opened from the navbar. onCreate fixes today's date and fires
 * two requests, one for the marked days around today and one for today's entries. initData wires
 * up the views and listeners. Day clicks and picker choices reload the list through loadDayDetail,
 * while picker choices and week swipes reload the marks through loadDayInfo. selectedDate,
 * lastSelectedDate and pickedDate are shared with the listener classes.
 */
package com.dalbevo.app.ui.rl;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.picker.widget.YearRangeDatePickerDialog;
import com.dalbevo.app.picker.widget.DateSelectListener;
import com.dalbevo.app.ui.adapter.CalendarAdapter;
import com.dalbevo.app.ui.navbar.BaseAppNavbarFragment;
import com.dalbevo.app.ui.utils.DateUtils;
import com.dalbevo.app.ui.view.WeekViewFlipper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RlMainFragment extends BaseAppNavbarFragment implements
		DateSelectListener {
	Context context;
	private ListView listView;
	YearRangeDatePickerDialog datePicker;

	SimpleDateFormat dayFormat;
	private SimpleDateFormat monthFormat;
	private String currentDate, initialDate;
	String pickedDate;
	private int year, month, day;
	int displayYear, displayMonth;
	/**
	 * yyyy-MM-dd text of the highlighted day. RlItemClickListener hands it to RlDetailActivity.
	 */
	String selectedDate;
	/**
	 * Lets WeekDayClickListener skip the reload when the same day is tapped again.
	 */
	String lastSelectedDate = null;
	
	/**
	 * Raw text of the last successful day-entry response. RlDetailLoadHandler stores it and
	 * RlItemClickListener passes it on to RlDetailActivity.
	 */
	String rlJson="";
	
	WeekViewFlipper weekCalendar;
    private Calendar calendar;
    private Date date;
    /**
     * Dates to mark on the week strip. RlDayInfoHandler appends to this list without clearing it
     * first.
     */
    ArrayList<String> dayInfoList;
    
    CalendarAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		context = getActivity();
		date = new Date();
        dayInfoList = new ArrayList<String>();
		
		dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		monthFormat = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
		currentDate = dayFormat.format(date);
		initialDate = dayFormat.format(date);
		selectedDate = initialDate;
		pickedDate = currentDate;

		// Year, month and day come from splitting the yyyy-MM-dd text on dashes. For example, a
		// month field of 03 parses to 3.
		year = Integer.parseInt(initialDate.split("-")[0]);
		month = Integer.parseInt(initialDate.split("-")[1]);
		day = Integer.parseInt(initialDate.split("-")[2]);
		displayYear = year;
		displayMonth = month;

		// The picker is limited to the year range given here and opens on today. The user's choice
		// comes back through onDateSelected.
		datePicker = new YearRangeDatePickerDialog("请选择日期", getActivity(), 2005, 2030, year,
				month, day, this);
		calendar = Calendar.getInstance();

        // Both requests start before super.onCreate and before initData creates weekCalendar and
        // adapter. Their handlers later write into those fields.
        loadDayInfo(initialDate);
        loadDayDetail(initialDate);
		
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId() {
		return R.layout.rl_main_fragment;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		navbar.setTitle("财经日历");
		navbar.setRightText(monthFormat.format(date));
		navbar.setRightClickListener(new RlNavbarListener(this));

	    weekCalendar = (WeekViewFlipper) contentContainer.findViewById(R.id.week_calendar);
	    weekCalendar.setDayClickListener(new WeekDayClickListener(this));
	    weekCalendar.setDateChangeListener(new WeekDateChangeListener(this));

		listView = (ListView) contentContainer.findViewById(R.id.listView);
		adapter = new CalendarAdapter(context, null);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RlItemClickListener(this));
	}

	void loadDayInfo(String dd) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Asks for marked days in a window running from dd shifted by -15 to dd shifted by +15.
		// Each bound is converted by DateUtils.shiftDateToSeconds.
		params.put("etime", DateUtils.shiftDateToSeconds(dd, 15));
		params.put("btime", DateUtils.shiftDateToSeconds(dd, -15));
        ApiClient.getWithSign(ApiUrls.CALENDAR_LIST_URL, params, new RlDayInfoHandler(this));
	}

	final void loadDayDetail(String dd) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ntime", DateUtils.parseDateToSeconds(dd));
        // The handler receives dd so it can tell the adapter which day its items belong to.
        ApiClient.getWithSign(ApiUrls.CALENDAR_DATA_URL, params, new RlDetailLoadHandler(this, dd));
	}

	@Override
	public void onDateSelected(String date) {
		// pickedDate keeps the picker's original text. The parameter is then rewritten with dashes
		// in place of the year and month markers, and the day marker is dropped.
		pickedDate = date;
		date = date.replace("年", "-").replace("月", "-").replace("日", "");
		String monthStr = date.split("-")[1];
		String dayStr = date.split("-")[2];
		int m = Integer.parseInt(monthStr);
		int d = Integer.parseInt(dayStr);
		navbar.setRightText(Integer.parseInt(date.split("-")[0]) + "年"
				+ m + "月");
		weekCalendar.setSelectedDate(Integer.parseInt(date.split("-")[0]), m, d, pickedDate);
		loadDayDetail(date);
		
        weekCalendar.clearDayBackgrounds();
        // Pads month and day to two digits so dayKey matches the yyyy-MM-dd form that the week
        // strip and WeekDayClickListener use. For example, month 3 and day 8 become 03 and 08.
        String ms = m < 10 ? "0" + m : "" + m;
        String ds = d < 10 ? "0" + d : "" + d;
        String dayKey = Integer.parseInt(date.split("-")[0]) + "-" + ms + "-" + ds;
        // Setting lastSelectedDate here means a later tap on this same day in the week strip
        // redraws the highlight but skips the reload.
        selectedDate = dayKey;
        lastSelectedDate = dayKey;
        // Moves the marked-day window so it is centred on the picked date.
        loadDayInfo(dayKey);
        
        weekCalendar.putDayBackground(dayKey, R.drawable.calendar_date_focused_blue);
	}
}
