/*
 * Exercises the article detail screen against the API reached through get(). Comments posted
 * beforehand must appear newest first in pages of ten, a pull at the list's end loads the rest,
 * and the comment, share and collect buttons are checked for scroll position, share text and
 * collection status on the server. A second test covers an article with no comments, a collect tap
 * while logged out, and a failed load. The static helpers here are reused by MorningTest.
 */
package com.dalbevo.app.ui.news;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalbevo.app.AppTest;
import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.ui.login.LoginActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ArticleDetailTest extends AppTest {

	/** Drags the list's wrapper down at its top, or up at its end, as a user pulls. */
	static void pull(PullToRefreshBase<ListView> view, boolean up) {
		ListView list = view.getRefreshableView();
		// Selecting the last or first row puts the list at the edge where the pull is taken as a
		// refresh; idling the looper lets that layout settle before the touches arrive.
		list.setSelection(up ? list.getCount() - 1 : 0);
		ShadowLooper.idleMainLooper();
		long t = SystemClock.uptimeMillis();
		// Drags 200 pixels from mid-height: for a wrapper 600 high, y is 300, so an up pull ends
		// at 100 and a down pull at 500.
		float y = view.getHeight() / 2f, to = up ? y - 200 : y + 200;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, to, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, to, 0));
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	static int icon(Activity a) {
		// Returns the resource id the collect icon's drawable was created from, so tests can
		// compare it with the collected and uncollected drawables.
		return Shadows.shadowOf(((ImageView) a.findViewById(R.id.collect_iv)).getDrawable()).getCreatedFromResId();
	}

	/** The text of the share sheet the activity opened. */
	static String shared(Activity a) {
		click(a.findViewById(R.id.share_iv));
		Intent chooser = next(a);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real share intent in EXTRA_INTENT, and that intent's EXTRA_TEXT is
		// the shared text.
		return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
	}

	static Intent detail(String aid) {
		return intent(NewsDetailActivity.class).putExtra("aid", aid).putExtra("hot", "2");
	}

	@Test
	public void articleWithCommentPages() throws Exception {
		String uid = logIn();
		// Eleven comments are one more than a page of ten, so the later pull has exactly one row
		// to load.
		for (int i = 1; i <= 11; i++) {
			get("/article/article_comment_post/?&type=article&aid=111&content=c" + i + "&uid=" + uid);
		}
		NewsDetailActivity a = start(NewsDetailActivity.class, detail("111"));
		// Waits for both the article (theme) and the first comment page before reading any views.
		waitFor(() -> a.theme != null && a.commentAdapter.getCount() == 10);
		JSONObject art = get("/article/article_data/?&aid=111").getJSONObject("data");
		assertEquals("医药板块的结构性机会", text(a.findViewById(R.id.title_tv)));
		assertEquals(art.getString("content"), text(a.findViewById(R.id.content_tv)));
		// Row 0 shows c11, the last one posted, so comments come newest first.
		assertEquals("c11", text(a.commentAdapter.getView(0, null, a.listView).findViewById(R.id.comment_content_tv)));
		pull(a.refreshListView, true);
		waitFor(() -> a.commentAdapter.getCount() == 11);

		click(a.findViewById(R.id.comment_iv));
		// The comment icon is expected to scroll the list so that the comments start at position
		// 1.
		assertEquals(1, a.listView.getFirstVisiblePosition());
		assertEquals(art.getString("summary") + " http://m.finsite.example/article/111.html", shared(a));
		click(a.findViewById(R.id.collect_iv));
		waitFor(() -> icon(a) == R.drawable.shoucanghou);
		assertEquals("1", get("/article/collection_status/?&type=article&aid=111&uid=" + uid).getJSONObject("data").getString("status"));
	}

	@Test
	public void noCommentsRowLoggedOutCollectAndFailedLoad() throws Exception {
		NewsDetailActivity a = start(NewsDetailActivity.class, detail("136"));
		waitFor(() -> a.theme != null && a.commentAdapter.getCount() == 1);
		assertEquals("观点", text(a.findViewById(R.id.navbar_title)));
		View row = a.commentAdapter.getView(0, null, a.listView);
		assertEquals(View.VISIBLE, row.findViewById(R.id.not_comment).getVisibility());
		assertEquals("暂无评论", text(row.findViewById(R.id.not_comment)));
		click(a.findViewById(R.id.collect_iv));
		// While logged out, the collect tap opens the login screen.
		assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());

		String url = ApiUrls.ARTICLE_DATA_URL;
		// Pointing the article URL at a path the server lacks makes the load fail. The finally
		// block restores the static URL so that later tests get the real one.
		ApiUrls.ARTICLE_DATA_URL = ApiUrls.BASE_URL + "/article/gone/?";
		try {
			start(NewsDetailActivity.class, detail("136"));
			waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("接口不存在"));
		} finally {
			ApiUrls.ARTICLE_DATA_URL = url;
		}
	}
}
