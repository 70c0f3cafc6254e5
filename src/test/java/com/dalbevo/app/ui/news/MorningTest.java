/*
 * Covers the morning report. The latest report is opened from the news tab header with no extras,
 * and the test checks its comments, paging, uncollect, share text and a sent comment. The report
 * list is then paged and an older report is opened, and that report's collect tap is checked while
 * logged out. The helpers are shared with ArticleDetailTest through static imports.
 */
package com.dalbevo.app.ui.news;

import static com.dalbevo.app.ui.news.ArticleDetailTest.icon;
import static com.dalbevo.app.ui.news.ArticleDetailTest.pull;
import static com.dalbevo.app.ui.news.ArticleDetailTest.shared;
import static com.dalbevo.app.ui.news.ArticleDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.dalbevo.app.AppTest;
import com.dalbevo.app.R;
import com.dalbevo.app.model.bean.CommentBean;
import com.dalbevo.app.ui.login.LoginActivity;
import com.dalbevo.app.ui.tabhost.TabHostFragmentActivity;

import org.junit.Test;

public class MorningTest extends AppTest {

	private static String title(ListView list, int row) {
		return text(list.getAdapter().getView(row, null, list).findViewById(R.id.title_tv));
	}

	private static String comment(MorningDetailActivity a, int row) {
		// Reads the comment text from the adapter's model object instead of from a rendered row.
		return ((CommentBean) a.commentAdapter.getItem(row)).getContent();
	}

	@Test
	public void latestReportFromNewsHeader() throws Exception {
		String uid = logIn();
		for (int i = 1; i <= 10; i++) {
			get("/article/article_comment_post/?&type=article&aid=137&content=m" + i + "&uid=" + uid);
		}
		get("/article/collection_do/?&type=article&type1=4&aid=137&uid=" + uid);
		TabHostFragmentActivity main = start(TabHostFragmentActivity.class, intent(TabHostFragmentActivity.class));
		click(main.findViewById(R.id.zaobao_lr));
		Intent opened = next(main);
		assertEquals(MorningDetailActivity.class.getName(), opened.getComponent().getClassName());
		// With no extras, the detail screen is expected to find the latest report by itself.
		assertNull(opened.getExtras());
		MorningDetailActivity a = start(MorningDetailActivity.class, opened);
		waitFor(() -> a.commentAdapter.getCount() == 10 && icon(a) == R.drawable.shoucanghou);
		assertEquals("财讯宝早报：逆回购操作平稳，A股有望震荡上行", text(a.findViewById(R.id.title_tv)));
		pull(a.refreshListView, true);
		// After paging, the last row is a comment from the served data, not one of the m1 to m10
		// posted here.
		waitFor(() -> "早报很及时".equals(comment(a, a.commentAdapter.getCount() - 1)));

		click(a.findViewById(R.id.collect_iv));
		waitFor(() -> icon(a) == R.drawable.shoucangqian);
		assertEquals("0", get("/article/collection_status/?&type=article&aid=137&uid=" + uid).getJSONObject("data").getString("status"));
		JSONObject report = get("/article/article_data/?&aid=137").getJSONObject("data");
		assertEquals(report.getString("summary") + " http://m.finsite.example/article/137.html", shared(a));

		String words = "早报评论" + System.nanoTime();
		sendComment(a, words);
		// Sending a comment resets the list to one page of ten with the new comment at row 0.
		waitFor(() -> a.commentAdapter.getCount() == 10 && words.equals(comment(a, 0)));
	}

	@Test
	public void listPagesAndOpensReport() throws Exception {
		MorningListActivity a = start(MorningListActivity.class, intent(MorningListActivity.class));
		ListView list = a.refreshListView.getRefreshableView();
		waitFor(() -> list.getCount() == 10);
		assertEquals("财讯宝早报：逆回购操作平稳，A股有望震荡上行", title(list, 0));
		pull(a.refreshListView, true);
		waitFor(() -> list.getCount() == 11);
		assertEquals("财讯宝早报：逆回购操作平稳，A股有望震荡上行", title(list, 0));
		assertEquals("财讯宝早报：海外市场普遍收涨", title(list, 10));
		// Row 10 is the row the pull added, and its aid is expected to be 147.
		list.performItemClick(null, 10, 10);
		Intent opened = next(a);
		assertEquals("147", opened.getStringExtra("aid"));
		pull(a.refreshListView, false);
		// A down pull reloads page one, so the list drops back to ten rows.
		waitFor(() -> list.getCount() == 10);

		MorningDetailActivity d = start(MorningDetailActivity.class, opened);
		// This report has no comments, so the adapter holds a single placeholder row.
		waitFor(() -> d.commentAdapter.getCount() == 1);
		assertEquals("财讯宝早报：海外市场普遍收涨", text(d.findViewById(R.id.title_tv)));
		click(d.findViewById(R.id.collect_iv));
		assertEquals(LoginActivity.class.getName(), next(d).getComponent().getClassName());
	}
}
