/*
 * Drives the video screens against the API server through Robolectric. Each test starts an
 * activity with AppTest's helpers, waits for network-loaded content with waitFor and checks
 * rendered row texts, intents and view states. The text, texts and pull helpers at the bottom read
 * list rows as the adapter renders them and feed the pull-to-refresh wrappers with synthetic
 * drags. videoDetail and loggedInCommentAndCollect first set server state through plain requests,
 * such as posted comments or a logged-in user, and then inspect how the screen shows it.
 */
package com.dalbevo.app.ui.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.dalbevo.app.AppTest;
import com.dalbevo.app.R;
import com.dalbevo.app.ui.login.LoginActivity;
import com.dalbevo.app.ui.tabhost.TabHostFragmentActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;


/** The video tab, the video lists and a video's detail screen. */
public class VideoTest extends AppTest {

	@Test
	public void videoTab() throws Exception {
		TabHostFragmentActivity main = start(TabHostFragmentActivity.class, intent(TabHostFragmentActivity.class));
		click(main.findViewById(R.id.tab_video));
		View tab = main.getSupportFragmentManager().findFragmentById(R.id.tab_content).getView();
		GridView hot = tab.findViewById(R.id.hot_video_gridView);
		GridView news = tab.findViewById(R.id.new_video_gridView);
		// Only the new grid is awaited, so the hot assertion assumes both grids are filled by the
		// time news has rows.
		waitFor(() -> news.getCount() > 0);
		assertEquals("三分钟读懂降准降息|如何看懂上市公司财报|基金定投的正确姿势|债券投资入门|", texts(hot, R.id.video_title_tv));
		assertEquals("今日收评：三大指数集体收涨|午间快评：半导体领涨两市|周末要闻回顾|美联储议息会议前瞻|", texts(news, R.id.video_title_tv));
		// Position 1 is the second hot video, whose vid the server numbers 202.
		hot.performItemClick(hot.getChildAt(1), 1, 1);
		Intent detail = next(main);
		assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("202", detail.getStringExtra("vid"));
		assertEquals(1, detail.getIntExtra("type", 0));
		news.performItemClick(news.getChildAt(0), 0, 0);
		detail = next(main);
		assertEquals("213", detail.getStringExtra("vid"));
		assertEquals(1, detail.getIntExtra("type", 0));
		// The headers map in order to list types 1 (hot), 2 (new) and 3 (大咖), which is what i + 1
		// is checked against.
		int[] headers = { R.id.hot_video_rl, R.id.new_video_rl, R.id.daka_video_rl };
		for (int i = 0; i < 3; i++) {
			click(tab.findViewById(headers[i]));
			Intent list = next(main);
			assertEquals(VideoActivity.class.getName(), list.getComponent().getClassName());
			assertEquals(i + 1, list.getIntExtra("type", 0));
		}
	}

	/** Each type shows its own videos; the last (大咖, 12 videos) pages. */
	@Test
	public void videoList() throws Exception {
		String[] names = { "热门视频", "最新视频", "大咖视频" };
		String[] first = { "三分钟读懂降准降息|", "今日收评：三大指数集体收涨|", "首席经济学家谈下半年经济|基金经理的选股逻辑|" };
		// Kept outside the loop so that, after it, screen is the type 3 activity, the only type
		// with more than one page.
		VideoActivity screen = null;
		for (int type = 1; type <= 3; type++) {
			screen = start(VideoActivity.class, intent(VideoActivity.class).putExtra("type", type));
			GridView grid = screen.refreshGrid.getRefreshableView();
			// The first page holds ten videos for every type, because the server pages by ten.
			waitFor(() -> grid.getCount() == 10);
			assertEquals(names[type - 1], ((TextView) screen.navbar.findViewById(R.id.navbar_title)).getText().toString());
			assertTrue(texts(grid, R.id.video_title_tv).startsWith(first[type - 1]));
		}
		GridView grid = screen.refreshGrid.getRefreshableView();
		// A pull at the list's end loads page 2, which holds the remaining 2 of the 12 大咖 videos.
		pull(screen.refreshGrid, true);
		waitFor(() -> grid.getCount() == 12);
		assertTrue(texts(grid, R.id.video_title_tv).endsWith("|海外市场策略展望|投资者教育：理性投资|"));
		// A pull at the top reloads page 1 only, so the count drops back from 12 to 10.
		pull(screen.refreshGrid, false);
		waitFor(() -> grid.getCount() == 10);
		grid.performItemClick(null, 1, 1);
		assertEquals("226", next(screen).getStringExtra("vid"));
	}

	/** A taller screen than the default 470dp, so the comment list has room for the pull drags. */
	@Test
	@Config(qualifiers = "h760dp")
	public void videoDetail() throws Exception {
		// Eleven comments c0 to c10 are posted directly to the server for video 213. Ten fill the
		// first page and one is left for a second page.
		String uid = register(newPhone(), "secret1");
		for (int i = 0; i < 11; i++) {
			get("/article/article_comment_post/?&type=video&aid=213&uid=" + uid + "&content=c" + i);
		}
		VideoDetailActivity detail = start(VideoDetailActivity.class, intent(VideoDetailActivity.class).putExtra("vid", "213"));
		View screen = detail.contentContainer;
		waitFor(() -> text(screen, R.id.video_title_tv).equals("今日收评：三大指数集体收涨"));
		assertEquals("投资眼", text(screen, R.id.video_from_tv));
		assertTrue(text(screen, R.id.video_read_tv).matches("阅读量：\\d+"));
		ShadowVideoView video = shadowOf(detail.videoView);
		assertEquals("https://api.finsite.example/public/video/213.mp4", video.getVideoPath());
		// The player is set up but has not yet been started.
		assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
		click(detail.playButton);
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertEquals(View.GONE, detail.thumbImage.getVisibility());
		// Completion is simulated through the listener the activity registered. It should restore
		// the play button and thumbnail.
		video.getOnCompletionListener().onCompletion(null);
		assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
		assertEquals(View.VISIBLE, detail.playButton.getVisibility());
		assertEquals(View.VISIBLE, detail.thumbImage.getVisibility());
		// A prepared callback starts playback again. The play button becomes INVISIBLE here rather
		// than GONE.
		video.getOnPreparedListener().onPrepared(null);
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertEquals(View.INVISIBLE, detail.playButton.getVisibility());

		AbsListView comments = detail.refreshList.getRefreshableView();
		waitFor(() -> comments.getCount() == 10);
		// Comments come back newest first, so c10 heads the first page.
		assertTrue(texts(comments, R.id.comment_content_tv).startsWith("c10|c9|"));
		pull(detail.refreshList, true);
		waitFor(() -> comments.getCount() == 11);
		assertTrue(texts(comments, R.id.comment_content_tv).endsWith("|c1|c0|"));

		// No user is logged in within the app here, so each of these three actions opens the login
		// screen instead.
		for (int id : new int[] { R.id.comment_bt_tv, R.id.comment_iv, R.id.favor_iv }) {
			click(screen.findViewById(id));
			assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());
		}
		click(screen.findViewById(R.id.share_iv));
		// The started intent is a chooser that wraps the send intent in EXTRA_INTENT.
		Intent share = next(detail).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("在信息中发掘投资价值 http://m.finsite.example/video/213.html", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** Logged in, the comment box's comment tops the reloaded list, and collect stores the video. */
	@Test
	public void loggedInCommentAndCollect() throws Exception {
		String uid = logIn();
		VideoDetailActivity detail = start(VideoDetailActivity.class, intent(VideoDetailActivity.class).putExtra("vid", "214"));
		click(detail.contentContainer.findViewById(R.id.comment_iv));
		// The comment box is a fragment added under the tag "comment". The test finds it there and
		// checks below that it has been removed after sending.
		Fragment box = detail.getSupportFragmentManager().findFragmentByTag("comment");
		((TextView) box.getView().findViewById(R.id.edit_comment)).setText("好视频");
		click(box.getView().findViewById(R.id.send));
		// The list must reload after sending for the new comment to appear at its top.
		waitFor(() -> texts(detail.refreshList.getRefreshableView(), R.id.comment_content_tv).startsWith("好视频|"));
		assertNull(detail.getSupportFragmentManager().findFragmentByTag("comment"));
		click(detail.contentContainer.findViewById(R.id.favor_iv));
		// Collecting is checked on the server by polling until collection_status reports "1" for
		// this user and video.
		waitFor(() -> "1".equals(get("/article/collection_status/?&type=video&aid=214&uid=" + uid).getJSONObject("data").getString("status")));
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The given text of each row as the list's adapter renders it, each followed by "|". */
	private static String texts(AbsListView list, int id) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			// Each row is built fresh by the adapter, not read from laid-out children. This means
			// rows off screen are included too. An empty list gives "".
			s.append(text(list.getAdapter().getView(i, null, list), id)).append('|');
		}
		return s.toString();
	}

	/** A finger's drag on the wrapper: up at the list's end, or down at its top. */
	private static void pull(PullToRefreshBase<?> wrapper, boolean up) {
		AbsListView list = (AbsListView) wrapper.getRefreshableView();
		// The list is moved to its last or first row so the wrapper sees it at the end it should
		// pull from.
		list.setSelection(up ? list.getCount() - 1 : 0);
		// Pending layout from setSelection is run first, so the touch events see the list already
		// scrolled.
		ShadowLooper.idleMainLooper();
		long t = SystemClock.uptimeMillis();
		// Up drags from y 300 to 100 and down drags from 100 to 300, 200 pixels either way,
		// because to is 400 - from.
		int from = up ? 300 : 100;
		int to = 400 - from;
		// Down, move and up follow 50 ms apart at x 50.
		wrapper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
		wrapper.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, to, 0));
		wrapper.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, to, 0));
	}
}
