/*
 * Drives the calendar tab's week strip and event list and the day detail screen, comparing the
 * rendered text with values computed from today. strip() reads the seven cells of the current
 * strip page, week() builds the expected text from EVENT_DAYS and DOW, rows() joins the list
 * titles, and pick() sets a date through the navbar's date dialog. openCalendar must run first
 * because it fills main, tab and strip.
 */
package com.dalbevo.app.ui.rl;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbevo.app.AppTest;
import com.dalbevo.app.R;
import com.dalbevo.app.ui.tabhost.TabHostFragmentActivity;
import com.dalbevo.app.ui.view.WeekViewFlipper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The calendar tab's week strip and list, and the day's detail screen. */
public class CalendarTest extends AppTest {
	/** The days of stubs/apiserver/data.json's calendar events, counted from today. */
	private static final List<Integer> EVENT_DAYS = Arrays.asList(-3, -1, 0, 1, 2, 5, 8);
	/**
	 * Titles expected at the end of today's list, each followed by "|" in the form rows() builds.
	 */
	private static final String TODAY = "央行开展逆回购操作|国家统计局公布工业增加值|国新办举行经济数据发布会|日本央行公布利率决议|"
			+ "英国失业率数据|欧元区CPI终值|美国PPI数据|美国零售销售数据|";
	/**
	 * Today's column in a strip that starts on Sunday: DAY_OF_WEEK is 1 for Sunday, so Sunday
	 * gives 0 and Saturday gives 6.
	 */
	private static final int DOW = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;

	private TabHostFragmentActivity main;
	private View tab;
	private WeekViewFlipper strip;


	private void openCalendar() throws Exception {
		main = start(TabHostFragmentActivity.class, intent(TabHostFragmentActivity.class));
		click(main.findViewById(R.id.tab_rl));
		tab = main.getSupportFragmentManager().findFragmentById(R.id.tab_content).getView();
		strip = tab.findViewById(R.id.week_calendar);
		// endsWith allows other rows ahead of today's titles.
		waitFor(() -> rows(tab).endsWith(TODAY));
	}

	@Test
	public void calendarTab() throws Exception {
		openCalendar();
		assertEquals(week(0), strip());
		// Picks a neighbouring day in the same week: yesterday, or tomorrow when today is Sunday
		// in column 0.
		int other = DOW > 0 ? -1 : 1;
		String otherRows = other < 0 ? "央行公布金融数据|美国非农就业报告|" : "欧元区GDP初值|美国初请失业金人数|";
		click(cell(DOW + other));
		waitFor(() -> rows(tab).equals(otherRows));
		ListView list = tab.findViewById(R.id.listView);
		assertEquals(day(other), ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.news_day)).getText().toString());
		// A right-to-left fling moves the strip one week forward.
		fling(400, 100);
		assertEquals(week(7), strip());
		pick(5);
		waitFor(() -> rows(tab).equals("美联储公布利率决议|德国IFO商业景气指数|"));
		// Position 1 is passed, so the detail intent carries select 1.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent detail = next(main);
		assertEquals(RlDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(date(5), detail.getStringExtra("selectdate"));
		assertEquals(1, detail.getIntExtra("select", 0));
		// The day tapped before the picked one shows its own events again.
		pick(0);
		waitFor(() -> rows(tab).endsWith(TODAY));
		click(cell(DOW + other));
		waitFor(() -> rows(tab).equals(otherRows));
	}

	@Test
	public void calendarDetail() throws Exception {
		openCalendar();
		ListView list = tab.findViewById(R.id.listView);
		list.setSelection(7);
		ShadowLooper.idleMainLooper();
		// Converts position 7 to a child index, because setSelection may have scrolled earlier
		// rows out of view.
		list.performItemClick(list.getChildAt(7 - list.getFirstVisiblePosition()), 7, 7);
		RlDetailActivity detail = start(RlDetailActivity.class, next(main));
		View screen = detail.contentContainer;
		TextView time = screen.findViewById(R.id.time_tv);
		assertEquals(date(0), time.getText().toString());
		assertEquals(TODAY, rows(screen));
		ListView events = screen.findViewById(R.id.listView);
		// The detail list opens scrolled so that row 7 is the last one visible.
		assertTrue(events.getFirstVisiblePosition() > 0);
		assertEquals(7, events.getLastVisiblePosition());
		click(screen.findViewById(R.id.before_tv));
		assertEquals(date(-1), time.getText().toString());
		waitFor(() -> rows(screen).equals("央行公布金融数据|美国非农就业报告|"));
		click(screen.findViewById(R.id.after_tv));
		waitFor(() -> rows(screen).equals(TODAY));
		// After a step back and a step forward, a second forward step lands one day past today.
		click(screen.findViewById(R.id.after_tv));
		assertEquals(date(1), time.getText().toString());
		waitFor(() -> rows(screen).equals("欧元区GDP初值|美国初请失业金人数|"));
	}

	/** A picked date shows its own week, across a month's end, and flings step from it, and from today's week after a jump back to it. */
	@Test
	public void pickedWeekAndFlings() throws Exception {
		openCalendar();
		pick(2024, 1, 26);
		// Months are zero-based, so 1 is the second month; the week holding its 26th runs from
		// Sunday the 25th to the next month's 2nd.
		assertEquals("25 26 27 28 29 1 2 ", strip());
		pick(2024, 0, 29);
		assertEquals("28 29 30 31 1 2 3 ", strip());
		// A left-to-right fling steps back one week from the picked week.
		fling(100, 400);
		assertEquals("21 22 23 24 25 26 27 ", strip());
		assertEquals("2024年1月", ((TextView) tab.findViewById(R.id.navbar_right)).getText().toString());
		fling(400, 100);
		fling(400, 100);
		// Two forward flings go from the week starting on the 21st to the week starting on the
		// 4th.
		assertEquals("4 5 6 7 8 9 10 ", strip());
		// Today's week after a jump back from a month of another row count, and the week after it.
		pick(2026, 1, 10);
		strip.goToToday();
		// Compares the day numbers only, with the event marks removed.
		assertEquals(week(0).replace("*", ""), strip().replace("*", ""));
		fling(400, 100);
		assertEquals(week(7).replace("*", ""), strip().replace("*", ""));
	}

	private String strip() {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < 7; i++) {
			s.append(((TextView) cell(i).findViewById(R.id.dayView)).getText());
			s.append(cell(i).findViewById(R.id.imageview).getVisibility() == View.VISIBLE ? "* " : " ");
		}
		return s.toString();
	}

	/** The strip's text for the week from the Sunday of today's week plus the given days: "今" for today, "*" for a day with events. */
	private static String week(int from) {
		StringBuilder s = new StringBuilder();
		// Runs from the Sunday of today's week shifted by from days. With DOW 3 and from 0 the
		// offsets are -3 to 3, and 今 appears at offset 0.
		for (int i = from - DOW; i < from - DOW + 7; i++) {
			s.append(i == 0 ? "今" : Integer.parseInt(day(i))).append(EVENT_DAYS.contains(i) ? "* " : " ");
		}
		return s.toString();
	}

	private View cell(int column) {
		// The strip page's second child holds the row of seven day cells.
		ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) strip.getCurrentView()).getChildAt(1)).getChildAt(0);
		return row.getChildAt(column);
	}

	private void fling(int fromX, int toX) {
		long t = SystemClock.uptimeMillis();
		strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 20, 0));
		// Adds a midpoint move between down and up, 40 ms in all, so the strip receives a quick
		// horizontal drag at y 20.
		strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 20, 0));
		strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 20, 0));
	}

	private void pick(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		pick(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}

	private void pick(int year, int month, int day) {
		click(tab.findViewById(R.id.navbar_right));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((DatePicker) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).updateDate(year, month, day);
		click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
	}

	/** The titles of the list's rows as its adapter renders them, each followed by "|". */
	private static String rows(View screen) {
		ListView list = screen.findViewById(R.id.listView);
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			View title = row.findViewById(R.id.news_title);
			// A row has either news_title or rl_title, and whichever one exists is read.
			s.append(((TextView) (title != null ? title : row.findViewById(R.id.rl_title))).getText()).append('|');
		}
		return s.toString();
	}

	private static String day(int days) {
		// From index 8, yyyy-MM-dd gives the two-digit day such as 07; week() parses it to drop
		// the leading zero.
		return date(days).substring(8);
	}

	private static String date(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}
}
