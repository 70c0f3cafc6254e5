/*
 * Shows one week of a month calendar on two alternating pages and lets the user fling between
 * weeks. The state is the displayed year, month and weekIndex plus lastWeek. renderDays first
 * normalizes that state, rolling into the next or previous month, then fills dayNumbers and
 * dateKeys and draws into the page held by currentPage. Week changes swap currentPage before
 * rendering, so the hidden page gets the new week, then flip to it with a slide. They report the
 * last cell's year and month, with selectedDate, to the date-change listener. Taps on day cells
 * reach DayCellClickListener, which reads dateKeys.
 */
package com.dalbevo.app.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.ParseException;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dalbevo.app.R;
import com.dalbevo.app.ui.utils.CalendarUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WeekViewFlipper extends ViewFlipper implements GestureDetector.OnGestureListener {
	private SimpleDateFormat dateFormat;
	private GestureDetector gestureDetector;
	private Animation slideInLeft, slideOutLeft, slideInRight, slideOutRight;
	/**
	 * weekIndex is the 1-based week of the month on screen and lastWeek the week count of that
	 * month. firstWeekday is the number of leading cells, with 7 read as none. The today* fields
	 * pin the week that holds today.
	 */
	private int year, month, day, cellYear, cellMonth, weekIndex, daysPerWeek = 7, lastWeek, weekCount, firstWeekday, startWeek, tempMonth, initialWeeks;
	private int daysInMonth = 0, todayYear,todayMonth,todayDay,todayWeek;
	private float cellSize;
	private String cellDayText, selectedDate;
	private LinearLayout pageA, pageB, currentPage;
	private LayoutInflater inflater;
	/**
	 * Compared against compact keys with no separators, such as year + "0305", unlike the dashed
	 * keys used for backgrounds.
	 */
	private List<String> markedDates;

	private Context context;
	private CalendarUtils calendarHelper;
	private Map<String, Integer> dayIconMap = new HashMap<String, Integer>();
	/**
	 * Keyed by the dashed "yyyy-MM-dd" strings that fillDayNumbers writes into dateKeys; a key in
	 * any other format never matches a cell.
	 */
	private Map<String, Integer> dayBackgroundMap = new HashMap<String, Integer>();
	private String[] dayNumbers = new String[daysPerWeek];
	/**
	 * Date key per column of the displayed week. It is package-private so DayCellClickListener can
	 * pass on the tapped column's key.
	 */
	String[] dateKeys = new String[daysPerWeek];
	private boolean leapYear = false;
	private int prevMonthDays;// 上个月的天数
	OnDayClickListener dayClickListener;
	private OnDateChangeListener dateChangeListener;

	public static final int COLOR_LIGHT_GRAY = Color.parseColor("#ffeeeeee");
	public static final int COLOR_RED = Color.parseColor("#ffcc3333");
	public static final int COLOR_TEXT_GRAY = Color.parseColor("#aa564b4b");
	public static final int COLOR_BORDER = Color.parseColor("#ffcccccc");
	public static final int COLOR_GREEN = Color.parseColor("#ff008000");
	public static final int COLOR_BORDER_ALT = Color.parseColor("#ffcccccc");
	public static final int COLOR_BACKGROUND = Color.parseColor("#ffeeeeee");

	public WeekViewFlipper(Context context) {
		super(context);
		this.context = context;
		initCalendar();
		initViews();
	}

	public WeekViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initCalendar();
		initViews();
	}

	public void initCalendar() {
		calendarHelper = new CalendarUtils();
		Date date = new Date();
		// selectedDate is kept in this pattern, and moveToNextWeek and moveToPreviousWeek parse it
		// back with the same formatter.
		dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
		selectedDate = dateFormat.format(new Date());
		// 当月
		String today = new SimpleDateFormat("yyyy-M-d", Locale.getDefault()).format(date);
		// The unpadded "yyyy-M-d" text splits into plain integers for year, month and day.
		year = Integer.parseInt(today.split("-")[0]);
		month = Integer.parseInt(today.split("-")[1]);
		day = Integer.parseInt(today.split("-")[2]);

		loadMonthInfo(year, month);

		// computeWeekCount also stores its result in weekCount; lastWeek bounds forward navigation
		// in normalizeWeek.
		initialWeeks = computeWeekCount();

		lastWeek = initialWeeks;

		// The first row holds 7 - firstWeekday days of this month. With firstWeekday 3, days 1–4
		// are week 1. Day 11 gives (11-4)%7 == 0, so week 7/7+1 = 2. Day 12 gives 8/7+2 = 3.
		if (firstWeekday == 7) {
			startWeek = day / 7 + 1;
		} else if (day <= (7 - firstWeekday)) {
			startWeek = 1;
		} else if (((day - (7 - firstWeekday)) % 7) == 0) {
			startWeek = (day - (7 - firstWeekday)) / 7 + 1;
		} else {
			startWeek = (day - (7 - firstWeekday)) / 7 + 2;
		}

		weekIndex = startWeek;
		
		//设置今天
		todayDay = day;
		todayMonth = month;
		todayYear = year;
		// todayWeek is fixed here at construction, and goToToday returns to the week computed
		// then.
		todayWeek = weekIndex;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// Asks ancestors not to intercept, so fling gestures stay with this view; returning false
		// still lets child cells receive the events.
		this.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
	
	/**
	 * Creates the gesture detector with this view as its listener and forces all four slides to
	 * 400 ms. It then builds two identical pages and renders the current week into pageA.
	 */
	public void initViews() {
		inflater = LayoutInflater.from(context);
		setBackgroundColor(COLOR_BACKGROUND);

		// 触屏事件
		gestureDetector = new GestureDetector(this);

		// 动画效果
		slideInLeft = AnimationUtils.loadAnimation(getContext(), R.anim.push_left_in);
		slideOutLeft = AnimationUtils.loadAnimation(getContext(), R.anim.push_left_out);
		slideInRight = AnimationUtils.loadAnimation(getContext(), R.anim.push_right_in);
		slideOutRight = AnimationUtils.loadAnimation(getContext(), R.anim.push_right_out);
		slideInLeft.setDuration(400);
		slideOutLeft.setDuration(400);
		slideInRight.setDuration(400);
		slideOutRight.setDuration(400);

		pageA = new LinearLayout(getContext());
		pageA.setOrientation(LinearLayout.VERTICAL);
        pageA.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
		pageB = new LinearLayout(getContext());
		pageB.setOrientation(LinearLayout.VERTICAL);
        pageB.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
		// currentPage names the page renderDays draws into; navigation swaps it before rendering
		// so the off-screen page receives the new week.
		currentPage = pageA;
		this.addView(pageA);
		this.addView(pageB);
		buildWeekGrid(pageA);
		buildWeekGrid(pageB);
		// The first render goes to pageA, the page the flipper shows first because it was added
		// first.
		renderDays();
	}

	/**
	 * Builds one page. Child 0 is the weekday header and child 1 the calendar layout, which holds
	 * a single row of seven RelativeLayout cells; getCell depends on this child order.
	 */
	private void buildWeekGrid(LinearLayout parent) {
		// 构建星期几
		LinearLayout dayHeader = new LinearLayout(getContext());
		dayHeader.setBackgroundColor(COLOR_LIGHT_GRAY);
		dayHeader.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams dayHeaderParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0, 0.5f);
		cellSize = getResources().getDimension(R.dimen.historyscore_tb);
		// cellSize is also read by updateCellMarks, which sizes the tag image at 0.7 cell sizes.
		dayHeaderParams.setMargins(0, 0, 0, (int) (cellSize * 1.2));
		dayHeader.setLayoutParams(dayHeaderParams);
		parent.addView(dayHeader);

		// 构建整个日历List
		LinearLayout calendarLayout = new LinearLayout(getContext());
		calendarLayout.setOrientation(LinearLayout.VERTICAL);
		calendarLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 7f));
		parent.addView(calendarLayout);

		// 构建每行星期LinearLayout和每个星期的每一天
		for (int i = 0; i < 1; i++) {
			// Linear布局中的一行
			LinearLayout weekRow = new LinearLayout(getContext());
			weekRow.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams weekParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1f);
			weekRow.setLayoutParams(weekParams);
			
			calendarLayout.addView(weekRow);
			
			// 添加每个星期的每一天
			for (int j = 0; j < daysPerWeek; j++) {
				// 每行中的每天
				RelativeLayout dayCell = new RelativeLayout(getContext());
				dayCell.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT, 1f));
				dayCell.setPadding(0, 0, 0, 10);

				weekRow.addView(dayCell);
				// Each cell gets its own listener, which finds the cell by its position in the row
				// instead of storing an index.
				dayCell.setOnClickListener(new DayCellClickListener(this));
			}
		}
	}

	@SuppressLint("InflateParams")
	private void renderDays() {
		// 表格内容创建
		normalizeWeek();
		// normalizeWeek may have moved year and month, so the month facts are reloaded before
		// fillDayNumbers computes the cells for weekIndex.
		loadMonthInfo(year, month);
		fillDayNumbers(year, month, weekIndex);

		for (int i = 0; i < dayNumbers.length; i++) {
			// cellYear and cellMonth are fields, so after the loop they hold the last column's
			// values; the navigation methods report these to the date-change listener.
			cellYear = getCellYear(i);
			cellMonth = getCellMonth(i);
			cellDayText = dayNumbers[i];
			View cellView = inflater.inflate(R.layout.calendar_item, null);
			
			RelativeLayout cellRelative = getCell(0, i);
			cellRelative.setGravity(Gravity.CENTER);
			// A freshly inflated item is used only on a page's first render; afterwards the cell's
			// existing child 0 is updated in place.
			if (cellRelative.getChildCount() > 0) {
				cellView = cellRelative.getChildAt(0);
			} else {
				cellRelative.addView(cellView);
			}
			
			
			// Year, two-digit month and two-digit day are joined with no separators; month 3 and
			// day "5" give year + "0305".
			String calendarDayKey = cellYear+""+(cellMonth < 10 ? "0"+cellMonth : cellMonth+"")+""+(cellDayText.length()<2?"0"+cellDayText:cellDayText+"");

			ImageView icon = (ImageView) cellView.findViewById(R.id.imageview);
			
			if (getMarkedDates() != null && getMarkedDates().contains(calendarDayKey)) {
				icon.setVisibility(View.VISIBLE);
			}else{
				icon.setVisibility(View.INVISIBLE);
			}
			
			TextView dayTextView = (TextView) cellView.findViewById(R.id.dayView);
			dayTextView.setText(dayNumbers[i]);

			// 以下为判断日期背景颜色
			int bgResId = 0;

			// A background entry replaces the default grey text. The today check below runs
			// afterwards and overrides both.
			if (dayBackgroundMap.get(dateKeys[i]) != null) {
				bgResId = dayBackgroundMap.get(dateKeys[i]);

				dayTextView.setTextColor(Color.WHITE);

				// 在选择的日期设置背景颜色
				dayTextView.setBackgroundResource(bgResId);

			} else {
				dayTextView.setTextColor(COLOR_TEXT_GRAY);
				dayTextView.setBackgroundColor(Color.TRANSPARENT);
			}

			// 设置当前日
			if (cellYear == todayYear && cellMonth == todayMonth && dayNumbers[i].equals(todayDay + "")) {
				// Today is matched on year, month and day text, so a week-1 cell of the previous
				// month with the same day number is not taken for today.
				dayTextView.setText("今");
				dayTextView.setTextColor(Color.WHITE);
				dayTextView.setBackgroundResource(R.drawable.calendar_date_focused_red);
			}

			updateCellMarks(cellRelative, i);
		}
	}

	private RelativeLayout getCell(int rowIndex, int dayIndex) {
		// Child 1 of the page is the calendar layout from buildWeekGrid, and only row 0 exists.
		LinearLayout calendarLayout = (LinearLayout)currentPage.getChildAt(1);
		LinearLayout weekRow = (LinearLayout)calendarLayout.getChildAt(rowIndex);
		return (RelativeLayout)weekRow.getChildAt(dayIndex);
	}

	private void updateCellMarks(RelativeLayout cell, int dayIndex) {
		int childCount = cell.getChildCount();
		// dayIconMap is keyed by day-of-month text, so an icon applies to that day number in any
		// month shown. Child 1 of a cell is the tag image: it is added at most once and removed
		// when the day has no icon.
		if (dayIconMap.get(dayNumbers[dayIndex]) != null) {
			if (childCount < 2) {
				RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams((int) (cellSize * 0.7), (int) (cellSize * 0.7));
				imgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				imgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				imgParams.setMargins(0, 0, 1, 1);

				ImageView imgView = new ImageView(getContext());
				imgView.setImageResource(dayIconMap.get(dayNumbers[dayIndex]));
				imgView.setLayoutParams(imgParams);
				imgView.setBackgroundResource(R.drawable.calendar_bg_tag);
				cell.addView(imgView);
			}
		} else if (childCount > 1) {
			cell.removeView(cell.getChildAt(1));
		}
	}

	/**
	 * 设置某日为选中状态
	 * 
	 * @param _year
	 *            要设置的年份
	 * @param _month
	 *            要设置的月份
	 * @param _day
	 *            要设置的天数
	 */
	public void setSelectedDate(int _year, int _month, int _day, String clickDate) {
		this.day = _day;
		this.month = _month;
		this.year = _year;
		
		if (this.month > 9)
			selectedDate = this.year + "年" + this.month + "月" + this.day + "日";
		else
			selectedDate = this.year + "年" + this.month + "月" + this.day + "日";

		// The week comes from WEEK_OF_MONTH on the built string. If parsing fails, the exception
		// is printed and the previous weekIndex stays.
		try {
			weekIndex = getWeekOfMonth(selectedDate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		loadMonthInfo(year, month);
		// lastWeek has to match the new month before renderDays, or normalizeWeek would roll over
		// using the old month's count.
		lastWeek = computeWeekCount();
		renderDays();
		
		// cellYear and cellMonth come from the last column of the week just rendered.
		if (dateChangeListener != null && selectedDate != null ) {
			dateChangeListener.onDateChange(cellYear,cellMonth, selectedDate);
		}
	}

	// 返回某个日期在当月中是第几个星期
	public int getWeekOfMonth(String dateStr) throws Exception {
		SimpleDateFormat chinesedf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
		Date date = chinesedf.parse(dateStr);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		// WEEK_OF_MONTH counts weeks from the default Calendar's first day of the week, which
		// depends on the locale.
		return calendar.get(Calendar.WEEK_OF_MONTH);
	}

	/**
	 * 显示下周
	 */
	public synchronized void showNextWeek() {
		
		// With exactly two pages, showNext and showPrevious both land on the other page, so
		// toggling currentPage keeps it equal to the page about to appear.
		if (currentPage == pageA)
			currentPage = pageB;
		else
			currentPage = pageA;

		this.setInAnimation(slideInLeft);
		this.setOutAnimation(slideOutLeft);
		// Going past lastWeek is settled inside renderDays by normalizeWeek, which switches to
		// week 1 of the next month.
		weekIndex++;

		renderDays();
		// Moves selectedDate one WEEK_IN_MILLIS later, whether or not the month rolled over.
		moveToNextWeek();
		this.showNext();
		if (dateChangeListener != null) {
			dateChangeListener.onDateChange(cellYear,cellMonth, selectedDate);
		}

	}

	/**
	 * 显示上周
	 */
	public synchronized void showPreviousWeek() {
		if (currentPage == pageA)
			currentPage = pageB;
		else
			currentPage = pageA;

		setInAnimation(slideInRight);
		setOutAnimation(slideOutRight);
		weekIndex--;
		// Going below week 1 is settled here by moving to a late week of the previous month before
		// rendering.
		normalizeWeek();

		renderDays();
		showPrevious();
		moveToPreviousWeek();
		
		if (dateChangeListener != null) {
			dateChangeListener.onDateChange(cellYear,cellMonth, selectedDate);
		}
	}

	/**
	 * 直接跳到本周
	 */
	public synchronized void goToToday() {
		// selectedDate is reset to today before the early return, so it changes even when the
		// shown week already holds today.
		selectedDate = dateFormat.format(new Date());
		if(cellMonth==todayMonth && year==todayYear && weekIndex==todayWeek){
			return;
		}
		if (currentPage == pageA){
			currentPage = pageB;
		}else{
			currentPage = pageA;
		}
		
		// Direction compares months only. A shown month before today's slides left, as when moving
		// forward, and a later one slides right; within today's month the week index decides.
		if(cellMonth<todayMonth){
			setInAnimation(slideInLeft);
			setOutAnimation(slideOutLeft);
		}else if(cellMonth>todayMonth){
			setInAnimation(slideInRight);
			setOutAnimation(slideOutRight);
		}else if(cellMonth==todayMonth){ 
			if(weekIndex<todayWeek){
				setInAnimation(slideInLeft);
				setOutAnimation(slideOutLeft);
			}else{
				setInAnimation(slideInRight);
				setOutAnimation(slideOutRight);
			}
		}
		// Restores the state from initCalendar; lastWeek is recomputed for today's month before
		// normalizeWeek runs.
		day=todayDay;
		month=todayMonth;
		year=todayYear;
		weekIndex = todayWeek;
		loadMonthInfo(year, month);
		lastWeek = computeWeekCount();
		normalizeWeek();
		renderDays();
		// showPrevious reaches the other page just as showNext would, since there are two pages.
		showPrevious();
		
		if (dateChangeListener != null) {
			dateChangeListener.onDateChange(cellYear,cellMonth, selectedDate);
		}
	}

	public OnDayClickListener getDayClickListener() {
		return dayClickListener;
	}

	public void setDayClickListener(OnDayClickListener dayClickListener) {
		this.dayClickListener = dayClickListener;
	}

	public OnDateChangeListener getDateChangeListener() {
		return dateChangeListener;
	}

	public void setDateChangeListener(OnDateChangeListener dateChangeListener) {
		this.dateChangeListener = dateChangeListener;
	}

	public interface OnDateChangeListener {
		void onDateChange(int year,int month, String selectedDate);
	}
	
	/**
	 * Turns the Date into the dashed yyyy-MM-dd key that dateKeys uses, so the background shows
	 * when that day is rendered.
	 */
	public void setDayBackground(Date date, int bgResId) {
		String key = formatDateKey(date);
		putDayBackground(key, bgResId);
	}

	/**
	 * Every put or clear re-renders the current week at once, so adding n entries triggers n
	 * renders.
	 */
	public void putDayBackground(String yyyyMMdd, int bgResId) {
		dayBackgroundMap.put(yyyyMMdd, bgResId);
		renderDays();
	}

	public void clearDayBackgrounds() {
		dayBackgroundMap.clear();
		renderDays();
	}

	public void redraw() {
		renderDays();
	}

	private String formatDateKey(Date date) {
		// getYear() counts years since 1900 and getMonth() is zero-based, so both are shifted; a
		// getMonth() of 2 becomes "03".
		return padNumber(date.getYear() + 1900, 4) + "-" + padNumber(date.getMonth() + 1, 2) + "-" + padNumber(date.getDate(), 2);
	}

	private static String padNumber(int number, int length) {
		String value;
		switch (length) {
		case 2:
			value = number < 10 ? "0" + number : "" + number;
			break;
		case 4:
			// Pads to four digits, e.g. 7 becomes "0007". Length 2 turns 5 into "05", and any
			// other length returns the plain number.
			value = (number < 10) ? "000" + number : (number < 100 && number > 10) ? "00" + number : (number < 1000 && number > 100) ? "0" + number : "" + number;
			break;
		case 1:
		default:
			value = number + "";
		}
		return value;
	}


	/**
	 * Caches what fillDayNumbers and computeWeekCount read: the leap flag, the month length, the
	 * leading-cell count of the first weekday, and the previous month's length for week 1's
	 * leading cells.
	 */
	public void loadMonthInfo(int year, int month) {
		// 今年是不是闰年。
		leapYear = calendarHelper.isLeapYear(year);
		// 当前月份的总天
		daysInMonth = calendarHelper.getDaysInMonth(leapYear, month);
		// 当前月的第一天是星期几
		firstWeekday = calendarHelper.getFirstWeekdayOfMonth(year, month);
		// 上个月的天数
		prevMonthDays = calendarHelper.getDaysInMonth(leapYear, month - 1);
	}

	/**
	 * Example with firstWeekday 3 and a previous month of 30 days: week 1 gives 28, 29, 30, 1, 2,
	 * 3, 4, and week 2 gives 7-3+1+i, that is 5 to 11.
	 */
	public void fillDayNumbers(int _year, int _month, int _week) {
		for (int i = 0; i < dayNumbers.length; i++) {
			if (firstWeekday == 7) {
				dayNumbers[i] = (i + 1) + ((_week - 1) * 7) + "";
			} else {
				if (_week == 1) {
					if (i < firstWeekday)
						dayNumbers[i] = (prevMonthDays - (firstWeekday - (i + 1))) + "";
					else
						dayNumbers[i] = (i - firstWeekday + 1) + "";
				} else {
					dayNumbers[i] = (7 - firstWeekday + 1 + i) + ((_week - 2) * 7) + "";
				}
			}
			// Month and day are padded to two digits with dashes between, so month 3 and day "5"
			// give year + "-03-05".
			tempMonth = getCellMonth(i);
			dateKeys[i] = getCellYear(i) + "-" + (tempMonth < 10 ? ("0" + tempMonth) : (tempMonth + "")) + "-" + (dayNumbers[i].length() < 2 ? ("0" + dayNumbers[i]) : dayNumbers[i]);
		}
	}

	/**
	 * Example: offset 3 and 31 days make 34, which is not a multiple of 7, so the month spans 34/7
	 * + 1 = 5 weeks.
	 */
	public int computeWeekCount() {
		int offset = 0;
		if (firstWeekday != 7)
			offset = firstWeekday;
		if ((daysInMonth + offset) % 7 == 0)
			weekCount = (offset + daysInMonth) / 7;
		else
			weekCount = (offset + daysInMonth) / 7 + 1;

		return weekCount;
	}

	/**
	 * Counts weeks like computeWeekCount but for any year and month, leaving the cached month
	 * fields alone apart from weekCount.
	 */
	public int weeksInMonth(int year,int month){
		int firstDay = getFirstWeekday(year, month);
		int days = calendarHelper.getDaysInMonth(calendarHelper.isLeapYear(year), month);
		if (firstDay == 7)
			firstDay = 0;
		if ((days + firstDay) % 7 == 0)
			weekCount = (firstDay + days) / 7;
		else
			weekCount = (firstDay + days) / 7 + 1;
		return weekCount;
	}
	public int getFirstWeekday(int year,int month){
		return calendarHelper.getFirstWeekdayOfMonth(year, month);
	}
	/**
	 * Keeps weekIndex inside the current month and moves year and month when it leaves. Past the
	 * end goes to week 1 of the next month, and below 1 goes to a late week of the previous month.
	 * December and January roll across the year.
	 */
	public void normalizeWeek() {
		int firstDay = getFirstWeekday(year, month);
		// 翻到下一周
		if (weekIndex > lastWeek) {
			if (month + 1 <= 12)
				month = month + 1;
			else {
				month = 1;
				year = year + 1;
			}
			weekIndex = 1;
			lastWeek = weeksInMonth(year, month);
		} else if (weekIndex == lastWeek) {
			// The last week stays only if the month's last day has weekday 6. Otherwise it is
			// shown as week 1 of the next month, whose leading cells carry this month's tail.
			if (getMonthEndWeekday(year, month) != 6) {
				if (month + 1 <= 12)
					month = month + 1;
				else {
					month = 1;
					year = year + 1;
				}
				weekIndex = 1;
				lastWeek = weeksInMonth(year, month);
			}
		} else if (weekIndex < 1) {
			if (month - 1 >= 1)
				month -= 1;
			else {
				month = 12;
				year -= 1;
			}
			lastWeek = weeksInMonth(year, month);
			// firstDay was read before month changed, so it belongs to the month being left.
			// Unless it is 0, the jump lands on lastWeek - 1, because the shared week was already
			// shown as that month's week 1.
			if (firstDay != 0) {
				weekIndex = lastWeek - 1;
			} else {
				weekIndex = lastWeek;
			}
		}
	}

	// 每个月的最后一天是星期几
	public int getMonthEndWeekday(int year, int month) {
		return calendarHelper.getWeekdayOfDate(year, month, calendarHelper.getDaysInMonth(leapYear, month));
	}

	// 求每一格的年份
	public int getCellYear(int pos) {
		int firstDay = calendarHelper.getFirstWeekdayOfMonth(year, month);
		// 第一周
		if (weekIndex == 1) {
			// 前一个月的天数
			if (firstDay != 7) {
				// Only cells before firstDay in week 1 belong to the previous month; in January
				// that month is December of the prior year.
				if (pos < firstDay) {
					if (month - 1 == 0)
						return year - 1;
				}
			}
		}
		return year;
	}

	// 求每一格的月份
	public int getCellMonth(int pos) {
		// Only week-1 cells before firstDay belong to the previous month (December when month is
		// January). With firstDay 3, columns 0–2 do; every other cell reports the month field.
		int firstDay = calendarHelper.getFirstWeekdayOfMonth(year, month);

		// 第一周
		if (weekIndex == 1) {
			if (firstDay != 7) {
				// 前一个月的天数
				if (pos < firstDay) {
					if (month - 1 == 0)
						return 12;
					else
						return month - 1;
				}else{
					return month;
				}
			}else{
				return month;
			}
			
		}
		return month;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Every event reaches the detector first. The listener callbacks below all return false,
		// so events normally continue to super and the cell clicks still fire.
		if (gestureDetector != null && gestureDetector.onTouchEvent(event))
			return true;
		else
			return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A horizontal drag of more than 20 px decides the direction: from x 300 to x 100 is 200
		// to the left, so the next week is shown.
		if (e1.getX() - e2.getX() > 20) {
			showNextWeek();
		} else if (e1.getX() - e2.getX() < -20) {
			showPreviousWeek();
		} 
		return false;
	}

	public interface OnDayClickListener {
		void onDayClick(int rowIndex, int dayIndex, String dateStr);
	}

	public List<String> getMarkedDates() {
		return markedDates;
	}

	public void setMarkedDates(List<String> markedDates) {
		this.markedDates = markedDates;
	}

	
	/**
	 * Parses selectedDate with dateFormat, adds WEEK_IN_MILLIS (seven days in milliseconds) and
	 * formats it back into the same pattern.
	 */
	private void moveToNextWeek() {
		Date date = null;
		try {
			date = dateFormat.parse(selectedDate);
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		long time = date.getTime();
		date = new Date(time + DateUtils.WEEK_IN_MILLIS);
		selectedDate = dateFormat.format(date);
	}

	/**
	 * Mirrors moveToNextWeek, subtracting one week from selectedDate.
	 */
	public void moveToPreviousWeek() {
		Date date = null;
		try {
			date = dateFormat.parse(selectedDate);
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		long time = date.getTime();
		date = new Date(time - DateUtils.WEEK_IN_MILLIS);
		selectedDate = dateFormat.format(date);
	}
}
