/*
 * Exercises the comment box opened from an article's bottom bar. The send button follows the typed
 * text, a post closes the box and the new comment appears in the reloaded list, and both a server
 * error and cancel also close the box. Each test loads article 112 and waits for its comments
 * before opening the box.
 */
package com.dalbevo.app.ui.comment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dalbevo.app.AppTest;
import com.dalbevo.app.R;
import com.dalbevo.app.ui.news.NewsDetailActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

public class CommentDialogTest extends AppTest {

	private NewsDetailActivity article() throws Exception {
		NewsDetailActivity a = start(NewsDetailActivity.class, intent(NewsDetailActivity.class).putExtra("aid", "112").putExtra("hot", "2"));
		// More than two adapter rows means the comment list has loaded; a new post is expected at
		// row 2.
		waitFor(() -> comments(a).getCount() > 2);
		return a;
	}

	private static ListAdapter comments(NewsDetailActivity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.pulltorefreshlistview)).getRefreshableView().getAdapter();
	}

	/** Opens the box from the bottom bar and returns it. */
	private static CommentDialogFragment open(NewsDetailActivity a) {
		click(a.findViewById(R.id.comment_bt_tv));
		return (CommentDialogFragment) a.getSupportFragmentManager().findFragmentByTag("comment");
	}

	private static boolean closed(NewsDetailActivity a) {
		// The box counts as closed only when the "comment" fragment is gone and the article is
		// still open, so closing the box must not finish the activity.
		return a.getSupportFragmentManager().findFragmentByTag("comment") == null && !a.isFinishing();
	}

	@Test
	public void sendPostsClosesAndReloads() throws Exception {
		logIn();
		NewsDetailActivity a = article();
		CommentDialogFragment box = open(a);
		EditText edit = box.getView().findViewById(R.id.edit_comment);
		View send = box.getView().findViewById(R.id.send);
		assertFalse(send.isEnabled());
		// Text made only of whitespace keeps send disabled, the same as empty text.
		edit.setText(" \n ");
		assertFalse(send.isEnabled());
		// nanoTime makes the text unique, so a match at row 2 can only be this post.
		String words = "中小盘值得关注" + System.nanoTime();
		edit.setText(words);
		assertTrue(send.isEnabled());
		click(send);
		waitFor(() -> closed(a) && words.equals(((TextView) comments(a).getView(2, null, null).findViewById(R.id.comment_content_tv)).getText().toString()));
	}

	@Test
	public void errorShowsServerMsgAndCancelCloses() throws Exception {
		// No logIn here, so the server rejects the post, and its message is shown as a toast
		// before the box closes.
		NewsDetailActivity a = article();
		CommentDialogFragment box = open(a);
		((EditText) box.getView().findViewById(R.id.edit_comment)).setText("未登录");
		click(box.getView().findViewById(R.id.send));
		waitForToast("请先登录");
		waitFor(() -> closed(a));

		box = open(a);
		click(box.getView().findViewById(R.id.cancel));
		assertTrue(closed(a));
	}
}
