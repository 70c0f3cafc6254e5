/*
 * Checks the favourites list. Eleven items are added on the server; the list shows ten per page in
 * reverse order of adding, with a type label on each row, and a pull up loads the eleventh.
 * Tapping a row opens the detail screen for its type with its id. A pull down, and also a pause
 * and resume, both bring the list back to page one.
 */
package com.dalbevo.app.ui.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbevo.app.AppTest;
import com.dalbevo.app.R;
import com.dalbevo.app.ui.news.FlashNewsDetailActivity;
import com.dalbevo.app.ui.news.MorningDetailActivity;
import com.dalbevo.app.ui.news.NewsDetailActivity;
import com.dalbevo.app.ui.video.VideoDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public class CollectListTest extends AppTest {
	/** Drags the wrapper by dy (down > 0, up < 0) and lets go. */
	private static void pull(View wrapper, float dy) {
		// Coordinates are relative to the wrapper, starting at its vertical middle at x=10.
		float y = wrapper.getHeight() / 2f;
		wrapper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
		wrapper.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
		wrapper.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, y + dy, 0));
	}

	private static void pullUp(CollectListActivity activity, int rows) throws Exception {
		// Selecting row 9, the last on the first page, puts the list at its bottom so the upward
		// drag loads more instead of scrolling.
		activity.refreshListView.getRefreshableView().setSelection(9);
		ShadowLooper.idleMainLooper();
		pull(activity.refreshListView, -200);
		// rows is the total expected once the next page has arrived.
		waitFor(() -> activity.refreshListView.getRefreshableView().getCount() == rows);
	}

	private static String row(ListView list, int pos, int id) {
		return ((TextView) list.getAdapter().getView(pos, null, list).findViewById(id)).getText().toString();
	}

	private static void assertOpens(CollectListActivity activity, int pos, Class<?> detail, String key, String id) {
		// pos is passed as both the list position and the row id.
		activity.refreshListView.getRefreshableView().performItemClick(null, pos, pos);
		Intent next = next(activity);
		assertEquals(detail.getName(), next.getComponent().getClassName());
		assertEquals(id, next.getStringExtra(key));
	}

	@Test
	public void favouritesPageAndOpenTheirDetail() throws Exception {
		String uid = logIn();
		// Eight newsflash items, then articles 101 and 137, then video 201; the replace call turns
		// "article 101" into "type=article&aid=101".
		String adds = "newsflash 1,newsflash 2,newsflash 3,newsflash 4,newsflash 5,newsflash 6,newsflash 7,newsflash 8,"
				+ "article 101,article 137,video 201";
		for (String add : adds.split(",")) {
			get("/article/collection_do/?&uid=" + uid + "&type=" + add.replace(" ", "&aid="));
		}
		ActivityController<CollectListActivity> screen = Robolectric.buildActivity(CollectListActivity.class, intent(CollectListActivity.class)).setup();
		CollectListActivity activity = screen.get();
		ListView list = activity.refreshListView.getRefreshableView();
		waitFor(() -> list.getCount() == 10);
		// The first four rows are video 201, article 137, article 101 and newsflash 8, each with
		// its own type label.
		assertEquals("视频 夜报 热门 快讯", row(list, 0, R.id.type_tv) + " " + row(list, 1, R.id.type_tv) + " "
				+ row(list, 2, R.id.type_tv) + " " + row(list, 3, R.id.type_tv));
		pullUp(activity, 11);
		// Row 10 is newsflash 1, the first item added, so it alone fills page two, and its title
		// matches the server's.
		assertEquals(get("/article/newsflash_data/?&nid=1").getJSONObject("data").getString("title"), row(list, 10, R.id.title_tv));

		assertOpens(activity, 0, VideoDetailActivity.class, "vid", "201");
		// Article 137 opens the morning detail screen and 101 opens the news detail screen, even
		// though both were added as type article.
		assertOpens(activity, 1, MorningDetailActivity.class, "aid", "137");
		assertOpens(activity, 2, NewsDetailActivity.class, "aid", "101");
		assertOpens(activity, 10, FlashNewsDetailActivity.class, "aid", "1");
		list.setSelection(0);
		ShadowLooper.idleMainLooper();
		// Pulling down from the top reloads and drops page two, leaving ten rows.
		pull(activity.refreshListView, 200);
		waitFor(() -> list.getCount() == 10);

		// Back from a detail, the list shows page 1 again, not page 2 twice.
		pullUp(activity, 11);
		// Pausing and resuming plays the return from a detail screen.
		screen.pause().resume();
		waitFor(() -> list.getCount() == 10);
	}
}
