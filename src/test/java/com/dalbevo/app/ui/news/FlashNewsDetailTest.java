/*
 * Tests the flash-news detail screen, opened with the same extras the news list sends. The first
 * test posts eleven comments, then checks the item's text and time, comment paging, the scroll on
 * the comment icon, the share text, a collect and uncollect round trip confirmed on the server,
 * and a newly sent comment. The second test checks the toast for closed comments and the login
 * redirect when logged out.
 */
package com.dalbevo.app.ui.news;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalbevo.app.AppTest;
import com.dalbevo.app.R;
import com.dalbevo.app.ui.login.LoginActivity;
import com.dalbevo.app.ui.utils.DisplayUtil;

import org.junit.Test;
import org.robolectric.Shadows;

public class FlashNewsDetailTest extends AppTest {

	/** The detail as the news list opens it, with the row's text as extras. */
	private static FlashNewsDetailActivity open(String nid, String content, String iscomment) {
		return start(FlashNewsDetailActivity.class, intent(FlashNewsDetailActivity.class).putExtra("aid", nid)
				.putExtra("type", 1).putExtra("time", "").putExtra("content", content).putExtra("iscomment", iscomment));
	}

	private static String text(FlashNewsDetailActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String comment(FlashNewsDetailActivity a, int row) {
		return ArticleDetailTest.text(a.listView.getAdapter().getView(row, null, a.listView).findViewById(R.id.comment_content_tv));
	}

	private static int icon(FlashNewsDetailActivity a) {
		return Shadows.shadowOf(((ImageView) a.findViewById(R.id.collect_iv)).getDrawable()).getCreatedFromResId();
	}

	private static String collected(String uid) throws Exception {
		return get("/article/collection_status/?&type=newsflash&aid=13&uid=" + uid).getJSONObject("data").getString("status");
	}

	@Test
	public void flashDetailShowsItemPagesCommentsAndActs() throws Exception {
		String uid = logIn();
		for (int i = 1; i <= 11; i++) {
			get("/article/article_comment_post/?&type=newsflash&aid=13&content=c" + i + "&uid=" + uid);
		}
		// The expected count after paging is the ten rows of page one plus whatever page two
		// returns; it is read from the API rather than fixed at one.
		int total = 10 + get("/article/comment_list/?&type=newsflash&aid=13&page=2").getJSONArray("data").size();
		JSONObject item = get("/article/newsflash_data/?&nid=13").getJSONObject("data");
		FlashNewsDetailActivity a = open("13", "", "1");
		// Two rows come before the comments, so ten comments give a count of 12. Because the
		// content extra is empty, the text shown must come from the fetched item's title.
		waitFor(() -> text(a, R.id.content_tv).equals(item.getString("title")) && a.listView.getCount() == 2 + 10);
		assertEquals(item.getString("ctime"), text(a, R.id.time_tv));
		assertEquals("c11", comment(a, 2));
		NewsListTest.pull(a.refreshListView, true);
		waitFor(() -> a.listView.getCount() == 2 + total);

		click(a.findViewById(R.id.comment_iv));
		// After the comment tap, position 2, the first comment, should sit 45 dp from the list's
		// top. Subtracting the first visible position turns that adapter position into a child
		// index.
		assertEquals(DisplayUtil.dip2px(a, 45), a.listView.getChildAt(2 - a.listView.getFirstVisiblePosition()).getTop());

		click(a.findViewById(R.id.share_iv));
		Intent shared = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(item.getString("title") + " " + item.getString("share_url"), shared.getStringExtra(Intent.EXTRA_TEXT));

		click(a.findViewById(R.id.collect_iv));
		waitFor(() -> icon(a) == R.drawable.shoucanghou);
		assertEquals("1", collected(uid));
		click(a.findViewById(R.id.collect_iv));
		waitFor(() -> icon(a) == R.drawable.shoucangqian);
		assertEquals("0", collected(uid));

		String words = "快讯评论" + System.nanoTime();
		sendComment(a, words);
		// A sent comment shows first, and the list goes back to a single page of ten.
		waitFor(() -> a.listView.getCount() == 2 + 10 && words.equals(comment(a, 2)));
	}

	@Test
	public void closedCommentsToastAndLoggedOutCollectOpensLogin() throws Exception {
		// Passing iscomment "0" opens the item with comments switched off.
		FlashNewsDetailActivity a = open("12", "光伏组件价格继续下行，行业加速出清", "0");
		waitFor(() -> a.flashNews != null);
		click(a.findViewById(R.id.comment_bt_tv));
		waitForToast("抱歉，该信息评论已经关闭");
		click(a.findViewById(R.id.collect_iv));
		assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
	}
}
