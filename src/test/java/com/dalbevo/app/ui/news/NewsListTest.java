/*
 * Tests the news tab of the main activity. It covers the flash list grouped by day under a banner,
 * paging on an up pull and reloading on a down pull, error toasts for failed, non-JSON and
 * unanswered requests, a flash row's expand, share and detail actions, plain-text titles, and the
 * theme and viewpoint article lists. Expected rows come from the same API the app reads, fetched
 * through get(), and rows() turns the list back into comparable strings. openNewsTab stores the
 * started activity in main, which later next() calls read, so every test calls it before checking
 * intents.
 */
package com.dalbevo.app.ui.news;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalbevo.app.AppTest;
import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.ui.tabhost.TabHostFragmentActivity;
import com.dalbevo.app.ui.view.EllipsizingTextView;
import com.handmark.pulltorefresh.library.PinnedSectionListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.loopj.android.http.AsyncHttpClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class NewsListTest extends AppTest {
	/**
	 * Set by openNewsTab; tests read the intents they start from it.
	 */
	private TabHostFragmentActivity main;

	private NewsMainFragment openNewsTab() {
		main = start(TabHostFragmentActivity.class, intent(TabHostFragmentActivity.class));
		// Expects the news fragment to fill tab_content once the main activity starts; if another
		// fragment is there, the cast throws.
		return (NewsMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.tab_content);
	}

	/** Drags the list's wrapper down at the list's top, or up at its end, as a user pulls. */
	static void pull(PullToRefreshBase<?> view, boolean up) {
		// Unlike ArticleDetailTest.pull, this accepts a wrapper of any view type and casts it to
		// ListView, so it also serves the flash detail list.
		ListView list = (ListView) view.getRefreshableView();
		list.setSelection(up ? list.getCount() - 1 : 0);
		ShadowLooper.idleMainLooper();
		long t = SystemClock.uptimeMillis();
		float y = view.getHeight() / 2f, to = up ? y - 200 : y + 200;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, to, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, to, 0));
	}

	/** The rows under the banner as drawn: "# day" for a pinned day header, else the flash title. */
	static List<String> rows(ListView list) {
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
		PinnedSectionListView.PinnedSectionListAdapter pins = (PinnedSectionListView.PinnedSectionListAdapter) adapter.getWrappedAdapter();
		List<String> rows = new ArrayList<String>();
		// Starts at 1 to skip the banner header, so the result holds only the rows below it.
		for (int i = 1; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			// Pinned rows are day headers whose text is in R.id.title, while flash rows carry
			// theirs in R.id.home_title.
			boolean pinned = pins.isItemViewTypePinned(adapter.getItemViewType(i));
			rows.add((pinned ? "# " : "") + ((TextView) row.findViewById(pinned ? R.id.title : R.id.home_title)).getText());
		}
		return rows;
	}

	static List<String> expectedRows(JSONArray flash) throws Exception {
		List<String> rows = new ArrayList<String>();
		String day = "";
		for (int i = 0; i < flash.size(); i++) {
			String ctime = flash.getJSONObject(i).getString("ctime");
			// A header is added each time the date part of ctime, its first ten characters,
			// differs from the previous item's. Three items spread over two days therefore give
			// two headers and three titles.
			if (!ctime.substring(0, 10).equals(day)) {
				day = ctime.substring(0, 10);
				// The header text is that day reformatted with the weekday name in the default
				// locale.
				rows.add("# " + new SimpleDateFormat("yyyy-MM-dd E", Locale.getDefault())
						.format(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(ctime)));
			}
			rows.add(flash.getJSONObject(i).getString("title"));
		}
		return rows;
	}

	@Test
	public void newsTabShowsFlashByDayBannerAndPages() throws Exception {
		JSONObject page1 = get("/article/newsflash_list/?&page=1").getJSONObject("data");
		JSONArray flash = page1.getJSONArray("newsflash");
		NewsMainFragment f = openNewsTab();
		ListView list = f.pullListView.getRefreshableView();
		waitFor(() -> list.getCount() > 1);
		List<String> firstPage = expectedRows(flash);
		assertEquals(firstPage, rows(list));

		JSONArray articles = page1.getJSONArray("article");
		// The banner has one page for each article in the list response.
		assertEquals(articles.size(), f.focusBanner.getAdapter().getCount());
		ViewGroup page = (ViewGroup) f.focusBanner.getChildAt(0);
		// Child 1 of the first banner page holds the title text.
		assertEquals(articles.getJSONObject(0).getString("title"), ((TextView) page.getChildAt(1)).getText().toString());
		click(page);
		assertEquals(articles.getJSONObject(0).getString("aid"), next(main).getStringExtra("aid"));

		pull(f.pullListView, true);
		// Waits until page two is merged, then adds page two to the expected array, so the day
		// grouping is checked across both pages.
		waitFor(() -> f.news.size() > flash.size());
		flash.addAll(get("/article/newsflash_list/?&page=2").getJSONObject("data").getJSONArray("newsflash"));
		assertEquals(expectedRows(flash), rows(list));
		pull(f.pullListView, false);
		// A down pull reloads and replaces everything with the ten items of page one.
		waitFor(() -> f.news.size() == 10);
		assertEquals(firstPage, rows(list));
	}

	@Test
	public void failedListRequestToastsAndPullRetries() throws Exception {
		String url = ApiUrls.NEWSFLASH_LIST_URL;
		ApiUrls.NEWSFLASH_LIST_URL = ApiUrls.BASE_URL + "/article/gone/?";
		NewsMainFragment f;
		try {
			f = openNewsTab();
			waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("接口不存在"));
		} finally {
			ApiUrls.NEWSFLASH_LIST_URL = url;
		}
		// After the failure only the banner header is left, so the count is 1.
		assertEquals(1, f.pullListView.getRefreshableView().getCount());
		pull(f.pullListView, false);
		// With the URL restored, a down pull loads the list.
		waitFor(() -> f.pullListView.getRefreshableView().getCount() > 10);

		// A success status whose body is no JSON (an image), then a request that gets no answer at
		// all (nothing listens on port 1, tried once).
		ApiUrls.NEWSFLASH_LIST_URL = ApiUrls.BASE_URL + "/public/img/a101.png?";
		// Setting no retries and a zero timeout makes each failing request report once and
		// quickly; the library defaults are restored in finally.
		client().setMaxRetriesAndTimeout(0, 0);
		try {
			pull(f.pullListView, false);
			waitForToast("网络连接失败");
			// Resetting toasts means the second wait sees only the new toast, not the one from the
			// image response.
			ShadowToast.reset();
			ApiUrls.NEWSFLASH_LIST_URL = ApiUrls.BASE_URL + ":1/?";
			pull(f.pullListView, false);
			waitForToast("网络连接失败");
		} finally {
			ApiUrls.NEWSFLASH_LIST_URL = url;
			client().setMaxRetriesAndTimeout(AsyncHttpClient.DEFAULT_MAX_RETRIES, AsyncHttpClient.DEFAULT_RETRY_SLEEP_TIME_MILLIS);
		}
	}

	@Test
	public void flashRowExpandsSharesAndOpensDetail() throws Exception {
		JSONObject item = get("/article/newsflash_list/?&page=1").getJSONObject("data").getJSONArray("newsflash").getJSONObject(0);
		NewsMainFragment f = openNewsTab();
		ListView list = f.pullListView.getRefreshableView();
		waitFor(() -> list.getChildCount() > 2);
		// Child 2 is taken as the first flash row, after the banner and the day header. Tapping
		// its title switches between 20 and 3 maximum lines.
		click(list.getChildAt(2).findViewById(R.id.home_title));
		assertEquals(20, ((EllipsizingTextView) list.getChildAt(2).findViewById(R.id.home_title)).getMaxLines());
		click(list.getChildAt(2).findViewById(R.id.home_title));
		assertEquals(3, ((EllipsizingTextView) list.getChildAt(2).findViewById(R.id.home_title)).getMaxLines());

		click(list.getChildAt(2).findViewById(R.id.home_share));
		Intent shared = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(item.getString("title") + " " + item.getString("share_url"), shared.getStringExtra(Intent.EXTRA_TEXT));

		click(list.getChildAt(2).findViewById(R.id.comment_ly));
		Intent detail = next(main);
		assertEquals(FlashNewsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(item.getString("nid"), detail.getStringExtra("aid"));
		assertEquals(1, detail.getIntExtra("type", 0));
		assertEquals(item.getString("ctime"), detail.getStringExtra("time"));
		// The row hands its counters, title and comment flag to the detail screen as extras, with
		// nid under the key "aid".
		assertEquals(item.getString("commentnum"), detail.getStringExtra("commentNum"));
		assertEquals(item.getString("readnum"), detail.getStringExtra("readNum"));
		assertEquals(item.getString("title"), detail.getStringExtra("content"));
		assertEquals(item.getString("iscomment"), detail.getStringExtra("iscomment"));
	}

	/** A flash title given plain text draws that text, in a new row and over a row's styled title. */
	@Test
	public void flashTitleTakesPlainText() throws Exception {
		NewsMainFragment f = openNewsTab();
		ListView list = f.pullListView.getRefreshableView();
		waitFor(() -> list.getChildCount() > 2);
		EllipsizingTextView shown = list.getChildAt(2).findViewById(R.id.home_title);
		EllipsizingTextView fresh = main.getLayoutInflater().inflate(R.layout.home_item, list, false).findViewById(R.id.home_title);
		// The new view gets the shown row's size, so both titles draw into a canvas with the same
		// bounds.
		fresh.layout(0, 0, shown.getWidth(), shown.getHeight());
		Canvas canvas = new Canvas(Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888));
		for (EllipsizingTextView title : Arrays.asList(fresh, shown)) {
			title.setText("plain");
			// The text is read back after drawing, where an ellipsizing view may rewrite it, and
			// must still equal the plain string.
			title.draw(canvas);
			assertEquals("plain", title.getText().toString());
		}
	}

	@Test
	public void themeAndViewpointListsPageAndOpenArticles() throws Exception {
		openNewsTab();
		click(main.findViewById(R.id.ticai_lr));
		ThemeActivity themes = start(ThemeActivity.class, next(main));
		assertEquals("题材", ((TextView) themes.findViewById(R.id.navbar_title)).getText().toString());
		JSONArray page1 = get("/article/article_list/?&type=2&page=1").getJSONArray("data");
		ListView list = themes.pullListView.getRefreshableView();
		// Type 2 is the theme list; type 3, read further down, is the viewpoint list.
		waitFor(() -> list.getCount() == page1.size());
		assertEquals(page1.getJSONObject(0).getString("title"), title(list, 0));
		pull(themes.pullListView, true);
		JSONArray page2 = get("/article/article_list/?&type=2&page=2").getJSONArray("data");
		waitFor(() -> list.getCount() == page1.size() + page2.size());
		assertEquals(page2.getJSONObject(0).getString("title"), title(list, page1.size()));
		// Position page1.size() is the first item of page two.
		list.performItemClick(null, page1.size(), 0);
		Intent detail = next(themes);
		assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(page2.getJSONObject(0).getString("aid"), detail.getStringExtra("aid"));
		assertEquals("2", detail.getStringExtra("hot"));

		click(main.findViewById(R.id.guandian_rl));
		ThemeActivity views = start(ThemeActivity.class, next(main));
		assertEquals("观点", ((TextView) views.findViewById(R.id.navbar_title)).getText().toString());
		waitFor(() -> views.pullListView.getRefreshableView().getCount() > 0);
		assertEquals(get("/article/article_list/?&type=3&page=1").getJSONArray("data").getJSONObject(0).getString("title"),
				title(views.pullListView.getRefreshableView(), 0));
	}

	/**
	 * Renders the row at that position through the adapter, with no recycled view, and reads
	 * title_tv.
	 */
	static String title(ListView list, int position) {
		ListAdapter adapter = list.getAdapter();
		return ((TextView) adapter.getView(position, null, list).findViewById(R.id.title_tv)).getText().toString();
	}
}
